package app.injection3;

import au.com.valrevan.authenticator.splash.view.activity.ForcedUpgradeActivity;
import au.com.valrevan.authenticator.splash.view.activity.SplashActivity;

import app.di5.AppComponent;
import app.forcedupgrade.PresenterInjector;
import app.welcome.WelcomePresenter;

import base.BaseActivityInjector;

/**
 * Builds the ActivityInjector for SplashActivity and ForcedUpgradeActivity from a SplashModule and
 * an AppComponent.
 */
public final class DaggerAppComponentFactory {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SplashModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityInjector build() {
      // activityModule is optional and defaults to a new SplashModule. appComponent gets no
      // default here.
      if (activityModule == null) {
        this.activityModule = new SplashModule();
      }
      qq.e_2.a(appComponent, AppComponent.class);
      return new ComponentImpl(activityModule, appComponent);
    }

    public Builder activityModule(SplashModule activityModule) {
      // Setting a module replaces any earlier one, so the last call before build() wins.
      this.activityModule = qq.e_2.b(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = qq.e_2.b(appComponent);
      return this;
    }
  }

  /**
   * Every injection reads its values from appComponent at call time. Two activities can receive
   * different instances if those getters return new ones.
   */
  private static final class ComponentImpl implements ActivityInjector {
    private final SplashModule activityModule;

    private final AppComponent appComponent;

    private final ComponentImpl self = this;

    private ComponentImpl(SplashModule activityModule, AppComponent appComponent) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
    }

    @Override
    public void injectForcedUpgrade(ForcedUpgradeActivity activity) {
      injectForcedUpgradeActivity(activity);
    }

    @Override
    public void injectSplash(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Builds a new WelcomePresenter from seven AppComponent values on each call. This component
     * keeps no reference to it.
     */
    private WelcomePresenter providePresenter() {
      return PresenterFactory.providePresenter(activityModule, qq.e_2.d(appComponent.getAnalytics()), qq.e_2.d(appComponent.getMainScheduler()), qq.e_2.d(appComponent.getDatabase()), qq.e_2.d(appComponent.getSecureSessionService()), qq.e_2.d(appComponent.getUserAccountRepository()), qq.e_2.d(appComponent.getTokenProvider()), qq.e_2.d(appComponent.getContext()));
    }

    /**
     * Fills the seven base-activity fields in the same order as injectForcedUpgradeActivity, then
     * adds the presenter. Only the splash path injects one.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivityInjector.injectSessionManager(instance, qq.e_2.d(appComponent.getSessionManager()));
      BaseActivityInjector.injectSessionStore(instance, qq.e_2.d(appComponent.getSessionStore()));
      BaseActivityInjector.injectAnalytics(instance, qq.e_2.d(appComponent.getAnalytics()));
      BaseActivityInjector.injectPreferenceStore(instance, qq.e_2.d(appComponent.getPreferenceStore()));
      BaseActivityInjector.injectUiMessenger(instance, qq.e_2.d(appComponent.getUiMessenger()));
      BaseActivityInjector.injectConfigProvider(instance, qq.e_2.d(appComponent.getConfigProvider()));
      BaseActivityInjector.injectNetworkConfig(instance, qq.e_2.d(appComponent.getNetworkConfig()));
      PresenterInjector.injectPresenter(instance, providePresenter());
      return instance;
    }

    /**
     * Same base injection as the splash path, but no presenter is injected here.
     */
    private ForcedUpgradeActivity injectForcedUpgradeActivity(ForcedUpgradeActivity instance) {
      BaseActivityInjector.injectSessionManager(instance, qq.e_2.d(appComponent.getSessionManager()));
      BaseActivityInjector.injectSessionStore(instance, qq.e_2.d(appComponent.getSessionStore()));
      BaseActivityInjector.injectAnalytics(instance, qq.e_2.d(appComponent.getAnalytics()));
      BaseActivityInjector.injectPreferenceStore(instance, qq.e_2.d(appComponent.getPreferenceStore()));
      BaseActivityInjector.injectUiMessenger(instance, qq.e_2.d(appComponent.getUiMessenger()));
      BaseActivityInjector.injectConfigProvider(instance, qq.e_2.d(appComponent.getConfigProvider()));
      BaseActivityInjector.injectNetworkConfig(instance, qq.e_2.d(appComponent.getNetworkConfig()));
      return instance;
    }
  }
}
