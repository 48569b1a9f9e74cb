/*
 * Produces an AccountSelectionPresenter by passing eleven dependencies to the
 * provideDeviceHealthPresenter method of a DeviceHealthPresenterProvider module. Used as a
 * Provider, its get() pulls each value from its own Provider on every call. The static
 * provideTutorialPresenter serves callers that already hold the values, as
 * TutorialFragmentComponent does. Both paths end in the same module call and null check, and no
 * presenter is kept.
 */
package app.twofa.di;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.devicehealth.DeviceHealthProvider;
import app.token.TokenProvider;
import app.tutorial.AccountSelectionPresenter;
import app.useraccount.UserAccountRepository;
import au.com.valrevan.device.management.repository.DeviceManagementRepository;
import au.com.valrevan.lottie.model.LottieHelper;
import au.com.valrevan.utils.ResourceProvider;
import device.DeviceId;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import push.notification.PushRegistrationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialPresenterFactory implements Factory<AccountSelectionPresenter> {

    /**
     * Module whose provideDeviceHealthPresenter method builds the presenter.
     */
    private final DeviceHealthPresenterProvider module;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Supplies the UserAccountRepository, passed third.
     */
    private final Provider<UserAccountRepository> authProvider;

    /**
     * Supplies the AuthService, passed fourth.
     */
    private final Provider<AuthService> push_notificationProvider;

    /**
     * Supplies the PushRegistrationService, passed fifth.
     */
    private final Provider<PushRegistrationService> accountRepositoryProvider;

    private final Provider<LottieHelper> lottieHelperProvider;

    /**
     * Supplies the DeviceHealthProvider, passed seventh.
     */
    private final Provider<DeviceHealthProvider> localStoreProvider;

    private final Provider<DeviceManagementRepository> deviceRepositoryProvider;

    /**
     * Supplies the DeviceId, passed ninth.
     */
    private final Provider<DeviceId> appEnvironmentProvider;

    /**
     * Supplies the ResourceProvider, passed tenth.
     */
    private final Provider<ResourceProvider> encryptionUtilsProvider;

    /**
     * Supplies the TokenProvider, passed last.
     */
    private final Provider<TokenProvider> secureTokenStoreProvider;

    /**
     * Stores the twelve arguments as given; no provider is called until get().
     */
    public TutorialPresenterFactory(DeviceHealthPresenterProvider deviceHealthPresenterProvider,
                                    Provider<AnalyticsTracker> analyticsProvider,
                                    Provider<Scheduler> uiSchedulerProvider,
                                    Provider<UserAccountRepository> authProvider,
                                    Provider<AuthService> pushNotificationProvider,
                                    Provider<PushRegistrationService> accountRepositoryProvider,
                                    Provider<LottieHelper> lottieHelperProvider,
                                    Provider<DeviceHealthProvider> localStoreProvider,
                                    Provider<DeviceManagementRepository> deviceRepositoryProvider,
                                    Provider<DeviceId> appEnvironmentProvider,
                                    Provider<ResourceProvider> encryptionUtilsProvider,
                                    Provider<TokenProvider> secureTokenStoreProvider) {
        this.module = deviceHealthPresenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.authProvider = authProvider;
        this.push_notificationProvider = pushNotificationProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.lottieHelperProvider = lottieHelperProvider;
        this.localStoreProvider = localStoreProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.encryptionUtilsProvider = encryptionUtilsProvider;
        this.secureTokenStoreProvider = secureTokenStoreProvider;
    }

    public static AccountSelectionPresenter provideTutorialPresenter(
            DeviceHealthPresenterProvider deviceHealthPresenterProvider,
            AnalyticsTracker analyticsTracker,
            Scheduler scheduler,
            UserAccountRepository userAccountRepository,
            AuthService authService,
            PushRegistrationService pushRegistrationService,
            LottieHelper lottieHelper,
            DeviceHealthProvider deviceHealthProvider,
            DeviceManagementRepository deviceManagementRepository,
            DeviceId deviceId,
            ResourceProvider resourceProvider,
            TokenProvider tokenProvider) {
        // The module's return value goes through checkNotNullFromProvides, so a null presenter
        // throws NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(deviceHealthPresenterProvider.provideDeviceHealthPresenter(analyticsTracker, scheduler, userAccountRepository, authService, pushRegistrationService, lottieHelper, deviceHealthProvider, deviceManagementRepository, deviceId, resourceProvider, tokenProvider));
    }

    @Override // javax.inject.Provider
    public AccountSelectionPresenter get() {
        // Calls every field's get() in the parameter order of provideTutorialPresenter, with each
        // field passing the value of the type it holds, so the AuthService comes before the
        // PushRegistrationService. Each call builds anew from the current provider values.
        return provideTutorialPresenter(this.module, this.analyticsProvider.get(), this.uiSchedulerProvider.get(), this.authProvider.get(), this.push_notificationProvider.get(), this.accountRepositoryProvider.get(), this.lottieHelperProvider.get(), this.localStoreProvider.get(), this.deviceRepositoryProvider.get(), this.appEnvironmentProvider.get(), this.encryptionUtilsProvider.get(), this.secureTokenStoreProvider.get());
    }
}
