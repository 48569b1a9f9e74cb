/*
 * Places a VideoUploadPresenter into a VideoUploadFragment. injectMembers() obtains the presenter
 * from the stored provider and hands it to the static injectMPresenter(), which assigns the
 * fragment's mPresenter field directly. The two private static counters are shared by all
 * instances of this injector.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoUploadFragment_MembersInjector implements MembersInjector<VideoUploadFragment> {
  // Counters updated on every call
  private static int sequence;

  private static int alternateSequence = 1;

  /**
   * Asked for a presenter on every injectMembers call, so injecting two fragments calls get()
   * twice.
   */
  private final Provider<VideoUploadPresenter> mPresenterProvider;

  public VideoUploadFragment_MembersInjector(Provider<VideoUploadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoUploadFragment> create(Provider<VideoUploadPresenter> mPresenterProvider) {
    VideoUploadFragment_MembersInjector videoUploadFragment_MembersInjector = new VideoUploadFragment_MembersInjector(mPresenterProvider);
    int i2 = alternateSequence + 7;
    sequence = i2 % 128;
    int i3 = i2 % 2;
    return videoUploadFragment_MembersInjector;
  }

  /**
   * Assigns the field directly, so mPresenter must not be private in VideoUploadFragment; any
   * presenter already in the field is replaced.
   */
  public static void injectMPresenter(VideoUploadFragment instance, VideoUploadPresenter mPresenter) {
    int i2 = alternateSequence;
    int i3 = i2 + 27;
    sequence = i3 % 128;
    if (i3 % 2 != 0) {
      instance.mPresenter = mPresenter;
      int i6 = 71 / 0;
    } else {
      instance.mPresenter = mPresenter;
    }
    int i4 = i2 + 1;
    sequence = i4 % 128;
    int i5 = i4 % 2;
  }

  /**
   * The instance must be non-null, because injectMPresenter dereferences it to write the field.
   */
  @Override
  public final void injectMembers(VideoUploadFragment instance) {
    int i2 = sequence + 63;
    alternateSequence = i2 % 128;
    if (i2 % 2 != 0) {
      injectMPresenter(instance, mPresenterProvider.get());
    } else {
      injectMPresenter(instance, mPresenterProvider.get());
      Object obj = null;
      obj.hashCode();
    }
  }

}
