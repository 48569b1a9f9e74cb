/*
 * Supplies a LocationFetcher to Dagger by asking GeolocationModule.providesILocationFetcher to
 * pick one for the current Application. get() returns the result of provide(). provide() takes the
 * Application from its provider and passes it, with the module, to the static
 * providesILocationFetcher. The static counters are shared among all instances and the static
 * method.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GeolocationModule_ProvidesILocationFetcherFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter;
  private static int secondaryCounter = 1;

  private final GeolocationModule module;

  /**
   * The Application from this provider is what the module inspects for Google and Huawei services,
   * so the fetcher chosen depends on it.
   */
  private final Provider<Application> applicationProvider;

  public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static GeolocationModule_ProvidesILocationFetcherFactory create(GeolocationModule module,
      Provider<Application> applicationProvider) {
    GeolocationModule_ProvidesILocationFetcherFactory geolocationModule_ProvidesILocationFetcherFactory = new GeolocationModule_ProvidesILocationFetcherFactory(module, applicationProvider);
    int i = secondaryCounter + 121;
    primaryCounter = i % 128;
    if (i % 2 != 0) {
      int i1 = 57 / 0;
    }
    return geolocationModule_ProvidesILocationFetcherFactory;
  }

  /**
   * When GoogleUtils reports no Google services and HuaweiUtils reports Huawei services, the
   * module returns a HuaweiLocationFetcherImpl and this method returns it unchanged.
   */
  public static LocationFetcher providesILocationFetcher(GeolocationModule instance,
      Application application) {
    int i = primaryCounter + 111;
    secondaryCounter = i % 128;
    if (i % 2 == 0) {
      instance.providesILocationFetcher(application);
      throw null;
    }
    // Unlike the other factories, this result does not pass through Preconditions.checkNotNullFromProvides. The null the module
    // returns when neither Google nor Huawei services exist therefore reaches the caller.
    LocationFetcher providesILocationFetcher = instance.providesILocationFetcher(application);
    int i1 = secondaryCounter + 5;
    primaryCounter = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return providesILocationFetcher;
  }

  @Override
  public final Object get() {
    int i = secondaryCounter + 47;
    primaryCounter = i % 128;
    if (i % 2 != 0) {
      provide();
      throw null;
    }
    return provide();
  }

  /**
   * Resolves the Application at call time and forwards to the static method; a null fetcher passes
   * straight through to get() and on to its caller.
   */
  public final LocationFetcher provide() {
    int i = secondaryCounter + 7;
    primaryCounter = i % 128;
    int i1 = i % 2;
    LocationFetcher providesILocationFetcher = providesILocationFetcher(this.module, this.applicationProvider.get());
    int i2 = primaryCounter + 19;
    secondaryCounter = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return providesILocationFetcher;
  }
}
