/*
 * Supplies a RecogManager to Dagger by having FaceRecogModule build it from an Application and
 * SharedPreferences. get() forwards to provide(), which pulls both values from their providers at
 * call time. provide() then hands them, with the module, to the static providesRecogKitManager,
 * which calls the module and checks the result with Preconditions. The face detector factories in
 * this package take a Provider of RecogManager, the type this factory produces.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter;
  private static int secondaryCounter = 1;

  private final FaceRecogModule module;

  /**
   * Asked for the Application on each provide() call; the module receives it as its first
   * argument.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Also read on each call; the module receives the SharedPreferences as its second argument.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    FaceRecogModule_ProvidesRecogKitManagerFactory faceRecogModule_ProvidesRecogKitManagerFactory = new FaceRecogModule_ProvidesRecogKitManagerFactory(module, applicationProvider, sharedPreferencesProvider);
    int i = primaryCounter + 111;
    secondaryCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return faceRecogModule_ProvidesRecogKitManagerFactory;
  }

  public static RecogManager providesRecogKitManager(FaceRecogModule instance, Application application, SharedPreferences sharedPreferences) {
    int i = secondaryCounter + 81;
    primaryCounter = i % 128;
    int i1 = i % 2;
    // The manager passes through Preconditions.checkNotNullFromProvides before it is returned.
    RecogManager manager = Preconditions.checkNotNullFromProvides(instance.providesRecogKitManager(application, sharedPreferences));
    int i2 = primaryCounter + 33;
    secondaryCounter = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return manager;
  }

  @Override
  public final Object get() {
    int i = primaryCounter + 59;
    secondaryCounter = i % 128;
    if (i % 2 == 0) {
      provide();
      throw null;
    }
    RecogManager providesRecogKitManager = provide();
    int i1 = secondaryCounter + 47;
    primaryCounter = i1 % 128;
    int i2 = i1 % 2;
    return providesRecogKitManager;
  }

  public final RecogManager provide() {
    int i = primaryCounter + 33;
    secondaryCounter = i % 128;
    if (i % 2 == 0) {
      providesRecogKitManager(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
      throw null;
    }
    // Java evaluates arguments left to right, so the Application provider is queried before the
    // SharedPreferences provider, and a failure in either stops the call before the module runs.
    return providesRecogKitManager(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
  }
}
