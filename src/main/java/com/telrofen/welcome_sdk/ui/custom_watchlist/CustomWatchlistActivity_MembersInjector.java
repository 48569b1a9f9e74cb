/*
 * Injects a CustomWatchlistPresenter into a CustomWatchlistActivity's presenter field. The
 * constructor or create stores a presenter provider. injectMembers asks that provider for a
 * presenter and hands it to the static injectPresenter, which writes the field directly. The two
 * static counters are shared by every injector of this class.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CustomWatchlistActivity_MembersInjector implements MembersInjector<CustomWatchlistActivity> {
  // Rolling counters that steer the guard branches below.
  private static int seed = 1;
  private static int state;
  /**
   * Queried only when injectMembers runs, not at construction, so each injection gets whatever the
   * provider returns at that moment.
   */
  private final Provider<CustomWatchlistPresenter> presenterProvider;

  public CustomWatchlistActivity_MembersInjector(
      Provider<CustomWatchlistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<CustomWatchlistActivity> create(
      Provider<CustomWatchlistPresenter> presenterProvider) {
    CustomWatchlistActivity_MembersInjector injector = new CustomWatchlistActivity_MembersInjector(presenterProvider);
    int i = seed + 73;
    state = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return injector;
  }

  @Override
  public final void injectMembers(CustomWatchlistActivity instance) {
    int i = seed + 39;
    state = i % 128;
    if (i % 2 != 0) {
      injectPresenter(instance, presenterProvider.get());
      throw null;
    }
    injectPresenter(instance, presenterProvider.get());
    int next = seed + 109;
    state = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * Public and static so a caller that already holds a presenter can set the field without any
   * provider. It assigns instance.presenter directly, so that field cannot be private.
   */
  public static void injectPresenter(CustomWatchlistActivity instance,
      CustomWatchlistPresenter presenter) {
    int i = seed + 89;
    int current = state = i % 128;
    instance.presenter = presenter;
    int next = current + 109;
    seed = next % 128;
    if (next % 2 == 0) {
      int quotient = 30 / 0;
    }
  }
}
