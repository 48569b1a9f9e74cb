/*
 * Builds the component for the registration activity from two required inputs, an AppComponent and
 * a SearchAddressDependencies module. initialize takes the repository and error handler from the
 * module through ApiClientFactory and DataSourceFactory, and three more values from AppComponent
 * through wrapper providers. All five go to ThreeFaViewModelFactory, whose result is wrapped by
 * ViewModelFactory and memoized with DoubleCheck.provider. The four view-model getters build a new
 * view model on each call, two of them from module values read through the static provide methods.
 * inject sets seven AppComponent values on the activity and gives it the memoized factory.
 */
package app.di;

import dravotro.view.DravoTroRegistrationActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;
import au.com.valrevan.utils.ViewModelFactory;

import app.view.ActivityInjector;
import analytics2.AnalyticsTracker;
import app.di5.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.payment2.PrimitiveConfigStore;
import app.error2.BusinessErrorHandler;
import app.dravotro.DravoTroRepository;
import time.TimeSource;
import view.DravoTroRegistrationMembersInjector;
import dravotro.viewmodel.MacIdPlusResultViewModel;
import dravotro.viewmodel.ProcessIdViewModel;
import dravotro.viewmodel.SearchAddressViewModel;
import dravotro.viewmodel.DravoTroViewModel;
import viewmodel.ThreeFaViewModelFactory;
import dravotro.viewmodel.VerificationViewModel;

import javax.inject.Provider;

/**
 * Wires the dependencies of {@link DravoTroRegistrationActivity} and its view models.
 */
public final class AuthenticatorRegistrationComponent {
  public static AuthenticatorRegistrationBuilder builder() {
    return new AuthenticatorRegistrationBuilder();
  }

  public static final class AuthenticatorRegistrationBuilder {
    private SearchAddressDependencies searchAddressDependencies;

    private AppComponent appComponent;

    private AuthenticatorRegistrationBuilder() {
    }

    public AuthenticatorRegistrationBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Required: build throws IllegalStateException if this was never called, since this builder
     * makes no default module.
     */
    public AuthenticatorRegistrationBuilder module(SearchAddressDependencies searchAddressDependencies) {
      this.searchAddressDependencies = Preconditions.checkNotNull(searchAddressDependencies);
      return this;
    }

    public AuthenticatorDravoTroRegistrationComponent build() {
      // The module is checked before appComponent, so when both are missing the error names
      // SearchAddressDependencies.
      Preconditions.checkBuilderRequirement(searchAddressDependencies, SearchAddressDependencies.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AuthenticatorRegistrationImpl(searchAddressDependencies, appComponent);
    }
  }

  private static final class AuthenticatorRegistrationImpl implements AuthenticatorDravoTroRegistrationComponent {
    private final AuthenticatorRegistrationImpl self = this;

    private final AppComponent appComponent;

    /**
     * Kept as a field because getViewModel and getNavigator read it directly, outside the provider
     * chain.
     */
    private final SearchAddressDependencies searchAddressDependencies;

    private Provider<DravoTroRepository> dravoTroRepositoryProvider;

    private Provider<TimeSource> timeSourceProvider;

    private Provider<BusinessErrorHandler> errorHandlerProvider;

    private Provider<PrimitiveConfigStore> configStoreProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<DravoTroViewModel> dravoTroViewModelProvider;

    private Provider<ActivityViewModelFactory<DravoTroViewModel>> viewModelFactoryProvider;

    private AuthenticatorRegistrationImpl(SearchAddressDependencies searchAddressDependencies,
        AppComponent appComponent) {
      this.appComponent = appComponent;
      this.searchAddressDependencies = searchAddressDependencies;
      initialize(searchAddressDependencies, appComponent);

    }

    private void initialize(final SearchAddressDependencies searchAddressDependencies,
        final AppComponent appComponent) {
      // These Factory instances re-read the module on each get; nothing is cached at this level.
      this.dravoTroRepositoryProvider = ApiClientFactory.create(searchAddressDependencies);
      this.timeSourceProvider = new PresenterProvider(appComponent);
      this.errorHandlerProvider = DataSourceFactory.create(searchAddressDependencies);
      this.configStoreProvider = new ProfileRepositoryProvider(appComponent);
      this.analyticsProvider = new AuthProvider(appComponent);
      this.dravoTroViewModelProvider = ThreeFaViewModelFactory.create(dravoTroRepositoryProvider, timeSourceProvider, errorHandlerProvider, configStoreProvider, analyticsProvider);
      // DoubleCheck.provider memoizes, so every inject on this component gets the same
      // ActivityViewModelFactory instance, whereas the deregistration component builds new ones
      // per inject.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory.create(dravoTroViewModelProvider));
    }

    @Override
    public SearchAddressViewModel getViewModel() {
      // A new SearchAddressViewModel per call; a null repository from the module throws
      // NullPointerException before construction.
      return new SearchAddressViewModel(SearchAddressRepositoryFactory.provideSearchAddressRepository(searchAddressDependencies));
    }

    @Override
    public VerificationViewModel getRepository() {
      // No dependencies: a plain new instance on each call.
      return new VerificationViewModel();
    }

    @Override
    public ProcessIdViewModel getNavigator() {
      // Calls the static provide methods instead of the Factory fields, so each call reads both
      // values from the module afresh and null-checks them.
      return new ProcessIdViewModel(ApiClientFactory.provideApiClient(searchAddressDependencies), DataSourceFactory.provideDataSource(searchAddressDependencies));
    }

    @Override
    public MacIdPlusResultViewModel getPresenter() {
      // No dependencies: a plain new instance on each call.
      return new MacIdPlusResultViewModel();
    }

    @Override
    public void inject(DravoTroRegistrationActivity activity) {
      injectActivity(activity);
    }

    private DravoTroRegistrationActivity injectActivity(
        DravoTroRegistrationActivity instance) {
      // Each value is fetched from appComponent and null-checked on every inject; a null throws
      // NullPointerException during injection.
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionManager()));
      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      ActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      ActivityInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      ActivityInjector.injectLifecycleHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getUiMessenger()));
      ActivityInjector.injectIconProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfigProvider()));
      ActivityInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatures()));
      // get on the memoized provider returns the single shared factory built on first use.
      DravoTroRegistrationMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Returns appComponent.getAppRepository() as the PrimitiveConfigStore, re-read and
     * null-checked on each get.
     */
    private static final class ProfileRepositoryProvider implements Provider<PrimitiveConfigStore> {
      private final AppComponent appComponent;

      ProfileRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PrimitiveConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppRepository());
      }
    }

    /**
     * Returns getAnalytics() on each get, null-checked.
     */
    private static final class AuthProvider implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      AuthProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    /**
     * Returns getKronosRepository() as the TimeSource, re-read and null-checked on each get.
     */
    private static final class PresenterProvider implements Provider<TimeSource> {
      private final AppComponent appComponent;

      PresenterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getKronosRepository());
      }
    }
  }
}
