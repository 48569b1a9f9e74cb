/*
 * Builds the activity-level injector for the splash and forced-upgrade screens on top of an
 * existing AppComponent. Builder takes an optional SplashModule and a required AppComponent, and
 * build returns a ComponentImpl holding both. Its inject methods fill activity fields through
 * app.view.ActivityInjector.injectAll. The splash activity also gets a WelcomePresenter, which
 * PresenterFactory makes from the module and AppComponent values.
 */
package app.injection3;

import au.com.valrevan.authenticator.splash.view.activity.ForcedUpgradeActivity;
import au.com.valrevan.authenticator.splash.view.activity.SplashActivity;

import app.di5.AppComponent;
import app.forcedupgrade.PresenterInjector;
import app.welcome.WelcomePresenter;

import app.view.ActivityInjector;
import dagger.internal.Preconditions;

public final class DaggerAppComponentFactory {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SplashModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing SplashModule defaults to a new instance. If appComponent was never set,
     * checkBuilderRequirement throws IllegalStateException.
     */
    public app.injection3.ActivityInjector build() {
      if (activityModule == null) {
        this.activityModule = new SplashModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(activityModule, appComponent);
    }

    /**
     * Both setters reject null with NullPointerException. The only way to get the default
     * SplashModule is to not call this at all.
     */
    public Builder splashModule(SplashModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The interface implemented here is app.injection3.ActivityInjector. The bare ActivityInjector
   * used in the inject helpers is the imported app.view class, a different type.
   */
  private static final class ComponentImpl implements app.injection3.ActivityInjector {
    private final SplashModule activityModule;

    private final AppComponent appComponent;

    private final ComponentImpl self = this;

    private ComponentImpl(SplashModule activityModule, AppComponent appComponent) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
    }

    @Override
    public void inject(ForcedUpgradeActivity activity) {
      injectForcedUpgradeActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Builds a new WelcomePresenter on each call. checkNotNullFromComponent checks every
     * AppComponent getter result and throws NullPointerException on a null before PresenterFactory
     * passes the values on.
     */
    private WelcomePresenter providePresenter() {
      return PresenterFactory.providePresenter(activityModule, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(appComponent.getMainScheduler()), Preconditions.checkNotNullFromComponent(appComponent.getPreferenceStore()), Preconditions.checkNotNullFromComponent(appComponent.getSecureSessionService()), Preconditions.checkNotNullFromComponent(appComponent.getUserAccountRepository()), Preconditions.checkNotNullFromComponent(appComponent.getDataShareSource()), Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Fills the seven base-activity fields from the app graph, as injectForcedUpgradeActivity does, then
     * adds the presenter. Only the splash path injects one.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      ActivityInjector.injectAll(instance, appComponent);
      PresenterInjector.injectPresenter(instance, providePresenter());
      return instance;
    }

    private ForcedUpgradeActivity injectForcedUpgradeActivity(ForcedUpgradeActivity instance) {
      ActivityInjector.injectAll(instance, appComponent);
      return instance;
    }
  }
}
