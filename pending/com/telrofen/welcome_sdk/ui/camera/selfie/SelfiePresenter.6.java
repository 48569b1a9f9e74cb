package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.r_2;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ms.q_2;

import ur.b_2;

import vq.a_2;

import wq.c_2;

import timber.log.Timber;

/**
 * Presenter for the selfie camera: runs face detection on preview frames, drives the auto shutter,
 * and routes verification and enrollment results to the view.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Control-flow counters; their parity checks guard branches that end in throw null.
    private static int flowSeed;
    private static int flowState;

    private final SelfieContract.View view;

    private final IncodeSelfieFaceDetector faceDetector;
    
    private final wq.b_2 disposables;

    private c_2 processingSubscription;
    private c_2 autoShutterTimer;
    private b_2<Bitmap> frameSubject;

    private final float detectionThreshold;
    private final float qualityThreshold;
    private final float scoreThreshold;
    private int autoShutterDelaySec;

    private long autoShutterStartTime;

    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();

    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private int attempts = 0;

    private ArrayList<String> detectionLog;

    /**
     * volatile because onFaceProcessingStarted writes this and enrollFace reads it, possibly from
     * other threads.
     */
    private volatile FaceProcessingUtils.DetectionData currentDetection;

    private FaceProcessingUtils.FaceProcessingState lastState;

    private boolean processing;
    private boolean captureReady;

    private boolean maskCheckEnabled;

    private float minFaceWidth;

    private String faceLoginToken;

    private int maxAttempts;

    private void subscribeFrames() {
        int step = flowSeed + 31;
        int nextStep = step % 128;
        flowState = nextStep;
        int parity = step % 2;
        // The subject is created once and reused. Each call adds another subscriber to it.
        if (frameSubject == null) {
            nextStep += 67;
            flowSeed = nextStep % 128;
            if (nextStep % 2 != 0) {
                frameSubject = b_2.f();
                throw null;
            }
            frameSubject = b_2.f();
        }
        // Frames are mapped on mDetectionScheduler and results handed to onDetectionResult on
        // a_2.a(). An error is logged and ends this subscription, so later frames are not
        // processed.
        disposables.a(frameSubject
                .subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler)
                .map(this::processFrame)
                .observeOn(a_2.a())
                .subscribe(this::onDetectionResult, Timber::g));
        int lastStep = flowState + 65;
        flowSeed = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    public void setMaskCheckEnabled(boolean maskCheckEnabled) {
        int state = SelfiePresenter.flowState;
        int step = state + 93;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            this.maskCheckEnabled = maskCheckEnabled;
            throw null;
        }
        this.maskCheckEnabled = maskCheckEnabled;
        state += 73;
        flowSeed = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setMinFaceWidth(float minFaceWidth) {
        int step = flowSeed + 15;
        int state = flowState = step % 128;
        int parity = step % 2;
        this.minFaceWidth = minFaceWidth;
        int nextStep = state + 117;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setMode(SelfieScan.Mode mode) {
        int step = flowSeed + 83;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        // A null mode is ignored, so the previous mode stays.
        if (mode == null) {
            state += 99;
            flowSeed = state % 128;
            if (state % 2 != 0) {
                int trap = 77 / 0;
            }
            return;
        }
        this.mode = mode;
    }

    @Override
    public boolean skipProcessingFrame() {
        if (!super.skipProcessingFrame()) {
            // When the base class would process the frame but the detector is not ready, NOT_READY
            // is published and the frame is skipped.
            if (!faceDetector.isOperational()) {
                int step = flowSeed + 61;
                flowState = step % 128;
                int parity = step % 2;
                publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
                return true;
            }
            return false;
        }
        int step = flowState + 3;
        flowSeed = step % 128;
        return step % 2 == 0;
    }

    private void publishEmulatorDetected() {

        // -1.0 marks each score as absent, and null leaves the matching data empty.
        SelfieScanResult result = new SelfieScanResult(
            ResultCode.EMULATOR_DETECTED,
            null,
            new DeviceStats(getMotionStatus()),
            -1.0,
            null,
            -1.0,
            null,
            -1.0,
            null,
            null,
            null,
            9
        );

        publishResult(result);
        int step = flowSeed + 43;
        flowState = step % 128;
        int parity = step % 2;
    }

    @Override
    public void startFaceDetection(boolean delay) {
        int step = flowSeed + 47;
        flowState = step % 128;
        int parity = step % 2;
        if (isAutoCaptureEnabled()) {
            // Timestamp, log and lastState are reset before processing is enabled so a new run
            // carries nothing from the previous one.
            autoShutterStartTime = new Date().getTime();
            detectionLog = new ArrayList<>();
            lastState = null;
            enableProcessing(true);
            // Without delay no timer is scheduled here. Capture then relies on the detection
            // results.
            if (delay) {
                int nextStep = flowState + 55;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                scheduleAutoShutter();
                return;
            }
        } else {
            view.setShutterButtonVisible(true);
            // detectionLog is whatever the last auto run left, or null if auto capture never
            // started.
            EventUtils.sendSwitchToManualCaptureEvent(
                getRepository(),
                Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE,
                Modules.SELFIE,
                detectionLog
            );
        }
        int lastStep = flowState + 15;
        flowSeed = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    @Override
    public void stopFaceDetection() {
        int step = flowSeed + 57;
        flowState = step % 128;
        int parity = step % 2;
        enableProcessing(false);
        int nextStep = flowState + 29;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 64 / 0;
        }
    }

    @Override
    public void takePicture() {
        int step = flowState + 3;
        flowSeed = step % 128;
        int parity = step % 2;
        // The button is hidden and the timer stopped first, so a pending auto shutter cannot start
        // a second capture while this frame is fetched.
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        view.getCameraPreview().getSinglePreviewFrame(this::onPreviewFrame);
        int nextStep = flowState + 67;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private Single<?> verifyFace(FaceProcessingUtils.DetectionData data) {
        int step = flowState + 51;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            Single.just(data)
                    .I(mDetectionScheduler)
                    .x(detection -> runVerification(data, detection))
                    .t(result -> onVerificationResult(data, result));
            throw null;
        }
        return Single.just(data)
                .I(mDetectionScheduler)
                .x(detection -> runVerification(data, detection))
                .t(result -> onVerificationResult(data, result));
    }

    private static Object selectVerification(Object[] args) {
        Object[] dispatchArgs = new Object[1];
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        dispatchArgs[0] = presenter;
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int step = flowState + 119;
        flowSeed = step % 128;
        int parity = step % 2;
        // The dispatcher's flag decides which verification path runs.
        if (!(Boolean) dispatch(dispatchArgs, -1462318191, 1462318195, System.identityHashCode(presenter))) {
            return presenter.startVerification(data);
        }
        int nextStep = flowState + 123;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            presenter.verifyFace(data);
            throw null;
        }
        return presenter.verifyFace(data);
    }

    /**
     * Stops the auto shutter timer, if one is running.
     */
    public void stopAutoShutterTimer() {
        int step = flowState + 53;
        flowSeed = step % 128;
        int parity = step % 2;
        // The field is read once so the check and dispose use the same reference. It is not
        // cleared, and disposing twice has no further effect in RxJava.
        c_2 autoShutterTimer = this.autoShutterTimer;
        if (autoShutterTimer != null) {
            autoShutterTimer.dispose();
            int nextStep = flowSeed + 105;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Starts the auto shutter timer; without a delay the shutter fires at once.
     */
    private void scheduleAutoShutter() {
        // Any running timer is stopped first, so rescheduling replaces it instead of adding a
        // second one.
        stopAutoShutterTimer();

        int delaySec = autoShutterDelaySec;
        // A delay of zero or less fires the shutter at once with no timer.
        if (delaySec <= 0) {
            int step = flowState + 57;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                fireAutoShutter();
                throw null;
            }
            fireAutoShutter();
            return;
        }

        if (view.isVoiceOverActive()) {
            int step = flowState + 73;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                delaySec >>= 1;
            } else {
                delaySec <<= 1;
            }
        }

        // Emits once after delaySec seconds, e.g. 3 gives one call to onAutoShutterTimer after
        // three seconds, on a_2.a().
        autoShutterTimer = r_2
            .timer(delaySec, TimeUnit.SECONDS)
            .observeOn(a_2.a())
            .subscribe(this::onAutoShutterTimer, Timber::g);
        int step = flowSeed + 87;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void reportError() {
        int step = flowSeed + 63;
        flowState = step % 128;
        int parity = step % 2;
        char seedChar = (char) (MotionEvent.axisFromString("") + 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50;
        int length = 30 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        decodeString(seedChar, offset, length, decoded);
        Timber.d(((String) decoded[0]).intern());
        // Clearing the processing flag and setting NO_FACE lets detection pick up new frames.
        setProcessingInProgress(false);
        setDetectionState(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        int nextStep = flowSeed + 19;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    private String fullFramePath() {
        int step = flowState + 55;
        flowSeed = step % 128;
        int parity = step % 2;
        String fullFrameSelfiePath = getRepository().getFullFrameSelfiePath();
        int nextStep = flowSeed + 105;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return fullFrameSelfiePath;
    }

    private String croppedPath() {
        int step = flowState + 57;
        flowSeed = step % 128;
        int parity = step % 2;
        String croppedSelfiePath = getRepository().getCroppedSelfiePath();
        int nextStep = flowState + 69;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return croppedSelfiePath;
    }

    private SingleSource dispatchVerify(FaceProcessingUtils.DetectionData data) throws Exception {
        int step = flowState + 27;
        flowSeed = step % 128;
        int parity = step % 2;

        // zip emits only once all three sources succeed, and fails as soon as any one fails.
        switch (faceAuthMode) {

            case LOCAL:
                {
                    // LOCAL wraps the stored faceLoginToken without a server login, and pairs it
                    // with local recognition and liveness.
                    Single verification = Single.zip(Single.just(new ResponseFaceLogin(faceLoginToken)),
                            recognizeFaceLocally(data), checkLiveness(data), q_2::new);
                    int nextStep = flowSeed + 109;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return verification;
                }

            case SERVER:
                // SERVER performs only the login. -1.0 fills the recognition score and liveness,
                // the value used elsewhere for no score.
                return Single.zip(faceLogin(data), Single.just(-1.0F), Single.just(new ResponseLiveness(-1.0)), q_2::new);

            default:
                // Any other mode emits an empty login and -1.0 scores without calling anything.
                return Single.just(new q_2<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));

        }
    }

    /**
     * args[0] is the presenter and args[1] the detection. The detection kept here is the one
     * enrollFace later stores.
     */
    private static Object onFaceProcessingStarted(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int step = flowSeed + 63;
        flowState = step % 128;
        if (step % 2 == 0) {
            presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
            presenter.currentDetection = data;
            throw null;
        }
        presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        presenter.currentDetection = data;
        int nextStep = flowState + 1;
        flowSeed = nextStep % 128;
        int parity = nextStep % 2;
        return null;
    }

    private static Object getNoop(Object[] args) {
        Object value = args[0];
        int step = flowState + 109;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void disposeProcessing() {
        c_2 processingSubscription = this.processingSubscription;
        // The field is not cleared, so later calls dispose the same subscription again.
        if (processingSubscription != null) {
            int step = flowState + 121;
            flowSeed = step % 128;
            int parity = step % 2;
            processingSubscription.dispose();
        }
        int step = flowState + 55;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void completeCapture() throws Exception {
        int step = flowSeed + 125;
        flowState = step % 128;
        if (step % 2 == 0) {
            view.onSelfieCaptureComplete(croppedPath(), fullFramePath());
            throw null;
        }
        view.onSelfieCaptureComplete(croppedPath(), fullFramePath());
    }

    private static Object enrollFace(Object[] args) {
        int status = 0;
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int rejected = 1;
        ResponseAddFace face = (ResponseAddFace) args[1];
        // Error code -2 returns at once: no bitmap is stored and the view gets no callback.
        if (face.getErrorCode() == -2) {
            return null;
        }
        // Needs currentDetection set by onFaceProcessingStarted first. The bitmap is stored before
        // the retry decision, so retryable errors keep the frame too.
        presenter.storeSelfieBitmap(presenter.currentDetection.bitmap);
        int titleId = ErrorUtils.getErrorTitle(face.getErrorCode());
        boolean canRetry;
        // A retry is allowed while attempts is below maxAttempts. The view is told maxAttempts -
        // attempts, e.g. 3 - 1 = 2.
        if (presenter.attempts < presenter.maxAttempts) {
            int step = flowState + 29;
            flowSeed = step % 128;
            int parity = step % 2;
            canRetry = true;
        } else {
            canRetry = false;
        }
        int hintId = ErrorUtils.getErrorHint(face.getErrorCode(), canRetry);
        Object[] dispatchArgs = new Object[1];
        int errorCode = face.getErrorCode();
        dispatchArgs[0] = errorCode;
        ErrorUtils.ErrorFeedbackAnimation animation = (ErrorUtils.ErrorFeedbackAnimation) ErrorUtils.dispatch(dispatchArgs,
                68985951, -68985950, errorCode);
        // rejected is cleared only when a score is present and below 0.5. A score of 0.3 clears
        // it; 0.7 or -1.0 (no score) leaves it set.
        if (face.getScore() != -1.0 && !(face.getScore() >= 0.5)) {
            int step = flowSeed + 23;
            flowState = step % 128;
            int parity = step % 2;
            rejected = 0;
        }
        if (canRetry) {
            if (face.isFailure()) {
                // After a retryable error, reportError puts the state back to NO_FACE so detection
                // can run again.
                presenter.view.onEnrollError(titleId, hintId, animation, presenter.maxAttempts - presenter.attempts);
                presenter.reportError();
                return null;
            }
            int step = flowState + 9;
            flowSeed = step % 128;
            int parity = step % 2;
            if (rejected != 0) {
                presenter.view.onEnrollError(titleId, hintId, animation, presenter.maxAttempts - presenter.attempts);
                presenter.reportError();
                return null;
            }
        }
        // The status passed on is 13 while rejected is set, the mapped error status on failure,
        // and 0 otherwise.
        if (rejected != 0) {
            int step = flowSeed + 95;
            flowState = step % 128;
            int parity = step % 2;
            status = 13;
        } else if (face.isFailure()) {
            int step = flowSeed + 103;
            flowState = step % 128;
            if (step % 2 == 0) {
                ErrorUtils.getResultStatus(face.getErrorCode());
                throw null;
            }
            status = ErrorUtils.getResultStatus(face.getErrorCode());
        } else {
            int step = flowState + 79;
            flowSeed = step % 128;
            int parity = step % 2;
        }
        // This is reached when no retry is left, or when a retryable result is neither a failure
        // nor rejected.
        presenter.view.onEnrollComplete(face.getScore(), face.getSecondaryScore(), presenter.croppedPath(),
                presenter.fullFramePath(), status, titleId, hintId, animation);
        int step = flowState + 107;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }
}
