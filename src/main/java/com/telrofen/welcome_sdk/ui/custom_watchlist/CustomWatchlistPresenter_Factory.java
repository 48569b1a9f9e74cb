/*
 * Builds CustomWatchlistPresenter instances from a repository and a view. The constructor or
 * create stores one provider for each. get pulls one value from each provider and passes them to
 * the static newInstance, which calls the presenter constructor. No result is kept, so every get
 * yields a new presenter and asks both providers again.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CustomWatchlistPresenter_Factory implements Factory {
  // Rolling counters that steer the guard branches below.
  private static int seed = 1;
  private static int state;
  /**
   * Resolved only inside get, never at construction.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<CustomWatchlistContract.View> viewProvider;

  public CustomWatchlistPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<CustomWatchlistContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static CustomWatchlistPresenter_Factory create(
      Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<CustomWatchlistContract.View> viewProvider) {
    CustomWatchlistPresenter_Factory factory = new CustomWatchlistPresenter_Factory(repositoryProvider, viewProvider);
    int i = state + 99;
    seed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  /**
   * Public and static so a presenter can be built from already resolved dependencies without any
   * provider.
   */
  public static CustomWatchlistPresenter newInstance(IncodeWelcomeRepository repository,
      CustomWatchlistContract.View view) {
    CustomWatchlistPresenter presenter = new CustomWatchlistPresenter(repository, view);
    int i = seed + 7;
    state = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return presenter;
  }

  @Override
  public final CustomWatchlistPresenter get() {
    int i = seed + 65;
    state = i % 128;
    // Java evaluates arguments left to right, so the repository provider is asked before the view
    // provider.
    CustomWatchlistPresenter presenter = newInstance(repositoryProvider.get(), viewProvider.get());
    int next = seed + 55;
    state = next % 128;
    return presenter;
  }
}
