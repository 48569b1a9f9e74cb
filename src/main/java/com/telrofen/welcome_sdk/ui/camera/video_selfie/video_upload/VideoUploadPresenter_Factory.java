/*
 * Builds VideoUploadPresenter instances from a repository provider and a view provider. get()
 * calls createPresenter(), which resolves both providers and passes their values to newInstance(),
 * where the presenter constructor is invoked. create() stores the providers without resolving
 * them. The static counters are rewritten by every method except the constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoUploadPresenter_Factory implements Factory {
  // Counters updated on every call
  private static int sequence;

  private static int alternateSequence = 1;

  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  /**
   * Any provider yielding VideoUploadContract.View can fill this slot, such as the module factory
   * in this package.
   */
  private final Provider<VideoUploadContract.View> viewProvider;

  public VideoUploadPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoUploadContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Wiring alone resolves neither provider; both stay untouched until a presenter is requested.
   */
  public static VideoUploadPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoUploadContract.View> viewProvider) {
    VideoUploadPresenter_Factory videoUploadPresenter_Factory = new VideoUploadPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    int i2 = alternateSequence + 81;
    sequence = i2 % 128;
    int i3 = i2 % 2;
    return videoUploadPresenter_Factory;
  }

  /**
   * Argument order matches the VideoUploadPresenter constructor: repository first, then view.
   */
  public static VideoUploadPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      VideoUploadContract.View view) {
    VideoUploadPresenter videoUploadPresenter = new VideoUploadPresenter(incodeWelcomeRepository, view);
    int i2 = alternateSequence + 45;
    sequence = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 86 / 0;
    }
    return videoUploadPresenter;
  }

  @Override
  public final Object get() {
    int i2 = sequence + 13;
    alternateSequence = i2 % 128;
    if (i2 % 2 == 0) {
      createPresenter();
      throw null;
    }
    return createPresenter();
  }

    /**
     * Java evaluates arguments left to right, so the repository is obtained before the view; if
     * the view provider throws, the repository already obtained goes unused.
     */
    public final VideoUploadPresenter createPresenter() {
      int i2 = sequence + 51;
      alternateSequence = i2 % 128;
      VideoUploadPresenter newInstance;
      if (i2 % 2 == 0) {
        newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i3 = 61 / 0;
      } else {
        newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
      }
      return newInstance;
    }
}
