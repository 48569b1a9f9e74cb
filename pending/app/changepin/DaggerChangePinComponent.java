package app.changepin;

import au.com.valrevan.authenticator.changepin.view.activity.ChangePinActivity;

import com.valrevan.service.api.TamServiceErrorHandler;

import app.di5.AppComponent;
import app.presenter.ChangePinPresenter;
import app.view.ActivityInjector;
import app.viewbinder.ChangePinViewBinder;
import qq.e_2;

public final class DaggerChangePinComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppProvidersModule module;
    private AppComponent dependencies;

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = e_2.b(dependencies);
      return this;
    }

    /**
     * Only the module has a default. The component cannot be built without dependencies.
     */
    public ChangePinComponent build() {
      // If setModule was never called, a fresh AppProvidersModule is used.
      if (module == null) {
        module = new AppProvidersModule();
      }
      // e_2.a is applied to the dependencies with AppComponent.class before the component is
      // created.
      e_2.a(dependencies, AppComponent.class);
      return new ChangePinComponentImpl(module, dependencies);
    }

    public Builder setModule(AppProvidersModule module) {
      this.module = e_2.b(module);
      return this;
    }

    private Builder() {}
  }

  private static final class ChangePinComponentImpl implements ChangePinComponent {
    private final ChangePinComponentImpl changePinComponentImpl = this;
    private final AppComponent appComponent;
    private final AppProvidersModule module;

    /**
     * Nothing is cached here. Every call makes a new presenter and a new error handler from the
     * current appComponent values.
     */
    private ChangePinPresenter changePinPresenter() {
      return ChangePinPresenterFactory.providePresenter(
          module,
          e_2.d(appComponent.authService()),
          e_2.d(appComponent.mainScheduler()),
          tamServiceErrorHandler(),
          e_2.d(appComponent.analyticsTracker()));
    }

    /**
     * Fills the shared activity fields first and the presenter last, all from appComponent.
     */
    private ChangePinActivity injectChangePinActivity(ChangePinActivity activity) {
      ActivityInjector.injectSessionManager(activity, e_2.d(appComponent.sessionManager()));
      ActivityInjector.injectNavigator(activity, e_2.d(appComponent.navigator()));
      ActivityInjector.injectAnalyticsTracker(activity, e_2.d(appComponent.analyticsTracker()));
      ActivityInjector.injectAppConfig(activity, e_2.d(appComponent.appConfig()));
      ActivityInjector.injectDeviceSecurity(activity, e_2.d(appComponent.deviceSecurity()));
      ActivityInjector.injectDialogFactory(activity, e_2.d(appComponent.dialogFactory()));
      ActivityInjector.injectFeatureToggles(activity, e_2.d(appComponent.featureToggles()));
      ChangePinViewBinder.injectPresenter(activity, changePinPresenter());
      return activity;
    }

    private TamServiceErrorHandler tamServiceErrorHandler() {
      return TamServiceErrorHandlerFactory.provideErrorHandler(module, e_2.d(appComponent.getContext()));
    }

    /**
     * Attaching the same activity twice gives it a second, separate presenter.
     */
    @Override
    public void attach(ChangePinActivity activity) {
      injectChangePinActivity(activity);
    }

    private ChangePinComponentImpl(AppProvidersModule module, AppComponent appComponent) {
      this.appComponent = appComponent;
      this.module = module;
    }
  }
}
