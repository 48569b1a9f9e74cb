/*
 * Wires the PIN setup activity from the app-wide AppComponent and an OnboardingModule. The builder
 * collects both, and build() creates the component. inject() then fills the activity's fields in
 * order: first the shared base-activity fields, then a presenter that the module assembles from
 * app-graph services, then the Lottie helper.
 */
package onboarding;

import app.di5.AppComponent;
import app.onboarding.OnboardingActivityInjector;
import app.onboarding.OnboardingModule;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.onboarding.view.activity.OnBoardingActivity;
import dagger.internal.Preconditions;

/**
 * The component of the PIN setup screen: its base-activity fields from the app graph, and the
 * presenter that OnboardingModule builds over the app graph's user repository.
 */
public final class DaggerOnboardingComponent implements OnboardingActivityInjector {

    private final AppComponent appComponent;

    private final OnboardingModule onboardingModule;

    private DaggerOnboardingComponent(AppComponent appComponent, OnboardingModule onboardingModule) {
        this.appComponent = appComponent;
        this.onboardingModule = onboardingModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OnBoardingActivity target) {
        // Base-activity fields go in first, before the screen's own fields.
        ActivityInjector.injectAll(target, appComponent);
        // provideOnboardingFlow is called again on every inject. It gets a pin setup helper from
        // the module, plus the session service, main scheduler, analytics and context from the app
        // graph.
        target.onBoardingPresenter = onboardingModule.provideOnboardingFlow(appComponent.getSecureSessionService(),
                appComponent.getMainScheduler(), appComponent.getAnalytics(), onboardingModule.providePinSetupHelper(),
                appComponent.getContext());
        target.lottieHelper = appComponent.getLottieHelper();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private OnboardingModule onboardingModule;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws on null, so a setter can never clear a value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder onboardingModule(OnboardingModule onboardingModule) {
            this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
            return this;
        }

        public OnboardingActivityInjector build() {
            // AppComponent is required and build() throws if it was never set, whereas a missing
            // module is replaced with a default one below.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            if (onboardingModule == null) {
                onboardingModule = new OnboardingModule();
            }
            return new DaggerOnboardingComponent(appComponent, onboardingModule);
        }
    }
}
