/*
 * Supplies a GeolocationManager to Dagger by combining an Application and a LocationFetcher
 * through GeolocationModule.providesGeolocationManager. The constructor or create() stores the
 * module and both providers. get() forwards to provide(), which pulls one value from each provider
 * and passes them, with the module, to the static providesGeolocationManager. There the module
 * builds the manager and Preconditions checks it. The two counters are static and shared by every
 * instance and the static method.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeolocationModule_ProvidesGeolocationManagerFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter = 1;
  private static int secondaryCounter;

  /**
   * This class keeps no instance of its own, so each provide() call yields the new
   * GeolocationManager that the module constructs.
   */
  private final GeolocationModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Queried on each provide() call alongside applicationProvider; nothing in this class caches the
   * fetcher.
   */
  private final Provider<LocationFetcher> locationFetcherProvider;

  public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationFetcherProvider = locationFetcherProvider;
  }

  public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    GeolocationModule_ProvidesGeolocationManagerFactory geolocationModule_ProvidesGeolocationManagerFactory = new GeolocationModule_ProvidesGeolocationManagerFactory(module, applicationProvider, locationFetcherProvider);
    int i = primaryCounter + 119;
    secondaryCounter = i % 128;
    if (i % 2 != 0) {
      int i1 = 5 / 0;
    }
    return geolocationModule_ProvidesGeolocationManagerFactory;
  }

  /**
   * Static, so a manager can be built from a module, an Application and a fetcher without a
   * factory instance.
   */
  public static GeolocationManager providesGeolocationManager(GeolocationModule instance, Application application, LocationFetcher locationFetcher) {
    int i = primaryCounter + 25;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    // locationFetcher can be null if it comes from providesILocationFetcher. Only the manager, not
    // the fetcher, passes through Preconditions.checkNotNullFromProvides.
    GeolocationManager manager = Preconditions.checkNotNullFromProvides(instance.providesGeolocationManager(application, locationFetcher));
    if (i1 != 0) {
      throw null;
    }
    int i2 = primaryCounter + 73;
    secondaryCounter = i2 % 128;
    int i3 = i2 % 2;
    return manager;
  }

  @Override
  public final Object get() {
    int i = secondaryCounter + 23;
    primaryCounter = i % 128;
    int i1 = i % 2;
    GeolocationManager providesGeolocationManager = provide();
    int i2 = secondaryCounter + 89;
    primaryCounter = i2 % 128;
    int i3 = i2 % 2;
    return providesGeolocationManager;
  }

  public final GeolocationManager provide() {
    int i = primaryCounter + 17;
    secondaryCounter = i % 128;
    if (i % 2 != 0) {
      providesGeolocationManager(this.module, this.applicationProvider.get(), this.locationFetcherProvider.get());
      throw null;
    }
    // The Application is fetched before the LocationFetcher because Java evaluates arguments left
    // to right; if either provider fails, the call stops before the module runs.
    GeolocationManager providesGeolocationManager = providesGeolocationManager(this.module, this.applicationProvider.get(), this.locationFetcherProvider.get());
    int i1 = secondaryCounter + 9;
    primaryCounter = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    return providesGeolocationManager;
  }
}
