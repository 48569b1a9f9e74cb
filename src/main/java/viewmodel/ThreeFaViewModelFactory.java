/*
 * Supplies DravoTroViewModel instances to the dependency graph. It stores five providers, and on
 * each get() it asks every one of them for a value and passes the five values to the view model's
 * constructor. create() is a static equivalent of the constructor.
 */
package viewmodel;

import analytics2.AnalyticsTracker;
import app.dravotro.DravoTroRepository;
import app.error2.BusinessErrorHandler;
import app.payment2.PrimitiveConfigStore;
import dagger.internal.Factory;
import dravotro.viewmodel.DravoTroViewModel;
import javax.inject.Provider;
import time.TimeSource;

/**
 * The factory of {@link DravoTroViewModel}'s injected constructor: a new view model on every get,
 * over the values its five providers give then.
 */
public final class ThreeFaViewModelFactory implements Factory<DravoTroViewModel> {
  /**
   * Providers are kept instead of values, so each value is resolved only when get() runs.
   */
  private final Provider<DravoTroRepository> dravoTroRepositoryProvider;

  private final Provider<TimeSource> timeSourceProvider;

  private final Provider<BusinessErrorHandler> errorHandlerProvider;

  private final Provider<PrimitiveConfigStore> configStoreProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public ThreeFaViewModelFactory(Provider<DravoTroRepository> dravoTroRepositoryProvider,
      Provider<TimeSource> timeSourceProvider, Provider<BusinessErrorHandler> errorHandlerProvider,
      Provider<PrimitiveConfigStore> configStoreProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.dravoTroRepositoryProvider = dravoTroRepositoryProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.configStoreProvider = configStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DravoTroViewModel get() {
    // No instance is kept, so two get() calls give two view models. Each new one receives whatever
    // the providers return at that moment, whether scoped or fresh.
    return new DravoTroViewModel(dravoTroRepositoryProvider.get(), timeSourceProvider.get(),
        errorHandlerProvider.get(), configStoreProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as the constructor; no argument is checked for null.
   */
  public static ThreeFaViewModelFactory create(Provider<DravoTroRepository> dravoTroRepositoryProvider,
      Provider<TimeSource> timeSourceProvider, Provider<BusinessErrorHandler> errorHandlerProvider,
      Provider<PrimitiveConfigStore> configStoreProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new ThreeFaViewModelFactory(dravoTroRepositoryProvider, timeSourceProvider,
        errorHandlerProvider, configStoreProvider, analyticsProvider);
  }
}
