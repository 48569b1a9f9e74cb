/*
 * Produces an AuthTutorialPresenter by passing seven dependencies to an
 * AuthTutorialPresenterProvider module. It works in two ways. Used as a Provider, its get() pulls
 * each dependency from its own Provider on every call. The static providePresenter serves callers
 * that already hold the values, as FragmentComponent does. Both paths end in the same module call
 * and null check.
 */
package app.twofa.di;

import android.content.Context;
import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.mfa.repository.AuthenticatorLocationSource;
import app.mfa.repository.TutorialPopUpRepository;
import app.tutorial.AuthTutorialPresenter;
import app.useraccount.UserAccountRepository;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<AuthTutorialPresenter> {

    /**
     * Module whose provideAuthTutorialPresenter method does the actual construction.
     */
    private final AuthTutorialPresenterProvider module;

    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Supplies the Context, which is passed as the second dependency after analytics.
     */
    private final Provider<Context> contextProPreferenceProvider;

    private final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Supplies the AuthenticatorLocationSource, the fourth dependency.
     */
    private final Provider<AuthenticatorLocationSource> locationSourceProvider;

    private final Provider<TutorialPopUpRepository> tutorialPopUpRepositoryProvider;

    private final Provider<UserAccountRepository> userAccountRepositoryProvider;

    private final Provider<AuthService> authServiceProvider;

    /**
     * Stores the providers without calling any of them; nothing is resolved until get().
     */
    public PresenterFactory(AuthTutorialPresenterProvider authTutorialPresenterProvider,
                            Provider<AnalyticsTracker> analyticsProvider,
                            Provider<Context> contextProvider,
                            Provider<Scheduler> uiSchedulerProvider,
                            Provider<AuthenticatorLocationSource> locationSourceProvider,
                            Provider<TutorialPopUpRepository> tutorialPopUpRepositoryProvider,
                            Provider<UserAccountRepository> userAccountRepositoryProvider,
                            Provider<AuthService> authServiceProvider) {
        this.module = authTutorialPresenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProPreferenceProvider = contextProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.tutorialPopUpRepositoryProvider = tutorialPopUpRepositoryProvider;
        this.userAccountRepositoryProvider = userAccountRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static AuthTutorialPresenter providePresenter(
            AuthTutorialPresenterProvider authTutorialPresenterProvider,
            AnalyticsTracker analyticsTracker,
            Context context,
            Scheduler scheduler,
            AuthenticatorLocationSource authenticatorLocationSource,
            TutorialPopUpRepository tutorialPopUpRepository,
            UserAccountRepository userAccountRepository,
            AuthService authService) {
        // The module's result goes through checkNotNullFromProvides, so a null presenter throws
        // NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(authTutorialPresenterProvider.provideAuthTutorialPresenter(analyticsTracker, context, scheduler, authenticatorLocationSource, tutorialPopUpRepository, userAccountRepository, authService));
    }

    @Override // javax.inject.Provider
    public AuthTutorialPresenter get() {
        // Each get() calls all seven providers in parameter order and keeps no instance, so every
        // call yields a fresh module invocation with whatever the providers supply at that moment.
        return providePresenter(this.module, this.analyticsProvider.get(), this.contextProPreferenceProvider.get(), this.uiSchedulerProvider.get(), this.locationSourceProvider.get(), this.tutorialPopUpRepositoryProvider.get(), this.userAccountRepositoryProvider.get(), this.authServiceProvider.get());
    }
}
