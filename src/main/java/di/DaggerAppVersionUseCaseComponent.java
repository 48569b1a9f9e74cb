/*
 * Builder gathers an optional AppVersionUseCaseFactory, created with no arguments when none was
 * set, and the required app graph. build returns a component holding both. Its inject first fills
 * the dashboard activity's shared fields from the app graph. It then sets the presenter that the
 * factory builds from app-graph values, the user graph's persistence helper and the installed
 * app's version name.
 */
package di;

import app.authenticator.AppComponentsKt;
import app.di3.AppVersionUseCaseFactory;
import app.di5.AppComponent;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity;
import au.com.valrevan.utils.PackageUtilsKtKt;
import dagger.internal.Preconditions;

/**
 * The dashboard activity's graph, in the form Dagger generates: the presenter comes from
 * AppVersionUseCaseFactory over the app graph, with the app's version name.
 */
public final class DaggerAppVersionUseCaseComponent {
  /**
   * Private and never instantiated; only builder is used.
   */
  private DaggerAppVersionUseCaseComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppVersionUseCaseFactory appVersionUseCaseFactory;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appVersionUseCaseModule(AppVersionUseCaseFactory appVersionUseCaseFactory) {
      this.appVersionUseCaseFactory = Preconditions.checkNotNull(appVersionUseCaseFactory);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AppVersionUseCaseComponentImpl build() {
      // The missing factory is filled in before the app graph is checked, so a build without a
      // factory still fails only when the graph is absent.
      if (appVersionUseCaseFactory == null) {
        this.appVersionUseCaseFactory = new AppVersionUseCaseFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AppVersionUseCaseComponentImpl(appVersionUseCaseFactory, appComponent);
    }
  }

  public static final class AppVersionUseCaseComponentImpl {
    private final AppVersionUseCaseFactory appVersionUseCaseFactory;

    private final AppComponent appComponent;

    private AppVersionUseCaseComponentImpl(AppVersionUseCaseFactory appVersionUseCaseFactory,
        AppComponent appComponent) {
      this.appVersionUseCaseFactory = appVersionUseCaseFactory;
      this.appComponent = appComponent;
    }

    public void inject(DashboardActivity activity) {
      ActivityInjector.injectAll(activity, appComponent);
      // Reads this app's own package info with no flags. The null checks below cover a missing
      // result.
      android.content.pm.PackageInfo info = PackageUtilsKtKt.getOwnPackageInfo(appComponent.getContext(), 0);
      // A missing package info or version name becomes the empty string, so the factory always
      // gets a non-null version. checkNotNullFromProvides throws if the factory returns null.
      activity.setPresenter(Preconditions.checkNotNullFromProvides(
          appVersionUseCaseFactory.createAppVersionUseCase(appComponent.getAnalytics(),
              appComponent.getMainScheduler(), appComponent.getUserAccountRepository(),
              appComponent.getAuthTutorialStatusRepository(),
              AppComponentsKt.getUserComponent(appComponent.getContext()).getPersistenceHelper(),
              info == null || info.versionName == null ? "" : info.versionName)));
    }
  }
}
