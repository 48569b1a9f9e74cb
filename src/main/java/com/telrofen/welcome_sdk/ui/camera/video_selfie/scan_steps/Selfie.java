/*
 * Runs the selfie step of a video-selfie flow: it checks each camera frame on the device, and the
 * first frame that passes is saved to disk and then either kept locally (capture-only mode) or
 * uploaded and scored by the server. findAndProcess chains the stages. detectFace works out a
 * processing state, reportState records and shows it on the main thread, and hasDetection drops
 * frames that have no crop rect. processSomething then saves or uploads, and the result is
 * delayed, filtered and logged. The fields pendingFace, uploadSucceeded and blurCount carry state
 * from one upload attempt to the next. Several calls go through dispatch, which picks a private
 * handler from integer keys, and log text comes from decodeString.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.CipherLoader;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.SelfieNotMatchedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class Selfie extends IScanStep {

    /**
     * Delta table read by decodeName; filled through initStrings in the static initializer before
     * any decoding runs.
     */
    private static byte[] encodedBytes = null;
    private static int seedValue;
    /**
     * XORed with a fixed constant in decodeString to unmask each transformed character value.
     */
    private static long decodeMask;

    private final VideoRecordingContract.View view;
    private final CameraPresenter presenter;
    private final IncodeWelcomeRepository repository;
    private final IncodeSelfieFaceDetector faceDetector;
    private final RecogManager recogManager;
    private final boolean eyesCheckEnabled;
    private final boolean scoreEnabled;
    private final boolean faceMatchMode;
    private final boolean spoofCheckEnabled;
    private final boolean lensesCheckEnabled;
    private final boolean maskCheckEnabled;
    /**
     * Last server response handed to uploadFace, with any error code it set.
     * showDoneStateWithError reads it to choose the top feedback flags. start and cleanup clear
     * it.
     */
    private ResponseAddFace pendingFace;
    /**
     * Reset to true at the start of every uploadOrSave. onUploadError sets it to false only for a
     * NoConnectivityException, and then uploadFace returns ERROR without checking the response.
     */
    private boolean uploadSucceeded;
    /**
     * Counts upload responses that arrive while the device is connected. blurLimitReached treats
     * exactly three as the last attempt: shouldProcessFace then forces processing, and a failed
     * match ends the step with ERROR instead of a retry.
     */
    private int blurCount = 0;
    /**
     * Passed to both MagicCrop instances in detectFace. It stays 0 until setMinFaceWidth is
     * called.
     */
    private float minFaceWidth;
    private boolean trainOnDetect;
    /**
     * Event names for each change of processing state, in the order seen. logProcessingEvents
     * sends them as one batch.
     */
    private ArrayList<String> faceStateEvents;
    /**
     * Last state that produced an event, so a run of identical states records only one entry.
     */
    private FaceProcessingUtils.FaceProcessingState lastState;

    static {
        // Both decoding inputs must be set before the first decodeString or decodeName call, which
        // can happen while the first frame is checked.
        initStrings();
        decodeMask = 1257323258419663318L;
    }

    public Selfie(
            VideoRecordingContract.View view,
            CameraPresenter presenter,
            IncodeWelcomeRepository repository,
            IncodeSelfieFaceDetector faceDetector,
            boolean scoreEnabled,
            boolean eyesCheckEnabled,
            boolean spoofCheckEnabled,
            boolean lensesCheckEnabled,
            boolean maskCheckEnabled,
            boolean trainOnDetect,
            VideoSelfie.SelfieMode selfieMode,
            int scanTimeMs,
            RecogManager recogManager) {
        // The scan time and view go to IScanStep; the view is also kept here for the UI calls this
        // step makes.
        super(scanTimeMs, view);

        this.uploadSucceeded = true;
        this.view = view;
        this.presenter = presenter;
        this.repository = repository;
        this.faceDetector = faceDetector;
        this.eyesCheckEnabled = eyesCheckEnabled;
        this.scoreEnabled = scoreEnabled;
        // True only for FACE_MATCH. It makes uploadOrSave save a second copy of the frame, and it
        // is passed to both server calls.
        this.faceMatchMode = selfieMode == VideoSelfie.SelfieMode.FACE_MATCH;
        this.spoofCheckEnabled = spoofCheckEnabled;
        this.lensesCheckEnabled = lensesCheckEnabled;
        this.maskCheckEnabled = maskCheckEnabled;
        this.trainOnDetect = trainOnDetect;
        this.recogManager = recogManager;
        this.faceStateEvents = new ArrayList<>();
    }

    static void initStrings() {
        encodedBytes = new byte[]{};
        seedValue = 226;
    }

    @Override
    public boolean processesFrames() {
        return true;
    }

    public void setMinFaceWidth(float minFaceWidth) {
        this.minFaceWidth = minFaceWidth;
    }

    @Override
    public void start() {
        // Shows the selfie progress step and the default scanning prompt. Clearing pendingFace
        // keeps a response from an earlier run out of showDoneStateWithError.
        view.startVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(true);
        view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_video_selfie_feedback_selfie);
        view.setSelfieUIVisible(true, null);

        pendingFace = null;
    }

    @Override
    public void showWinState() {
        view.setSelfieUIState(UiState.SUCCESS, R.string.onboard_sdk_video_selfie_feedback_selfie_success);
    }

    @Override
    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint faceConstraint, Runnable cancel) {
        // Observable.just evaluates detectFace at once on the calling thread, before any scheduler
        // applies. reportState runs on the main thread because it updates the view. Later stages
        // switch back to the detection scheduler, where uploadOrSave blocks. A RETRY waits one
        // second in scheduleRetry plus two seconds in delayResult, then runs cancel and is
        // dropped. Each result that reaches the end triggers logProcessingEvents.
        return Observable.just(detectFace(bitmap, faceConstraint))
                .observeOn(AndroidSchedulers.mainThread())
                .map(detectionStateSomething -> reportState(detectionStateSomething))
                .observeOn(presenter.getDetectionScheduler())
                .filter(detectionStateSomething -> hasDetection(cancel, detectionStateSomething))
                .map(detectionStateSomething -> processSomething(detectionStateSomething))
                .flatMap(scanResult -> delayResult(scanResult))
                .filter(scanResult -> shouldContinue(cancel, scanResult))
                .map(scanResult -> finishStep(scanResult));
    }

    @Override
    public boolean isComplete() {
        // Completion is reported through the ScanResult values that findAndProcess lets through;
        // this method always answers false.
        return false;
    }

    @Override
    public void addProcessingErrorState(Object state) {
        // Any argument that is not a FaceProcessingState throws ClassCastException here.
        addProcessingErrorState((FaceProcessingUtils.FaceProcessingState) state);
    }

    public void addProcessingErrorState(FaceProcessingUtils.FaceProcessingState state) {
        // Null states, and states equal to the last recorded one, are ignored. lastState moves
        // only when the state maps to an event. Example: NO_FACE, NO_FACE, FACE_TOO_CLOSE, NO_FACE
        // records three events if all three map to one.
        if (state != null && state != lastState) {
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (event != null) {
                lastState = state;
                faceStateEvents.add(event);
            }
        }
    }

    @Override
    public void logProcessingEvents(IncodeWelcomeRepository repository) {
        // The list is not cleared here, so each call sends everything gathered since the step was
        // built.
        EventUtils.sendVideoSelfieProcessingEvent(repository, Event.VIDEO_SELFIE_FACE_PROCESSING_STATES,
                Modules.VIDEO_ONBOARDING, faceStateEvents);
    }

    @Override
    public void showRealtimeFeedback(Object state) {
        showRealtimeFeedback((FaceProcessingUtils.FaceProcessingState) state);
    }

    public void showRealtimeFeedback(FaceProcessingUtils.FaceProcessingState state) {
        // NO_LANDMARKS, and any state without a case such as FACE_DETECTED, leaves the current
        // message on screen.
        switch (state) {
            case NO_FACE:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_position_your_face);
                break;
            case FACE_TOO_CLOSE:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_face_too_close);
                break;
            case MULTIPLE_FACES_DETECTED:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_multiple_faces_detected);
                break;
            case NO_LANDMARKS:
                break;
            case INSUFFICIENT_FACE_SIZE:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_face_too_far);
                break;
            case LENSES_DETECTED:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_remove_lenses);
                break;
            case HEAD_COVERED:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_remove_head_cover);
                break;
            case FACE_MASK_DETECTED:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_face_mask_detected);
                break;
            case NOT_READY:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_face_scan_not_operational);
                break;
            case FACE_TILTED_LEFT:
            case FACE_TILTED_RIGHT:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_face_tilted);
                break;
            case FACE_NOT_IN_CONSTRAINT:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_align_face);
                break;
            case FACE_ROTATED_LEFT:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_face_rotated_left);
                break;
            case FACE_ROTATED_RIGHT:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_face_rotated_right);
                break;
            case EYES_CLOSED:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_open_eyes);
                break;
            case LIGHT_TOO_DARK:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_face_scan_warn_selfie_too_dark);
                break;
            case BLURRED_CROP:
                view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_feedback_blurred_crop);
                break;
        }
    }

    @Override
    public void showDoneStateWithError() {
        // With no upload yet, pendingFace is null and both helpers return false, so neither top
        // flag is shown.
        view.setFeedbackTopVisible(isEmptyFace(pendingFace), isUnusable(pendingFace));
        view.setSelfieUIState(UiState.ERROR_CONTINUE, R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        HashMap<String, Object> data = new HashMap<>();
        // The screen name is taken from the repository at the moment of the match event.
        data.put(EventValues.SCREEN_NAME.getValue(), repository.getCurrentScreenName().name());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_SELFIE_MATCHED,
                Modules.VIDEO_ONBOARDING, data);
    }

    @Override
    public void cleanup(Runnable cancel) {
        // The cancel callback is handed to the view while the selfie UI is hidden, and pendingFace
        // is cleared for the next run.
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(false);
        view.setFeedbackTopVisible(false, false);
        view.setSelfieUIVisible(false, cancel);

        pendingFace = null;
    }

    private static boolean shouldContinue(Runnable cancel, ScanResult scanResult) throws Exception {
        // A RETRY runs cancel before it is dropped. Only SUCCESS, DONE_WITH_ERROR and ERROR pass
        // on to finishStep; any other value, including null, is dropped without a callback.
        if (scanResult == ScanResult.RETRY) {
            cancel.run();
        }
        if (scanResult == ScanResult.SUCCESS || scanResult == ScanResult.DONE_WITH_ERROR || scanResult == ScanResult.ERROR) {
            return true;
        } else {
            return false;
        }
    }

    private static ObservableSource<ScanResult> delayResult(ScanResult result) throws Exception {
        // This two-second delay is added after the one-second timer in scheduleRetry, so the error
        // message stays visible for about three seconds.
        if (result == ScanResult.RETRY) {
            return Observable.just(result).delay(2, TimeUnit.SECONDS);
        } else {
            return Observable.just(result);
        }
    }

    private Something reportState(Something detectionData) throws Exception {
        // The state travels in the error field of the detection result, including for frames that
        // passed.
        FaceProcessingUtils.FaceProcessingState state = (FaceProcessingUtils.FaceProcessingState) detectionData.error;
        addProcessingErrorState(state);
        showRealtimeFeedback(state);
        return detectionData;
    }

    private boolean shouldProcessFace(ResponseAddFace faceInfo) {
        // Because && binds tighter than ||, reaching the blur limit alone is enough to process.
        // Otherwise the response must carry no flagError, conditionError or matchError code, and
        // checkFace must be false, meaning the score is set and below 0.5. Example: ratio 0.3 with
        // no code is processed; ratio 0.7 leads to a retry.
        return (blurLimitReached()
                || !isEmptyFace(faceInfo) &&
                !isUnusable(faceInfo) &&
                !isMatchFailureOrEmpty(faceInfo) &&
                !checkFace(faceInfo));
    }

    private ScanResult retryScan(Long time) throws Exception {
        // Puts back the default scan prompt before signalling the retry; the timer value is not
        // used.
        view.setSelfieUIState(UiState.SCANNING, R.string.onboard_sdk_video_selfie_feedback_selfie);
        return ScanResult.RETRY;
    }

    private ScanResult handleError(Throwable t) throws Exception {
        Object[] decoded = new Object[1];
        decodeString("", 53881 - Color.red(0), decoded);
        // Failures after the upload stage end up here: they are logged, shown as a warning,
        // forwarded to view.onError, and end the step with ERROR.
        Timber.e(t, ((String) decoded[0]).intern());
        view.setSelfieUIState(UiState.WARNING, R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
        view.onError(t);
        return ScanResult.ERROR;
    }

    private ScanResult finishStep(ScanResult result) throws Exception {
        // Each result that gets through shouldContinue sends the batch of state events gathered so
        // far.
        logProcessingEvents(repository);
        return result;
    }

    private Something<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState> detectFace(Bitmap bitmap, FacePositionConstraint faceConstraint) {
        // A detector that is not operational, or a missing position constraint, reports NOT_READY
        // without looking at the frame.
        if (!faceDetector.isOperational() || faceConstraint == null) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NOT_READY);
        }

        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);

        if (detectionData.detectedFaces.isEmpty()) {
            detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            return Something.empty(detectionData.detectionResultState);
        }

        // Only the first face in the detector's list is checked further.
        Face incodeFace = detectionData.detectedFaces.get(0);
        float yaw = incodeFace.yaw;
        float roll = incodeFace.roll;
        Face.Rect faceRect = incodeFace.rect;
        // Each float is truncated on its own before the sums. Example: x 10.7, y 20.2, width
        // 100.9, height 120.5 give Rect(10, 20, 110, 140).
        Rect rect = new Rect((int) faceRect.x, (int) faceRect.y, (int) faceRect.x + (int) faceRect.width, (int) faceRect.y + (int) faceRect.height);

        if (!isWithinConstraints(rect, faceConstraint)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
        }

        // A yaw of exactly 15 passes. Example: yaw 20 gives FACE_ROTATED_RIGHT and yaw -16 gives
        // FACE_ROTATED_LEFT.
        if (Math.abs(yaw) > 15.0F) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] decoded = new Object[1];
            decodeString("", 64998 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), decoded);
            Timber.v(((String) decoded[0]).intern(), yaw);
            if (yaw > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT);
            } else {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT);
            }
        }

        // Roll uses the opposite sign rule from yaw: a positive roll above 15 maps to
        // FACE_TILTED_LEFT.
        if (Math.abs(roll) > 15.0F) {
            Object[] decoded = new Object[1];
            decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 31981, decoded);
            Timber.v(((String) decoded[0]).intern(), roll);
            if (roll > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT);
            } else {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT);
            }
        }

        FaceProcessingUtils.FaceLandmarksState faceLandmarksState = FaceUtils.getLandmarkState(incodeFace);
        // Recognition landmarks are needed before attributes can be computed from them.
        if (!faceLandmarksState.recognitionLandmarksDetected()) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS);
        }

        // Attributes are computed once and reused by the next three checks. The first enabled
        // check that fails decides the state, in the order lenses, mask, closed eyes.
        FaceAttributes detectedAttributes = presenter.detectFaceAttributes(recogManager, detectionData.bitmap, faceLandmarksState);

        if (lensesCheckEnabled && presenter.faceHasLenses(detectedAttributes)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED);
        }
        if (maskCheckEnabled && presenter.faceHasMask(detectedAttributes)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED);
        }
        if (eyesCheckEnabled && presenter.faceHasClosedEyes(detectedAttributes, faceLandmarksState)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.EYES_CLOSED);
        }

        Object[] decoded = new Object[1];
        decodeString("", 5333 - TextUtils.indexOf("", "", 0), decoded);
        Timber.d(((String) decoded[0]).intern(), faceRect.width, faceRect.height);

        // This first crop only checks the face state on the detection bitmap. Any state other than
        // FACE_DETECTED is returned unchanged.
        FaceProcessingUtils.FaceProcessingState detectWithCaptureResult = new MagicCrop(faceLandmarksState, detectionData.bitmap, false, minFaceWidth).checkFaceState();
        if (detectWithCaptureResult != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            return Something.empty(detectWithCaptureResult);
        }

        // The second crop, built with the flag set to true, gives the image for the brightness and
        // blur checks and the crop rect passed on to the next stages.
        MagicCrop magicCrop = new MagicCrop(faceLandmarksState, bitmap, true, minFaceWidth);

        if (presenter.isTooDark(magicCrop.getCroppedBitmap(), 0)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        }

        if (presenter.isBlurred(magicCrop.getCroppedBitmap())) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.BLURRED_CROP);
        }

        // The capture event is sent only for frames that passed every check above.
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_CAPTURE, Modules.VIDEO_ONBOARDING,
                repository.getCurrentScreenName());
        detectionData.face = incodeFace;
        detectionData.faceLandmarksState = faceLandmarksState;
        // Only this path builds a result with detection data; hasDetection later drops any result
        // whose cropRect is null.
        return Something.from(detectionData,
                (Rect) MagicCrop.readCropRect(new Object[]{magicCrop}, -1210462463, 1210462463,
                        System.identityHashCode(magicCrop)),
                FaceProcessingUtils.FaceProcessingState.FACE_DETECTED);
    }

    private ScanResult processSomething(Something something) throws Exception {
        // The first two keys sum to 2, so dispatch runs processDetection; the identity hash as
        // third key does not change the choice.
        return (ScanResult) dispatch(new Object[]{this, something}, 1974032814, -1974032812,
                System.identityHashCode(this));
    }

    private static Object processDetection(Object[] args) {
        Selfie selfie = (Selfie) args[0];
        Something something = (Something) args[1];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) something.data;
        return selfie.uploadOrSave(detectionData);
    }

    private static boolean isMatchFailureOrEmpty(ResponseAddFace faceInfo) {
        // A null response counts as not flagged in this predicate and in isEmptyFace and
        // isUnusable.
        if (faceInfo == null) {
            return false;
        }
        return faceInfo.getErrorCode() == ErrorUtils.matchError();
    }

    private static boolean isEmptyFace(ResponseAddFace faceInfo) {
        if (faceInfo == null) {
            return false;
        }
        return faceInfo.getErrorCode() == ErrorUtils.flagError();
    }

    private boolean blurLimitReached() {
        // True only at exactly three counted attempts.
        return blurCount == 3;
    }

    private ScanResult uploadOrSave(FaceProcessingUtils.DetectionData detectionData) {
        uploadSucceeded = true;
        // In capture-only mode the circle outline is hidden; otherwise the processing message is
        // shown while the upload runs.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            view.hideCircleCameraOutline();
        } else {
            view.setSelfieUIState(UiState.PROCESSING, R.string.onboard_sdk_video_selfie_feedback_selfie_processing);
        }

        // Face-match mode saves the full frame, not the crop, once more under a second name before
        // the common save below.
        if (faceMatchMode) {
            Object[] decoded = new Object[1];
            decodeString("", 56591 - (ViewConfiguration.getPressedStateDuration() >> 16), decoded);
            BitmapUtils.saveBitmapToFile(detectionData.bitmap, repository.getImagesDirectory(), ((String) decoded[0]).intern());
        }
        Object[] decoded = new Object[1];
        decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9059, decoded);
        BitmapUtils.saveBitmapToFile(detectionData.bitmap, repository.getImagesDirectory(), ((String) decoded[0]).intern());

        // Capture-only mode makes no network call: it may train the template and succeeds at once.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            saveTemplate(detectionData);
            return ScanResult.SUCCESS;
        } else {
            EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS,
                    Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());
            // blockingFirst holds the detection scheduler thread until the upload, the optional
            // process call and any retry timer finish. The first onErrorReturn turns upload
            // failures into an error response so uploadFace still runs. The second catches
            // failures from the later stages.
            return repository.addFaceVideoSelfie(BitmapUtils.getBase64FromBitmap(detectionData.bitmap), FaceProcessingUtils.getFaceScores(detectionData), faceMatchMode)
                    .onErrorReturn(this::onUploadError)
                    .flatMap(this::uploadFace)
                    .map(scanResult -> processUploadResult(detectionData, scanResult))
                    .onErrorReturn(this::handleError)
                    .blockingFirst();
        }
    }

    private Observable<ScanResult> uploadFace(ResponseAddFace face) {
        // Set false by onUploadError for a lost connection, which was already shown to the user
        // there.
        if (!uploadSucceeded) {
            return Observable.just(ScanResult.ERROR);
        }
        // Stored before the checks below, which change the code on this same object, so
        // showDoneStateWithError sees the final code.
        pendingFace = face;

        // A ratio of 0.0 is neither -1 nor at least 0.5, so checkFace returns false and the score
        // never blocks processing.
        if (!scoreEnabled) {
            face.setRatioA(0.0);
        }

        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED,
                Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

        // Attempts count toward the limit only while connected.
        if (ConnectivityInterceptor.isConnected(view.getContext())) {
            blurCount++;
        }

        // In this else-if chain only the first enabled condition that holds sets a code: lenses
        // set flagError, mask conditionError, closed eyes attributeError, spoof matchError. The
        // lenses result comes from ResponseAddFace.dispatch with keys that sum to 1.
        if (lensesCheckEnabled && (Boolean) ResponseAddFace.dispatch(new Object[]{face}, -1819029028,
                1819029029, System.identityHashCode(face))) {
            face.setCode(ErrorUtils.flagError());
        } else if (maskCheckEnabled && face.isMasked()) {
            face.setCode(ErrorUtils.conditionError());
        } else if (eyesCheckEnabled && face.isChecked()) {
            face.setCode(ErrorUtils.attributeError());
        } else if (spoofCheckEnabled && face.isSpoofDetected()) {
            face.setCode(ErrorUtils.matchError());
        }

        if (shouldProcessFace(face)) {
            // The server processing result goes to processFace, which decides between success,
            // error and retry.
            return repository.processFaceVideoSelfie(faceMatchMode).flatMap(result -> processFace(face, result));
        }
        // The message comes from the error code set above, and the step then retries after the
        // timer.
        view.setSelfieUIState(UiState.ERROR, ErrorUtils.getErrorMessage(face.getErrorCode()));
        return scheduleRetry();
    }

    private ResponseAddFace onUploadError(Throwable t) throws Exception {
        // Only a connectivity failure marks the upload as failed and shows the network message.
        if (t instanceof NoConnectivityException) {
            Object[] decoded = new Object[1];
            decodeString("", 10708 - TextUtils.indexOf("", '0'), decoded);
            Timber.e(t, ((String) decoded[0]).intern());
            uploadSucceeded = false;
            view.showNoNetworkMessage(VideoSelfieScanState.SELFIE);
            view.setSelfieUIState(UiState.ERROR, R.string.onboard_sdk_video_selfie_feedback_no_network);
        }

        ResponseAddFace errorFaceResult = new ResponseAddFace();
        // Every failure becomes a response carrying an error code derived from the throwable. For
        // other failures uploadFace runs its normal checks against that code.
        errorFaceResult.setCode(ErrorUtils.getErrorCode(t));

        return errorFaceResult;
    }

    private static boolean isUnusable(ResponseAddFace faceInfo) {
        if (faceInfo == null) {
            return false;
        }

        return faceInfo.getErrorCode() == ErrorUtils.conditionError();
    }

    @SuppressWarnings("unchecked")
    private ObservableSource<ScanResult> processFace(ResponseAddFace face, ResponseProcessFace result) throws Exception {
        // The keys sum to 3, so dispatch runs handleProcessResult.
        return (ObservableSource<ScanResult>) dispatch(new Object[]{this, face, result}, 313837950, -313837947,
                System.identityHashCode(this));
    }

    private static Object handleProcessResult(Object[] args) {
        Selfie selfie = (Selfie) args[0];
        ResponseAddFace face = (ResponseAddFace) args[1];
        ResponseProcessFace result = (ResponseProcessFace) args[2];
        // Scores at or above the threshold succeed unless a flag remains. shouldProcessFace lets
        // flagged faces through only after the blur limit, so DONE_WITH_ERROR is reached only
        // then. Example: score 0.8 with a clear response gives SUCCESS.
        if (((Double) ResponseProcessFace.dispatch(new Object[]{result}, 981004661, -981004661,
                System.identityHashCode(result))).doubleValue() >= 0.6f) {
            boolean invalid = false;
            boolean unusable = false;

            if (selfie.lensesCheckEnabled && isEmptyFace(face)) {
                invalid = true;
            }

            if (selfie.maskCheckEnabled && isUnusable(face)) {
                unusable = true;
            }

            if (invalid || unusable || checkFace(face)) {
                return Observable.just(ScanResult.DONE_WITH_ERROR);
            }

            return Observable.just(ScanResult.SUCCESS);
        }

        EventUtils.sendEvent(selfie.repository, Event.VIDEO_SELFIE_FACE_ATTEMPT_FAILED,
                Modules.VIDEO_ONBOARDING, selfie.repository.getCurrentScreenName());

        Object[] decoded = new Object[1];
        decodeString("", 853 - View.resolveSize(0, 0), decoded);
        Timber.e(((String) decoded[0]).intern());

        // On the last counted attempt a failed match ends the step with SelfieNotMatchedException
        // instead of another retry.
        if (selfie.blurLimitReached()) {
            selfie.view.setSelfieUIState(UiState.WARNING, R.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
            selfie.view.onError(new SelfieNotMatchedException());
            return Observable.just(ScanResult.ERROR);
        }

        // A score still set to -1 or at least 0.5 shows the message for the error code; otherwise
        // the generic no-match message is shown.
        selfie.view.setSelfieUIState(UiState.ERROR, (checkFace(face) ?
                ErrorUtils.getErrorMessage(face.getErrorCode()) :
                R.string.onboard_sdk_video_selfie_feedback_selfie_no_match));
        return selfie.scheduleRetry();
    }

    private static boolean checkFace(ResponseAddFace faceInfo) {
        // The keys sum to 0, so dispatch falls through to isScoreRejected; the time value as third
        // key does not change the choice.
        return (Boolean) dispatch(new Object[]{faceInfo}, -865678210, 865678210, (int) System.currentTimeMillis());
    }

    // True when the score is unset (-1) or at least 0.5.
    private static Object isScoreRejected(Object[] args) {
        ResponseAddFace faceInfo = (ResponseAddFace) args[0];
        if (faceInfo.getRatioA() != -1.0 && !(faceInfo.getRatioA() >= 0.5)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private Observable<ScanResult> scheduleRetry() {
        // Observable.timer runs on the RxJava computation scheduler by default. retryScan then
        // resets the prompt and emits RETRY.
        return Observable.timer(1000, TimeUnit.MILLISECONDS).map(time -> retryScan(time));
    }

    private ScanResult processUploadResult(FaceProcessingUtils.DetectionData detectionData, ScanResult result) throws Exception {
        // Only a successful match trains the local template; DONE_WITH_ERROR and ERROR do not.
        if (result == ScanResult.SUCCESS) {
            saveTemplate(detectionData);
        }
        return result;
    }

    private void saveTemplate(FaceProcessingUtils.DetectionData detectionData) {
        if (trainOnDetect) {
            // A single FaceInfo with id 0 is built from the template id and data taken from the
            // detection.
            TemplateModel templateFromDetection = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), detectionData);
            FaceInfo faceInfo = new FaceInfo(0, templateFromDetection.getTemplateId(), templateFromDetection.getTemplate(), "");
            RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), java.util.Collections.singletonList(faceInfo));
        }
    }

    private static boolean hasDetection(Runnable cancel, Something detectionStateSomething) throws Exception {
        // The keys sum to 1, so dispatch runs checkDetection.
        return ((Boolean) dispatch(new Object[]{cancel, detectionStateSomething}, 2086986679, -2086986678, (int) System.currentTimeMillis())).booleanValue();
    }

    // Lets the frame through when a crop was found; otherwise runs the callback and drops it.
    private static Object checkDetection(Object[] args) {
        Runnable cancel = (Runnable) args[0];
        // The cancel callback runs for every frame dropped here.
        if (((Something) args[1]).cropRect != null) {
            return Boolean.TRUE;
        }
        cancel.run();
        return Boolean.FALSE;
    }

    // Picks the handler from the sum of the first two keys; the third key does not change the choice.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Worked example: 313837950 and -313837947 give a selector of 3, so handleProcessResult
        // runs. A selector outside 1 to 3, as from checkFace, runs isScoreRejected.
        int notFirst = ~first;
        int notSecond = ~second;
        int selector = first * -947 + second * 949 + (~(notSecond | third) | notFirst) * -948
                + ~(~third | (notFirst | notSecond)) * -948 + (first | notSecond) * 948;
        return selector != 1 ? selector != 2 ? selector != 3 ? isScoreRejected(args) : handleProcessResult(args)
                : processDetection(args) : checkDetection(args);
    }

    private static String decodeName(byte b, short s, int i) {
        // The result holds 1 - 3b bytes. The loop writes the running value, then adds the next
        // delta from encodedBytes, starting at index s + 5 because position is increased before
        // each read. With b = 0 it writes one byte and returns before reading the table.
        int value = i * 3 + 122;
        byte[] bytes = encodedBytes;
        int position = s + 4;
        int count = b * 3;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index = 0;
        if (bytes == null) {
            value = position + value;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            position++;
            if (index == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                return new String(result, 0);
            }
            byte delta = bytes[position];
            index = next;
            value += delta;
        }
    }

    // Decodes an obfuscated string through cipher methods loaded by reflection.
    private static void decodeString(String encoded, int key, Object[] out) {
        try {
            // Each character goes through a reflected transform that uses the shared state, is
            // unmasked by XOR and is stored as a long. A second pass narrows the longs to chars.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            state.key = (char) key;
            int length = chars.length;
            long[] decodedChars = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                char c = chars[index];
                Map methodCache = CipherLoader.methodCache;
                // Reflected methods are cached in CipherLoader.methodCache under integer keys, so
                // each class is loaded and looked up only once across all calls.
                Object transform = methodCache.get(-1776818412);
                if (transform == null) {
                    char classKey = (char) (37800 - (ViewConfiguration.getTouchSlop() >> 8));
                    int classOffset = 669 - (android.os.Process.myPid() >> 22);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class cipherClass = (Class) CipherLoader.loadClass(classKey, classOffset,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 74);
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    transform = cipherClass.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), int.class,
                            Object.class, Object.class);
                    methodCache.put(-1776818412, transform);
                }
                long value = (Long) ((Method) transform).invoke(null, new Object[]{(int) c, state, state});
                decodedChars[index] = value ^ (decodeMask ^ 0x5b061f33ee7c233bL);
                Object advance = methodCache.get(1807630302);
                if (advance == null) {
                    char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    advance = ((Class) CipherLoader.loadClass(classKey,
                            369 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 75))
                            .getMethod("", Object.class, Object.class);
                    methodCache.put(1807630302, advance);
                }
                ((Method) advance).invoke(null, new Object[]{state, state});
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                // Narrowing keeps only the low 16 bits of each decoded value.
                result[index] = (char) (int) decodedChars[index];
                Map methodCache = CipherLoader.methodCache;
                Object advance = methodCache.get(1807630302);
                if (advance == null) {
                    advance = ((Class) CipherLoader.loadClass((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 369,
                            75 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                    methodCache.put(1807630302, advance);
                }
                ((Method) advance).invoke(null, new Object[]{state, state});
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            // Reflection wraps exceptions in InvocationTargetException, so the cause is unwrapped
            // and rethrown without being declared.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked ones included, propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
