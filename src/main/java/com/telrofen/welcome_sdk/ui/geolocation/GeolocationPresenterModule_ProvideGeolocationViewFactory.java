/*
 * Supplies the GeolocationContract.View that the presenter module provides. get passes the stored
 * module to the static provideGeolocationView, which asks the module for its view and checks the
 * result before returning it. No view is cached, so every get call asks the module again.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements Factory {
  // Rolling counters that steer the guard branches below.
  private static int seed = 1;
  private static int state;
  /**
   * Kept for the factory's life and reused by every get call.
   */
  private final GeolocationPresenterModule module;

  public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule module) {
    this.module = module;
  }

  public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(GeolocationPresenterModule module) {
    GeolocationPresenterModule_ProvideGeolocationViewFactory factory = new GeolocationPresenterModule_ProvideGeolocationViewFactory(module);
    int i = seed + 75;
    state = i % 128;
    if (i % 2 != 0) {
      int quotient = 84 / 0;
    }
    return factory;
  }

  /**
   * Static, so callers can get the view without a factory. The module result passes through Preconditions.e
   * before being returned.
   */
  public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule module) {
    int i = seed + 121;
    state = i % 128;
    int parity = i % 2;
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null view leaves this method.
    GeolocationContract.View view = Preconditions.checkNotNullFromProvides(module.provideGeolocationView());
    if (parity != 0) {
      throw null;
    }
    return view;
  }

  @Override
  public final GeolocationContract.View get() {
    int i = seed + 117;
    state = i % 128;
    GeolocationContract.View view;
    if (i % 2 != 0) {
      view = provideGeolocationView(module);
      int quotient = 46 / 0;
    } else {
      view = provideGeolocationView(module);
    }
    return view;
  }
}
