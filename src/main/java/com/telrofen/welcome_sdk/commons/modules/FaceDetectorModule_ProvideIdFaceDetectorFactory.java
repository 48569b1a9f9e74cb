/*
 * Supplies an IncodeIdFaceDetector to Dagger by passing a RecogManager from recogManagerProvider
 * to FaceDetectorModule.provideIdFaceDetector. get() returns what provide() builds. provide()
 * fetches the RecogManager at call time and routes it through the static provideIdFaceDetector,
 * which calls the module and checks that the result is non-null. The static counters are shared
 * across all instances of this class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter;
  private static int secondaryCounter = 1;
  private final FaceDetectorModule module;
  /**
   * Not read at construction; each provide() call asks it for a RecogManager, so every detector
   * built wraps whatever the provider hands out at that moment.
   */
  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    FaceDetectorModule_ProvideIdFaceDetectorFactory faceDetectorModule_ProvideIdFaceDetectorFactory = new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
    int i = primaryCounter + 49;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    return faceDetectorModule_ProvideIdFaceDetectorFactory;
  }

  /**
   * Static form used by provide(); a caller with its own module and RecogManager can call it
   * directly and skip the providers.
   */
  public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule instance, RecogManager recogManager) {
    int i = secondaryCounter + 27;
    primaryCounter = i % 128;
    int i1 = i % 2;
    // The detector passes through Preconditions.checkNotNullFromProvides before it is returned.
    IncodeIdFaceDetector detector = Preconditions.checkNotNullFromProvides(instance.provideIdFaceDetector(recogManager));
    int i2 = secondaryCounter + 29;
    primaryCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return detector;
  }

  @Override
  public final Object get() {
    int i = primaryCounter + 47;
    secondaryCounter = i % 128;
    if (i % 2 == 0) {
      provide();
      throw null;
    }
    // get() returns the object provide() builds, typed as Object to fit Factory.
    return provide();
  }

  public final IncodeIdFaceDetector provide() {
    int i = primaryCounter + 67;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    // The module constructs a new detector on each call, so repeated provide() calls yield
    // distinct detector objects.
    IncodeIdFaceDetector provideIdFaceDetector = provideIdFaceDetector(this.module, this.recogManagerProvider.get());
    int i2 = secondaryCounter + 39;
    primaryCounter = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 0 / 0;
    }
    return provideIdFaceDetector;
  }
}
