package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import io.reactivex.Observable;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for an Observable of RecogManager. The manager is not built here; only its provider is handed
 * on.
 */
public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter;
  private static int secondaryCounter = 1;

  private final FaceRecogModule module;

  private final Provider<RecogManager> recogKitManagerLazyProvider;

  public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule module,
      Provider<RecogManager> recogKitManagerLazyProvider) {
    this.module = module;
    this.recogKitManagerLazyProvider = recogKitManagerLazyProvider;
  }

  public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(FaceRecogModule module,
      Provider<RecogManager> recogKitManagerLazyProvider) {
    FaceRecogModule_ProvidesRecogKitManagerObservableFactory faceRecogModule_ProvidesRecogKitManagerObservableFactory = new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(module, recogKitManagerLazyProvider);
    int i = primaryCounter + 15;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    return faceRecogModule_ProvidesRecogKitManagerObservableFactory;
  }

  /**
   * The module method takes a Lazy, not a Provider, which is why provide() adapts the provider
   * with DoubleCheck.lazy first.
   */
  public static Observable<RecogManager> providesRecogKitManagerObservable(FaceRecogModule instance,
      Lazy<RecogManager> recogKitManagerLazy) {
    int i = secondaryCounter + 63;
    primaryCounter = i % 128;
    int i1 = i % 2;
    // The observable passes through Preconditions.checkNotNullFromProvides before it is returned.
    Observable observable = Preconditions.checkNotNullFromProvides(instance.providesRecogKitManagerObservable(recogKitManagerLazy));
    int i2 = secondaryCounter + 73;
    primaryCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return observable;
  }

  @Override
  public final Object get() {
    int i = primaryCounter + 5;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    Observable<RecogManager> providesRecogKitManagerObservable = provide();
    int i2 = primaryCounter + 77;
    secondaryCounter = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 12 / 0;
    }
    return providesRecogKitManagerObservable;
  }

  public final Observable<RecogManager> provide() {
    int i = secondaryCounter + 47;
    primaryCounter = i % 128;
    if (i % 2 != 0) {
      providesRecogKitManagerObservable(this.module, DoubleCheck.lazy(this.recogKitManagerLazyProvider));
      throw null;
    }
    // Only DoubleCheck.lazy receives recogKitManagerLazyProvider. This code never calls get() on it directly.
    return providesRecogKitManagerObservable(this.module, DoubleCheck.lazy(this.recogKitManagerLazyProvider));
  }
}
