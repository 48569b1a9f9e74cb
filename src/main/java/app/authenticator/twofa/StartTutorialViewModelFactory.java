/*
 * Builds StartTutorialViewModel instances for Dagger. create() stores the analytics and
 * device-health providers, and each get() resolves both and passes them to the view model's
 * injected constructor.
 */
package app.authenticator.twofa;

import analytics2.AnalyticsTracker;
import app.devicehealth.DeviceHealthProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider factory for {@link StartTutorialViewModel}'s injected constructor: a new view model on each get().
 */
public final class StartTutorialViewModelFactory implements Factory<StartTutorialViewModel> {

    private final Provider<AnalyticsTracker> analytics;
    private final Provider<DeviceHealthProvider> deviceHealthRepository;

    private StartTutorialViewModelFactory(Provider<AnalyticsTracker> analytics,
            Provider<DeviceHealthProvider> deviceHealthRepository) {
        this.analytics = analytics;
        this.deviceHealthRepository = deviceHealthRepository;
    }

    public static StartTutorialViewModelFactory create(Provider<AnalyticsTracker> analytics,
            Provider<DeviceHealthProvider> deviceHealthRepository) {
        return new StartTutorialViewModelFactory(analytics, deviceHealthRepository);
    }

    @Override
    public StartTutorialViewModel get() {
        // Resolves both providers on every call. dashboardToggleCallbacks is left null, for the
        // caller to set afterwards.
        return new StartTutorialViewModel(analytics.get(), deviceHealthRepository.get());
    }
}
