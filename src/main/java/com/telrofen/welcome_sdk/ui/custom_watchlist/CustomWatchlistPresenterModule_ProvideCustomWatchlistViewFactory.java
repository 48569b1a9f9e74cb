/*
 * Supplies the CustomWatchlistContract.View that the presenter module provides. get hands the
 * stored module to the static provideCustomWatchlistView, which asks the module for its view and
 * checks the value before returning it. Nothing is cached here, so each get call asks the module
 * again.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory implements Factory {
  // Rolling counters that steer the guard branches below.
  private static int seed = 1;
  private static int state;
  /**
   * Kept for the factory's whole life and passed to provideCustomWatchlistView on every get.
   */
  private final CustomWatchlistPresenterModule module;

  public CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(CustomWatchlistPresenterModule module) {
    this.module = module;
  }

  public static CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory create(CustomWatchlistPresenterModule module) {
    CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory factory = new CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(module);
    int i = state + 77;
    seed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  /**
   * Static, so callers can obtain the view without a factory instance. The module's value passes
   * through Preconditions.e before it is returned.
   */
  public static CustomWatchlistContract.View provideCustomWatchlistView(CustomWatchlistPresenterModule module) {
    int i = seed + 49;
    state = i % 128;
    int parity = i % 2;
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method never hands back a null view.
    CustomWatchlistContract.View view = Preconditions.checkNotNullFromProvides(module.provideCustomWatchlistView());
    if (parity != 0) {
      throw null;
    }
    return view;
  }

  @Override
  public final CustomWatchlistContract.View get() {
    int i = state + 19;
    seed = i % 128;
    // Delegates to the static path so that factory and direct callers share the same null check.
    CustomWatchlistContract.View view = provideCustomWatchlistView(module);
    int next = state + 7;
    seed = next % 128;
    return view;
  }
}
