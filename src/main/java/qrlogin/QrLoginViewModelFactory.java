/*
 * Dagger factory that holds one provider per constructor argument of QrLoginViewModel. On each
 * get(), it pulls a value from every provider and builds a new view model from them, in the order
 * logger, auth service, analytics, user account repository.
 */
package qrlogin;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.useraccount.UserAccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import logging.MfaLogger;

/**
 * Provider factory for {@link QrLoginViewModel}'s injected constructor: a new view model on each get().
 */
public final class QrLoginViewModelFactory implements Factory<QrLoginViewModel> {

    /**
     * Holds the MfaLogger provider, which supplies the view model's first argument; the next field
     * holds the AuthService provider.
     */
    private final Provider<MfaLogger> schedulersProvider;
    private final Provider<AuthService> userRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserAccountRepository> userAccountRepositoryProvider;

    private QrLoginViewModelFactory(Provider<MfaLogger> schedulersProvider,
            Provider<AuthService> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider,
            Provider<UserAccountRepository> userAccountRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    }

    /**
     * This is the only way to build one, since the constructor is private; the providers are
     * stored as given.
     */
    public static QrLoginViewModelFactory create(Provider<MfaLogger> schedulersProvider,
            Provider<AuthService> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider,
            Provider<UserAccountRepository> userAccountRepositoryProvider) {
        return new QrLoginViewModelFactory(schedulersProvider, userRepositoryProvider, analyticsProvider,
                userAccountRepositoryProvider);
    }

    @Override
    public QrLoginViewModel get() {
        // get() is called on each provider for every view model, so whether arguments are shared
        // depends on each provider's scope.
        return new QrLoginViewModel(schedulersProvider.get(), userRepositoryProvider.get(), analyticsProvider.get(),
                userAccountRepositoryProvider.get());
    }
}
