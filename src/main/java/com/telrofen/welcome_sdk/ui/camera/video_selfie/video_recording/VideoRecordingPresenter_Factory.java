/*
 * Builds VideoRecordingPresenter instances for the injection graph by holding one Provider per
 * constructor argument and resolving them only when a presenter is requested. get() delegates to
 * createPresenter(), which calls get() on each of the five providers in constructor order and
 * passes the results to newInstance(), where the presenter constructor is invoked. create() is the
 * static way to wire the factory, and newInstance() can be called directly when the dependencies
 * are already in hand. The two static counters belong to the class rather than to any one factory,
 * so every instance and every static call rewrites the same pair.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import io.reactivex.Observable;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoRecordingPresenter_Factory implements Factory {
  // Counters updated on every call
  private static int sequence = 1;

  private static int alternateSequence;

  /**
   * The provider fields are stored unresolved, so the factory can be built before any of its
   * dependencies exist; resolution waits for createPresenter().
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  /**
   * The presenter receives the Observable that emits IdCaptureKitAndroid values, not a kit
   * instance, so it reaches the kit through this stream.
   */
  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;

  private final Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider;

  private final Provider<VideoRecordingContract.View> viewProvider;

  private final Provider<RecogManager> recogManagerProvider;

  public VideoRecordingPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
      Provider<VideoRecordingContract.View> viewProvider,
      Provider<RecogManager> recogManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.selfieFaceDetectorProvider = selfieFaceDetectorProvider;
    this.viewProvider = viewProvider;
    this.recogManagerProvider = recogManagerProvider;
  }

  /**
   * Only stores the providers; none of them is asked for a value here, so no dependency is created
   * by wiring alone.
   */
  public static VideoRecordingPresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
      Provider<VideoRecordingContract.View> viewProvider,
      Provider<RecogManager> recogManagerProvider) {
    VideoRecordingPresenter_Factory videoRecordingPresenter_Factory = new VideoRecordingPresenter_Factory(repositoryProvider, idCaptureKitAndroidObservableProvider, selfieFaceDetectorProvider, viewProvider, recogManagerProvider);
    int i2 = alternateSequence + 53;
    sequence = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 2 / 0;
    }
    return videoRecordingPresenter_Factory;
  }

  /**
   * Argument order mirrors the VideoRecordingPresenter constructor (repository, capture kit
   * stream, face detector, view, recog manager), and createPresenter passes provider results in
   * exactly this order.
   */
  public static VideoRecordingPresenter newInstance(IncodeWelcomeRepository repository,
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
      IncodeSelfieFaceDetector selfieFaceDetector, VideoRecordingContract.View view,
      RecogManager recogManager) {
    VideoRecordingPresenter videoRecordingPresenter = new VideoRecordingPresenter(repository, idCaptureKitAndroidObservable, selfieFaceDetector, view, recogManager);
    int i2 = sequence + 11;
    alternateSequence = i2 % 128;
    int i3 = i2 % 2;
    return videoRecordingPresenter;
  }

  /**
   * Returns Object because the Factory interface is used without a type argument, so callers cast
   * the result to VideoRecordingPresenter.
   */
  @Override
  public final Object get() {
    int i2 = alternateSequence + 37;
    sequence = i2 % 128;
    int i3 = i2 % 2;
    VideoRecordingPresenter createPresenter = createPresenter();
    int i4 = alternateSequence + 27;
    sequence = i4 % 128;
    int i5 = i4 % 2;
    return createPresenter;
  }

    /**
     * Each call asks every provider once, so two presenters share an instance only if that
     * provider hands the same one out again, as a scoped provider may.
     */
    public final VideoRecordingPresenter createPresenter() {
      int i2 = sequence + 51;
      alternateSequence = i2 % 128;
      int i3 = i2 % 2;
      VideoRecordingPresenter newInstance = newInstance(this.repositoryProvider.get(), this.idCaptureKitAndroidObservableProvider.get(), this.selfieFaceDetectorProvider.get(), this.viewProvider.get(), this.recogManagerProvider.get());
      int i4 = sequence + 81;
      alternateSequence = i4 % 128;
      if (i4 % 2 != 0) {
        throw null;
      }
      return newInstance;
    }
}
