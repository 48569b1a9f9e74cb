/*
 * Builds the change-PIN fragment's injector. The builder collects an optional
 * AnalyticsTrackerFactory and a required AppComponent. build fills in a default factory and then
 * demands the component. Each inject call asks the factory again for a presenter built from seven
 * app-graph accessors, which are read anew on every injection.
 */
package app.di.analytics;

import app.changepin.ui.ChangePinFragment;
import app.di5.AppComponent;
import dagger.internal.Preconditions;

/**
 * The security tab's graph (StateCallback), in the form Dagger generates: the presenter comes from
 * AnalyticsTrackerFactory over the app graph's services and schedulers.
 */
public final class ActivityModule {
  private ActivityModule() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AnalyticsTrackerFactory analyticsTrackerFactory;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder analyticsTrackerFactory(AnalyticsTrackerFactory analyticsTrackerFactory) {
      this.analyticsTrackerFactory = Preconditions.checkNotNull(analyticsTrackerFactory);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StateCallback build() {
      // Supplying a factory is optional: without one, a new AnalyticsTrackerFactory is made here,
      // so the builder needs only appComponent.
      if (analyticsTrackerFactory == null) {
        this.analyticsTrackerFactory = new AnalyticsTrackerFactory();
      }
      // Runs after the default factory is set; a missing appComponent throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(analyticsTrackerFactory, appComponent);
    }
  }

  private static final class ActivityComponentImpl implements StateCallback {
    private final AnalyticsTrackerFactory analyticsTrackerFactory;

    private final AppComponent appComponent;

    private ActivityComponentImpl(AnalyticsTrackerFactory analyticsTrackerFactory,
        AppComponent appComponent) {
      this.analyticsTrackerFactory = analyticsTrackerFactory;
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ChangePinFragment fragment) {
      // If provideAnalyticsTracker returns null, checkNotNullFromProvides throws
      // NullPointerException before setPresenter runs, so the fragment's presenter is left as it
      // was.
      fragment.setPresenter(Preconditions.checkNotNullFromProvides(
          analyticsTrackerFactory.provideAnalyticsTracker(appComponent.getAnalytics(),
              appComponent.getContext(), appComponent.getSecureSessionService(),
              appComponent.getSessionStore(), appComponent.getFeatureConfig(),
              appComponent.getMainScheduler(), appComponent.getIoScheduler())));
    }
  }
}
