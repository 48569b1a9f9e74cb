/*
 * Builds the injector for app.settings.DashboardFragment. The builder takes an optional
 * CodeUseCaseFactory and a required AppComponent, and both are kept for the injector's life. Each
 * inject call passes eight app-graph accessors to createCodeUseCase and sets the result as the
 * fragment's presenter. The accessors are read again on every inject.
 */
package app.di3;

import app.di5.AppComponent;
import app.settings.DashboardFragment;
import dagger.internal.Preconditions;

/**
 * The codes tab's graph (ConfigInjector), in the form Dagger generates: the presenter comes from
 * CodeUseCaseFactory over the app graph's repositories and schedulers.
 */
public final class DaggerDashboardComponent {
  private DaggerDashboardComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CodeUseCaseFactory codeUseCaseFactory;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder codeUseCaseFactory(CodeUseCaseFactory codeUseCaseFactory) {
      this.codeUseCaseFactory = Preconditions.checkNotNull(codeUseCaseFactory);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConfigInjector build() {
      // Without a supplied factory a default one is made here, so only appComponent is required.
      if (codeUseCaseFactory == null) {
        this.codeUseCaseFactory = new CodeUseCaseFactory();
      }
      // Checked after the default factory is set; a missing appComponent throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DashboardComponentImpl(codeUseCaseFactory, appComponent);
    }
  }

  private static final class DashboardComponentImpl implements ConfigInjector {
    private final CodeUseCaseFactory codeUseCaseFactory;

    private final AppComponent appComponent;

    private DashboardComponentImpl(CodeUseCaseFactory codeUseCaseFactory, AppComponent appComponent) {
      this.codeUseCaseFactory = codeUseCaseFactory;
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DashboardFragment fragment) {
      // A null result from createCodeUseCase throws NullPointerException through
      // checkNotNullFromProvides, and setPresenter is not called.
      fragment.setPresenter(Preconditions.checkNotNullFromProvides(codeUseCaseFactory.createCodeUseCase(
          appComponent.getAnalytics(), appComponent.getUserAccountRepository(),
          appComponent.getTotpService(), appComponent.getDeviceHealthRepository(),
          appComponent.getLocationRepository(), appComponent.getMainScheduler(),
          appComponent.getIoScheduler(), appComponent.getAuthenticator())));
    }
  }
}
