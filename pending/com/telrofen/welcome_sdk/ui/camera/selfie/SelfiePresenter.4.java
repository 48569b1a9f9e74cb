package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.ArrayList;

import timber.log.Timber;

import workers.BackgroundSchedulers;

import schedulers.ThreadSchedulers;

import disposables.Disposable;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Table and seed used by the string decoder
    private static byte[] decodeTable;
    private static int decodeSeed;

    // Counters that drive the obfuscated branch checks
    private static int predicateState;
    private static int predicateSeed;

    private final SelfieContract.View view;
    private final float overlayOffset;
    private final float overlayMargin;

    private int captureCounter;

    private final float overlayCorner;

    private volatile FaceProcessingUtils.DetectionData detectionData;
    private final RecogManager recogManager;
    private int attemptCounter = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();

    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();

    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();

    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private boolean autoCaptureEnabled = true;

    private boolean processingBusy;

    private boolean captureStarted;

    private Boolean manualCaptureMode;

    private FaceProcessingUtils.FaceProcessingState faceProcessingState;

    private final boolean skipProcessingText;

    private boolean ageAssuranceUxEnabled;

    private boolean localProcessing;

    private String customerId;

    private boolean extraCheckEnabled;

    private ArrayList<String> eventTags;

    private int retryCounter;

    private final Disposable disposable;

    private final IncodeSelfieFaceDetector faceDetector;

    static void initKeys() {
        decodeTable = new byte[]{};
        decodeSeed = 226;
    }

    @Override
    public int getProcessingText() {
        if (skipProcessingText) {
            int step = predicateSeed + 65;
            predicateState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return R.string.onboard_sdk_processing;
        }

        switch (mode) {
            case REMOTE_AUTO:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    int step = predicateSeed + 81;
                    predicateState = step % 128;
                    int parity = step % 2;
                    return R.string.onboard_sdk_processing;
                } else if (SelfieScan.FaceRecognitionMode.LOCAL.equals(faceRecognitionMode) &&
                        SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode)) {
                    int step = predicateSeed + 77;
                    predicateState = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    return R.string.onboard_sdk_processing;
                }
                break;
            case SELFIE: {
                int processingText = R.string.onboard_sdk_processing;
                int step = predicateState + 93;
                predicateSeed = step % 128;
                int parity = step % 2;
                return processingText;
            }
            case SCAN:
                if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode)) {
                    return R.string.onboard_sdk_processing;
                }
                break;
            default:
                break;
        }

        return ageAssuranceUxEnabled ?
                R.string.onboard_sdk_selfie_verifying :
                R.string.onboard_sdk_selfie_uploading;
    }

    private Observable<?> observeMaskCheck(FaceProcessingUtils.DetectionData detectionData) {
        int step = predicateSeed + 71;
        predicateState = step % 128;
        int parity = step % 2;
        Observable<FaceProcessingUtils.DetectionData> observable = Observable.just(detectionData)
                .observeOn(ThreadSchedulers.main())
                .observeOn(mDetectionScheduler)
                .doOnNext(this::checkMask);
        int next = predicateState + 81;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 45 / 0;
        }
        return observable;
    }

    private void checkMask(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 25;
        predicateSeed = step % 128;
        int parity = step % 2;
        FaceAttributes faceAttributes = detectFaceAttributes(recogManager, detectionData.bitmap, detectionData.faceLandmarksState);
        if (faceAttributes == null) {
            SelfieContract.View currentView = this.view;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char seedChar = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int offset = 483 - TextUtils.indexOf("", "");
            long threadTime = SystemClock.currentThreadTimeMillis();
            int length = 40 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(seedChar, offset, length, decoded);
            String message = ((String) decoded[0]).intern();
            currentView.onFaceScanFailed(new IllegalStateException(message));
            int next = predicateState + 59;
            predicateSeed = next % 128;
            int nextParity = next % 2;
        } else {
            view.onMaskCheckComplete(faceHasMask(faceAttributes), getMaskCheckTitle(), getMaskCheckMessage());
        }
    }

    private Observable<ResponseAddFace> createFaceAddStream() {
        int step = predicateState + 5;
        predicateSeed = step % 128;
        if (step % 2 == 0) {
            Observable.just(detectionData)
                    .observeOn(mDetectionScheduler)
                    .<ResponseAddFace>flatMap(this::deferFaceProcessing)
                    .observeOn(ThreadSchedulers.main())
                    .doOnNext(this::onFaceAdded);
            throw null;
        }
        return Observable.just(detectionData)
                .observeOn(mDetectionScheduler)
                .<ResponseAddFace>flatMap(this::deferFaceProcessing)
                .observeOn(ThreadSchedulers.main())
                .doOnNext(this::onFaceAdded);
    }

    private boolean isWaitingForFace() {
        int step = predicateSeed + 33;
        predicateState = step % 128;
        int parity = step % 2;
        if (!processingBusy) {
            if (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY)) {
                int next = predicateSeed + 21;
                predicateState = next % 128;
                if (next % 2 != 0) {
                    faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY);
                    throw null;
                }
                if (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)
                        && !faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)) {
                    int check = predicateSeed + 39;
                    predicateState = check % 128;
                    if (check % 2 != 0) {
                        faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
                        throw null;
                    }
                    if (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                        return false;
                    }
                }
            }
            int done = predicateState + 55;
            predicateSeed = done % 128;
            if (done % 2 == 0) {
                int trap = 86 / 0;
            }
            return true;
        }
        return false;
    }

    private void publishError(final Throwable throwable) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, throwable, new DeviceStats(getMotionStatus())));
        int step = predicateState + 57;
        predicateSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 47 / 0;
        }
    }

    private void onEnvironmentCheckError(final Throwable throwable) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, throwable, new DeviceStats(getMotionStatus())));
        int step = predicateState + 37;
        predicateSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private ObservableSource processFace(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 45;
        predicateSeed = step % 128;
        if (step % 2 == 0) {
            SelfieScan.LivenessDetectionMode currentMode = livenessDetectionMode;
            int trap = 26 / 0;
            switch (currentMode) {
                case LOCAL:
                    break;
                default:
                    return getFaceAddObservable(detectionData);
            }
        } else {
            switch (livenessDetectionMode) {
                case LOCAL:
                    break;
                default:
                    return getFaceAddObservable(detectionData);
            }
        }
        Observable<ResponseAddFace> livenessObservable = livenessProcessing(detectionData);
        int next = predicateSeed + 27;
        predicateState = next % 128;
        int parity = next % 2;
        return livenessObservable;
    }

    private ObservableSource deferFaceProcessing(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 83;
        predicateSeed = step % 128;
        int parity = step % 2;
        Observable deferred = Observable.defer(() -> processFace(detectionData));
        int next = predicateSeed + 105;
        predicateState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return deferred;
    }

    private ObservableSource startFaceProcessing(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 69;
        predicateSeed = step % 128;
        int parity = step % 2;
        this.detectionData = detectionData;
        publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        Observable<Object> empty = Observable.empty();
        int next = predicateSeed + 7;
        predicateState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return empty;
    }

    private void publishDetectionState(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 59;
        predicateSeed = step % 128;
        int parity = step % 2;
        publishDetectionResult(detectionData.detectionResultState);
        int next = predicateSeed + 57;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
    }

    private void loadCustomerFaces() {
        int step = predicateSeed + 53;
        predicateState = step % 128;
        int parity = step % 2;
        disposable.add(getRepository()
                .getFacesByCustomerId(customerId)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(ThreadSchedulers.main())
                .subscribe(this::onCustomerFacesLoaded, Timber::g));
        int next = predicateSeed + 69;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 22 / 0;
        }
    }

    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap sourceBitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(sourceBitmap);

        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        if (detectionData.detectedFaces.size() == 0) {
            int step = predicateSeed + 81;
            predicateState = step % 128;
            if (step % 2 != 0) {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                throw null;
            }
            detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            Face face = detectionData.detectedFaces.get(0);

            detectionData.faceLandmarksState = FaceUtils.getLandmarkState(face);
            if (detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
                int step = predicateState + 31;
                predicateSeed = step % 128;
                int parity = step % 2;
                char seedChar = (char) (35562 - (byte) KeyEvent.getModifierMetaStateMask());
                int offset = 301 - Color.alpha(0);
                int length = 39 - ImageFormat.getBitsPerPixel(0);
                Object[] decoded = new Object[1];
                decodeString(seedChar, offset, length, decoded);
                Timber.d(((String) decoded[0]).intern(), face.rect.width, face.rect.height);

                detectionData.face = face;
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            } else {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
            }
        }

        return detectionData;
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        int step = predicateState + 51;
        predicateSeed = step % 128;
        FaceProcessingUtils.DetectionData currentData;
        if (step % 2 == 0) {
            currentData = this.detectionData;
            int trap = 74 / 0;
        } else {
            currentData = this.detectionData;
        }
        return currentData;
    }

    @Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        int step = predicateState + 19;
        predicateSeed = step % 128;
        int parity = step % 2;
        disposable.add(isDeviceEnvironmentSafe()
                .subscribeOn(BackgroundSchedulers.io())
                .doOnError(this::onEnvironmentCheckError)
                .subscribe(this::onDeviceEnvironmentChecked, Timber::g));
        int next = predicateSeed + 85;
        predicateState = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        int step = predicateSeed + 7;
        predicateState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return autoCaptureEnabled;
    }

    @Override
    public SelfieScan.Mode getMode() {
        int step = predicateState + 23;
        int next = step % 128;
        predicateSeed = next;
        SelfieScan.Mode currentMode;
        if (step % 2 == 0) {
            currentMode = this.mode;
            int trap = 34 / 0;
        } else {
            currentMode = this.mode;
        }
        next += 17;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }
        return currentMode;
    }

    public boolean isAgeAssuranceUXEnabled() {
        int seed = SelfiePresenter.predicateSeed;
        int step = seed + 79;
        predicateState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        boolean enabled = this.ageAssuranceUxEnabled;
        seed += 107;
        predicateState = seed % 128;
        int parity = seed % 2;
        return enabled;
    }

    @Override
    public boolean isManualCaptureMode() {
        int step = predicateSeed + 111;
        predicateState = step % 128;
        int parity = step % 2;
        boolean manual = manualCaptureMode;
        int next = predicateState + 121;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 47 / 0;
        }
        return manual;
    }

    private void switchToManualCapture() {
        int step = predicateState + 33;
        predicateSeed = step % 128;
        int parity = step % 2;
        manualCaptureMode = Boolean.TRUE;
        stopDetection();
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
        enableProcessing(false);
        setAutoCaptureEnabled(false);
        resetCaptureState();
        view.enteredManualCaptureMode();
        EventUtils.sendSwitchToManualCaptureEvent(
                getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE, eventTags
        );
        int next = predicateSeed + 53;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 5 / 0;
        }
    }

}
