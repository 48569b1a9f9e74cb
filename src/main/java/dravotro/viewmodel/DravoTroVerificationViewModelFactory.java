/*
 * Builds DravoTroVerificationViewModel instances for Dagger from ten providers, one for each
 * constructor parameter of the view model. create stores the providers, and each get() asks every
 * provider for an instance and passes them in the order the view model's constructor declares.
 * Whether a dependency is shared between view models is decided by how its provider is bound, not
 * here.
 */
package dravotro.viewmodel;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.devicehealth.DeviceHealthProvider;
import app.dravotro.DravoTroRepository;
import app.environment.AuthSessionManager;
import app.mfa.repository.MfaApi;
import app.payment2.PrimitiveConfigStore;
import app.service.errors.ErrorMessageMapper;
import app.useraccount.UserAccountRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import time.TimeSource;

/**
 * Provider factory for {@link DravoTroVerificationViewModel}'s injected constructor: a new view model on each get().
 */
public final class DravoTroVerificationViewModelFactory implements Factory<DravoTroVerificationViewModel> {

    /**
     * Field names do not match their types: appRepositoryProvider supplies a PrimitiveConfigStore
     * and kronosRepositoryProvider a TimeSource. The types, not the names, decide which
     * constructor argument each one feeds.
     */
    private final Provider<PrimitiveConfigStore> appRepositoryProvider;
    private final Provider<MfaApi> mfaRepositoryProvider;
    private final Provider<UserAccountRepository> userAccountRepositoryProvider;
    private final Provider<AuthService> userRepositoryProvider;
    private final Provider<DravoTroRepository> dravoTroRepositoryProvider;
    private final Provider<AuthSessionManager> sessionManagerProvider;
    private final Provider<DeviceHealthProvider> deviceHealthRepositoryProvider;
    private final Provider<ErrorMessageMapper> mfaErrorHandlerProvider;
    private final Provider<TimeSource> kronosRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Private, so create is the only way to obtain the factory; it only stores the providers and
     * resolves none of them.
     */
    private DravoTroVerificationViewModelFactory(Provider<PrimitiveConfigStore> appRepositoryProvider,
            Provider<MfaApi> mfaRepositoryProvider, Provider<UserAccountRepository> userAccountRepositoryProvider,
            Provider<AuthService> userRepositoryProvider, Provider<DravoTroRepository> dravoTroRepositoryProvider,
            Provider<AuthSessionManager> sessionManagerProvider,
            Provider<DeviceHealthProvider> deviceHealthRepositoryProvider,
            Provider<ErrorMessageMapper> mfaErrorHandlerProvider, Provider<TimeSource> kronosRepositoryProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.mfaRepositoryProvider = mfaRepositoryProvider;
        this.userAccountRepositoryProvider = userAccountRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dravoTroRepositoryProvider = dravoTroRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.deviceHealthRepositoryProvider = deviceHealthRepositoryProvider;
        this.mfaErrorHandlerProvider = mfaErrorHandlerProvider;
        this.kronosRepositoryProvider = kronosRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Takes the providers in the same order as the view model's constructor. Two parameters of the
     * same type could be swapped silently, but here all ten types differ, so a misordered call
     * fails to compile.
     */
    public static DravoTroVerificationViewModelFactory create(Provider<PrimitiveConfigStore> appRepositoryProvider,
            Provider<MfaApi> mfaRepositoryProvider, Provider<UserAccountRepository> userAccountRepositoryProvider,
            Provider<AuthService> userRepositoryProvider, Provider<DravoTroRepository> dravoTroRepositoryProvider,
            Provider<AuthSessionManager> sessionManagerProvider,
            Provider<DeviceHealthProvider> deviceHealthRepositoryProvider,
            Provider<ErrorMessageMapper> mfaErrorHandlerProvider, Provider<TimeSource> kronosRepositoryProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        return new DravoTroVerificationViewModelFactory(appRepositoryProvider, mfaRepositoryProvider,
                userAccountRepositoryProvider, userRepositoryProvider, dravoTroRepositoryProvider, sessionManagerProvider,
                deviceHealthRepositoryProvider, mfaErrorHandlerProvider, kronosRepositoryProvider, analyticsProvider);
    }

    /**
     * Implements Factory's get, so the component can use this object wherever a Provider of the
     * view model is expected.
     */
    @Override
    public DravoTroVerificationViewModel get() {
        // Calls each provider's get() once per view model, in parameter order; if a provider
        // throws, construction stops and the exception reaches the caller.
        return new DravoTroVerificationViewModel(appRepositoryProvider.get(), mfaRepositoryProvider.get(),
                userAccountRepositoryProvider.get(), userRepositoryProvider.get(), dravoTroRepositoryProvider.get(),
                sessionManagerProvider.get(), deviceHealthRepositoryProvider.get(), mfaErrorHandlerProvider.get(),
                kronosRepositoryProvider.get(), analyticsProvider.get());
    }
}
