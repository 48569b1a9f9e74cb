package app.di2;

import app.di5.AppComponent;
import app.error2.DefaultErrorHandler;
import app.pendingtasks.BasePresenter2;
import dashboard.view.DashboardFragment;
import dashboard.view.DashboardFragmentMembersInjector;
import qq.e_2;

public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * ServiceModule falls back to a fresh default instance. AppComponent has no default and goes
     * through e_2.a before the component is built.
     */
    public DashboardComponent build() {

      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      e_2.a(appComponent, AppComponent.class);
      return new AppComponentImpl(serviceModule, appComponent);
    }

    public Builder module(ServiceModule module) {
      this.serviceModule = e_2.b(module);
      return this;
    }

    public Builder appDependencies(AppComponent appComponent) {
      this.appComponent = e_2.b(appComponent);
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

    /**
     * Nothing is cached here. Each call asks the module again, so every injection gets its own
     * error handler.
     */
    private DefaultErrorHandler errorHandler() {
      return ProvideServiceFactory.provideService(serviceModule, e_2.d(appComponent.getContext()));
    }

    /**
     * Argument order must match provideRepository. The main scheduler comes before the IO
     * scheduler, and both have type z_2.
     */
    private BasePresenter2 basePresenter() {
      return ProvideRepositoryFactory.provideRepository(serviceModule, e_2.d(appComponent.getAnalytics()), e_2.d(appComponent.getUserAccountRepository()), e_2.d(appComponent.getMainScheduler()), e_2.d(appComponent.getIoScheduler()), this.errorHandler(), e_2.d(appComponent.getDeviceHealthRepository()), e_2.d(appComponent.getKronosRepository()), e_2.d(appComponent.getLocationRepository()), e_2.d(appComponent.getFeatureFlagManager()));
    }

    /**
     * The presenter is set first, then the Lottie helper and preferences. The feature-flag manager
     * is fetched again for each use.
     */
    private DashboardFragment injectMembers(DashboardFragment instance) {
      DashboardFragmentMembersInjector.injectPresenter(instance, this.basePresenter());
      DashboardFragmentMembersInjector.injectLottieHelper(instance, e_2.d(appComponent.getLottieHelper()));
      DashboardFragmentMembersInjector.injectPreferences(instance, e_2.d(appComponent.getFeatureFlagManager()));
      return instance;
    }

    @Override
    public void accept(DashboardFragment instance) {
      injectMembers(instance);
    }
  }
}
