/*
 * Builds the objects for a change-pin activity from an AppComponent and an AppProvidersModule. The
 * builder takes both, and build returns a ChangePinNavigator whose attach fills in a given
 * activity. On attach, ActivityInjector.injectAll runs with the AppComponent first. Then a
 * presenter is made from the component's session service, main scheduler and analytics, plus an
 * error handler made from the component's context, and it is set on the activity. Nothing is
 * cached, so each attach calls both factories again.
 */
package app.changepin;

import au.com.valrevan.authenticator.changepin.view.activity.ChangePinActivity;

import com.valrevan.service.api.TamServiceErrorHandler;

import app.di5.AppComponent;
import app.changepin.presenter.ChangePinPresenter;
import app.view.ActivityInjector;
import dagger.internal.Preconditions;

public final class DaggerChangePinComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppProvidersModule module;
    private AppComponent dependencies;

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * If setDependencies was never called, checkBuilderRequirement stops the build, while a
     * missing module is just replaced by a new AppProvidersModule, so only the dependencies are
     * required.
     */
    public ChangePinNavigator build() {
      if (module == null) {
        module = new AppProvidersModule();
      }
      // checkBuilderRequirement is applied to the dependencies with AppComponent.class before the component is
      // created.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ChangePinComponentImpl(module, dependencies);
    }

    public Builder setModule(AppProvidersModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {}
  }

  private static final class ChangePinComponentImpl implements ChangePinNavigator {
    private final ChangePinComponentImpl changePinComponentImpl = this;
    private final AppComponent appComponent;
    private final AppProvidersModule module;

    /**
     * Each value taken from the AppComponent passes through checkNotNullFromComponent before it
     * reaches the factory.
     */
    private ChangePinPresenter changePinPresenter() {
      return ChangePinPresenterFactory.providePresenter(
          module,
          Preconditions.checkNotNullFromComponent(appComponent.getSecureSessionService()),
          Preconditions.checkNotNullFromComponent(appComponent.getMainScheduler()),
          tamServiceErrorHandler(),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    private ChangePinActivity injectChangePinActivity(ChangePinActivity activity) {
      ActivityInjector.injectAll(activity, appComponent);
      // The presenter is set only after injectAll has run on the same activity with the same
      // AppComponent.
      activity.setChangePinPresenter(changePinPresenter());
      return activity;
    }

    private TamServiceErrorHandler tamServiceErrorHandler() {
      return TamServiceErrorHandlerFactory.provideErrorHandler(module, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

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
