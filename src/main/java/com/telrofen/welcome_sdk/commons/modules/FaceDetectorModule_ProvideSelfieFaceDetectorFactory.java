/*
 * Supplies an IncodeSelfieFaceDetector to Dagger in the same way as the ID detector factory. The
 * constructor or create() keeps the FaceDetectorModule and a RecogManager provider, and get()
 * forwards to provide(). provide() takes a RecogManager and calls the static
 * provideSelfieFaceDetector, which has the module build the detector and checks it with
 * Preconditions. Both counters are static, so all instances and the static method update them
 * together.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter;
  private static int secondaryCounter = 1;
  private final FaceDetectorModule module;
  /**
   * Read once per provide() call; the RecogManager it yields is the only input the module needs to
   * build a selfie detector.
   */
  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    FaceDetectorModule_ProvideSelfieFaceDetectorFactory faceDetectorModule_ProvideSelfieFaceDetectorFactory = new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(module, recogManagerProvider);
    int i = primaryCounter + 113;
    secondaryCounter = i % 128;
    if (i % 2 == 0) {
      int i1 = 58 / 0;
    }
    return faceDetectorModule_ProvideSelfieFaceDetectorFactory;
  }

  /**
   * Callable without a factory instance; provide() passes its stored module here, with a
   * RecogManager just taken from the provider.
   */
  public static IncodeSelfieFaceDetector provideSelfieFaceDetector(FaceDetectorModule instance, RecogManager recogManager) {
    int i = primaryCounter + 53;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    // The detector passes through Preconditions.checkNotNullFromProvides before it is returned.
    IncodeSelfieFaceDetector detector = Preconditions.checkNotNullFromProvides(instance.provideSelfieFaceDetector(recogManager));
    if (i1 == 0) {
      throw null;
    }
    int i2 = primaryCounter + 29;
    secondaryCounter = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return detector;
  }

  @Override
  public final Object get() {
    int i = primaryCounter + 85;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    IncodeSelfieFaceDetector provideSelfieFaceDetector = provide();
    int i2 = secondaryCounter + 25;
    primaryCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return provideSelfieFaceDetector;
  }

  public final IncodeSelfieFaceDetector provide() {
    int i = secondaryCounter + 71;
    primaryCounter = i % 128;
    if (i % 2 != 0) {
      provideSelfieFaceDetector(this.module, this.recogManagerProvider.get());
      throw null;
    }
    // Each call yields a new IncodeSelfieFaceDetector, because the module constructs one every
    // time.
    return provideSelfieFaceDetector(this.module, this.recogManagerProvider.get());
  }
}
