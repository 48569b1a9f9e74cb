/*
 * Builds a DashboardComponent that fills in the fields of a DashboardFragment. The Builder
 * collects a ServiceModule and an AppComponent, and build hands both to AppComponentImpl. On each
 * injection, AppComponentImpl pulls dependencies from the AppComponent and passes them through the
 * factory classes in this package. Nothing is cached, so every accept call creates a new error
 * handler and a new presenter.
 */
package app.di2;

import app.di5.AppComponent;
import app.error2.DefaultErrorHandler;
import app.pendingtasks.BasePresenter2;
import dashboard.view.DashboardFragment;
import dashboard.view.DashboardFragmentMembersInjector;
import dagger.internal.Preconditions;

public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DashboardComponent build() {

      // The ServiceModule is optional: a default instance is made when module was never called.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // The AppComponent is required; build throws if appDependencies was not called first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AppComponentImpl(serviceModule, appComponent);
    }

    /**
     * A null module is rejected here, at once, rather than at build time.
     */
    public Builder module(ServiceModule module) {
      this.serviceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appDependencies(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class AppComponentImpl implements DashboardComponent {
    private final app.di2.ServiceModule serviceModule;

    private final app.di5.AppComponent appComponent;

    private final app.di2.DaggerAppComponent.AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(app.di2.ServiceModule serviceModuleParam, app.di5.AppComponent appComponentParam) {


      this.serviceModule = serviceModuleParam;
      this.appComponent = appComponentParam;
    }

    private DefaultErrorHandler errorHandler() {
      // A new error handler is built with the AppComponent's context each time basePresenter runs.
      return ProvideServiceFactory.provideService(serviceModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    private BasePresenter2 basePresenter() {
      // Each AppComponent getter result is checked for null, so a getter that returns null makes
      // this call throw before the presenter is built.
      return ProvideRepositoryFactory.provideRepository(serviceModule, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(appComponent.getUserAccountRepository()), Preconditions.checkNotNullFromComponent(appComponent.getMainScheduler()), Preconditions.checkNotNullFromComponent(appComponent.getIoScheduler()), this.errorHandler(), Preconditions.checkNotNullFromComponent(appComponent.getDeviceHealthRepository()), Preconditions.checkNotNullFromComponent(appComponent.getKronosRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocationRepository()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlagManager()));
    }

    private DashboardFragment injectMembers(DashboardFragment instance) {
      // Fields are set in this order: presenter, Lottie helper, preferences. The preferences field
      // receives the feature flag manager.
      DashboardFragmentMembersInjector.injectPresenter(instance, this.basePresenter());
      DashboardFragmentMembersInjector.injectLottieHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getLottieHelper()));
      DashboardFragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlagManager()));
      return instance;
    }

    @Override
    public void accept(DashboardFragment instance) {
      // Injects into the given fragment in place and discards the returned reference.
      injectMembers(instance);
    }
  }
}
