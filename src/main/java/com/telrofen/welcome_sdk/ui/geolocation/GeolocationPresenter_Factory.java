/*
 * Creates GeolocationPresenter objects from a repository and a geolocation view. The constructor
 * or create keeps one provider for each dependency. get resolves both providers, repository first,
 * and forwards the values to the static newInstance, which calls the presenter constructor. Each
 * get returns a new presenter, because nothing is stored between calls.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GeolocationPresenter_Factory implements Factory {
  // Rolling counters that steer the guard branches below.
  private static int state;
  private static int seed = 1;
  /**
   * Resolved again on each get, never at construction.
   */
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  /**
   * Supplies the view handed to each new presenter, resolved at the same moment as the repository.
   */
  private final Provider<GeolocationContract.View> viewProvider;

  public GeolocationPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<GeolocationContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static GeolocationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<GeolocationContract.View> viewProvider) {
    GeolocationPresenter_Factory factory = new GeolocationPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
    int i = state + 41;
    seed = i % 128;
    return factory;
  }

  /**
   * Public and static so a presenter can be built from dependencies that are already resolved,
   * bypassing the providers.
   */
  public static GeolocationPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      GeolocationContract.View view) {
    GeolocationPresenter presenter = new GeolocationPresenter(mIncodeWelcomeRepository, view);
    int i = seed + 31;
    state = i % 128;
    return presenter;
  }

  @Override
  public final GeolocationPresenter get() {
    int i = seed + 75;
    state = i % 128;
    GeolocationPresenter presenter;
    if (i % 2 != 0) {
      presenter = newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
      int quotient = 44 / 0;
    } else {
      presenter = newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }
    int next = state + 81;
    seed = next % 128;
    return presenter;
  }
}
