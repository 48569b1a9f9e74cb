/*
 * Adapts the module's provideVideoUploadView() into a Factory so the graph can supply a
 * VideoUploadContract.View. get() goes through createView() to the static
 * provideVideoUploadView(), which calls that method on the stored module and passes the result
 * through Preconditions.checkNotNullFromProvides. Both the instance path and the static helper end
 * at the same module method, so code holding only a module can use the static one.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements Factory {
  // Counters updated on every call
  private static int sequence = 1;

  private static int alternateSequence;

  /**
   * Held for the factory's lifetime and queried on each get(), so the view handed out is whatever
   * the module returns at that moment.
   */
  private final VideoUploadPresenterModule module;

  public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule module) {
    this.module = module;
  }

  /**
   * Returns Object because Factory is used without a type argument; callers cast to
   * VideoUploadContract.View.
   */
  @Override
  public final Object get() {
    int i2 = alternateSequence + 121;
    sequence = i2 % 128;
    if (i2 % 2 == 0) {
      createView();
      throw null;
    }
    VideoUploadContract.View createView = createView();
    int i3 = alternateSequence + 1;
    sequence = i3 % 128;
    int i4 = i3 % 2;
    return createView;
  }

    public final VideoUploadContract.View createView() {
      int i2 = sequence + 15;
      alternateSequence = i2 % 128;
      int i3 = i2 % 2;
      VideoUploadContract.View provideVideoUploadView = provideVideoUploadView(this.module);
      int i4 = alternateSequence + 5;
      sequence = i4 % 128;
      int i5 = i4 % 2;
      return provideVideoUploadView;
    }

  /**
   * Only wraps the module; no view is produced until get() runs.
   */
  public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(VideoUploadPresenterModule module) {
    VideoUploadPresenterModule_ProvideVideoUploadViewFactory videoUploadPresenterModule_ProvideVideoUploadViewFactory = new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(module);
    int i2 = sequence + 23;
    alternateSequence = i2 % 128;
    int i3 = i2 % 2;
    return videoUploadPresenterModule_ProvideVideoUploadViewFactory;
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException here, rather
   * than letting a null view reach the presenter.
   */
  public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule instance) {
    int i2 = sequence + 3;
    alternateSequence = i2 % 128;
    int i3 = i2 % 2;
    VideoUploadContract.View videoUploadView = Preconditions.checkNotNullFromProvides(instance.provideVideoUploadView());
    if (i3 != 0) {
      throw null;
    }
    return videoUploadView;
  }
}
