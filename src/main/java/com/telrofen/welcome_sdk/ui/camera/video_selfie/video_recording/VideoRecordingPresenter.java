package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The presenter of the video selfie's recording step, over what its factory hands in: the SDK's
 * repository, the ID capture kit once loaded, the selfie face detector, the recording screen and the
 * recognition kits. No file in the build calls a member of it, so it holds them and no more.
 */
public class VideoRecordingPresenter {

    private final IncodeWelcomeRepository repository;
    private final Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable;
    private final IncodeSelfieFaceDetector selfieFaceDetector;
    private final VideoRecordingContract.View view;
    private final RecogManager recogManager;

    @Inject
    public VideoRecordingPresenter(IncodeWelcomeRepository repository,
            Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
            IncodeSelfieFaceDetector selfieFaceDetector, VideoRecordingContract.View view,
            RecogManager recogManager) {
        this.repository = repository;
        this.idCaptureKitAndroidObservable = idCaptureKitAndroidObservable;
        this.selfieFaceDetector = selfieFaceDetector;
        this.view = view;
        this.recogManager = recogManager;
    }
}
