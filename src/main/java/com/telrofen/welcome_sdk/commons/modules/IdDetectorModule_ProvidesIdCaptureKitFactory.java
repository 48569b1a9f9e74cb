/*
 * Supplies an IdCaptureKitAndroid to Dagger by having IdDetectorModule build it from an
 * Application and SharedPreferences. The constructor or create() keeps the module and both
 * providers. get() forwards to provide(), which pulls both values and calls the static
 * providesIdCaptureKit. There the module builds the kit and Preconditions checks that it is
 * non-null. The counters are static, so all instances and the static method share them.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter = 1;
  private static int secondaryCounter;

  private final IdDetectorModule module;

  /**
   * Read on each provide() call and passed to the module as its first argument.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Read on each provide() call after applicationProvider, since Java evaluates arguments left to
   * right.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IdDetectorModule_ProvidesIdCaptureKitFactory(IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static IdDetectorModule_ProvidesIdCaptureKitFactory create(IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    IdDetectorModule_ProvidesIdCaptureKitFactory idDetectorModule_ProvidesIdCaptureKitFactory = new IdDetectorModule_ProvidesIdCaptureKitFactory(module, applicationProvider, sharedPreferencesProvider);
    int i = primaryCounter + 75;
    secondaryCounter = i % 128;
    if (i % 2 != 0) {
      int i1 = 46 / 0;
    }
    return idDetectorModule_ProvidesIdCaptureKitFactory;
  }

  /**
   * Static, so the kit can be built from a module, an Application and SharedPreferences without a
   * factory instance.
   */
  public static IdCaptureKitAndroid providesIdCaptureKit(IdDetectorModule instance, Application application, SharedPreferences sharedPreferences) {
    int i = primaryCounter + 107;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    // The capture kit passes through Preconditions.checkNotNullFromProvides before it is returned.
    IdCaptureKitAndroid captureKit = Preconditions.checkNotNullFromProvides(instance.providesIdCaptureKit(application, sharedPreferences));
    int i2 = secondaryCounter + 69;
    primaryCounter = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 96 / 0;
    }
    return captureKit;
  }

  @Override
  public final Object get() {
    int i = secondaryCounter + 91;
    primaryCounter = i % 128;
    int i1 = i % 2;
    IdCaptureKitAndroid providesIdCaptureKit = provide();
    int i2 = secondaryCounter + 93;
    primaryCounter = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return providesIdCaptureKit;
  }

  public final IdCaptureKitAndroid provide() {
    int i = primaryCounter + 85;
    secondaryCounter = i % 128;
    IdCaptureKitAndroid providesIdCaptureKit;
    if (i % 2 != 0) {
      providesIdCaptureKit = providesIdCaptureKit(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
      int i1 = 5 / 0;
    } else {
      // Both branches build the kit the same way, giving the module the current Application and
      // SharedPreferences from the providers.
      providesIdCaptureKit = providesIdCaptureKit(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
    }
    int i1 = secondaryCounter + 39;
    primaryCounter = i1 % 128;
    if (i1 % 2 == 0) {
      int i2 = 47 / 0;
    }
    return providesIdCaptureKit;
  }
}
