package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.r_2;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;
import ur.b_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    private static int stateCounter;
    private static int stateCounterNext;

    private ImageView previewImage;
    /**
     * Gates the BLURRED and TOO_DARK feedback in onDetectionResult.
     */
    private boolean warningShown;
    private Vibrator vibrator;
    private int retryCount;

    private wq.b_2 subscription;

    int blurThreshold;

    @Inject
    SelfiePresenter presenter;

    SelfieScan.Mode mode;

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    private wq.b_2 introSubscription;

    private final b_2<Object> eventSubject = b_2.f();

    /**
     * the state reported by the previous detection result
     */
    private FaceProcessingUtils.FaceProcessingState currentFaceState = FaceProcessingUtils.FaceProcessingState.NO_FACE;

    private SelfieScanResult lastResult = null;
    private boolean feedbackShown = false;
    private boolean blurWarning = false;

    @Override
    public void onCameraStreamingStartedConditionally() {
        int i = stateCounter + 7;
        stateCounterNext = i % 128;
        int i1 = i % 2;
        super.onCameraStreamingStartedConditionally();
        // Detection, the camera-opened event, timers and view setup run only when
        // canStartFaceDetection allows it. super runs first in every case.
        if (canStartFaceDetection()) {
            int i2 = stateCounter + 31;
            stateCounterNext = i2 % 128;
            int i3 = i2 % 2;
            startFaceDetection();
            EventUtils.sendCameraOpenedEvent(getRepo(), Event.CAMERA_SELFIE, getModule(), getScreenName(), Integer.valueOf(cameraWidth), Integer.valueOf(cameraHeight), Boolean.valueOf(CameraPreviewUtils.isFrontCamera(camera)));
            restartIdleTimer();
            setupCameraViews();
            startIntroTimer();
            View view = binding.cameraOverlay;
            if (view != null) {
                // 4 is View.INVISIBLE, so the overlay keeps its layout space while hidden.
                view.setVisibility(4);
            }
            talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_camera_activated);
        }
        // Runs whether or not detection started, so the presenter's minimum face width follows
        // every preview start.
        CameraPreviewUtils.updateMinFaceWidth(binding.faceFrame, cameraPreviewSize, this.presenter::setMinFaceWidth);
    }

    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState faceState) {
        int offset = TextUtils.indexOf("", '0', 0, 0) + 431;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 21;
        char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        buildString(offset, length, seed, decoded);
        Timber.i(((String) decoded[0]).intern(), faceState);
        int i2;
        switch (faceState) {
            case FACE_DETECTED:
                onFaceFound();
                cancelCaptureTimer();
                resetFeedbackViews();
                // Capture timer, detected feedback, animation and vibration start only when the
                // face is newly detected, not on each repeated FACE_DETECTED result.
                if (this.currentFaceState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    startCaptureTimer();
                    showFaceDetectedFeedback();
                    showDetectingAnimation();
                    HapticFeedbackUtils.vibrate(this.vibrator, true);
                }
                break;
            case FACE_TILTED:
            case FACE_SLOPED: {
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_face_tilted, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_tilted);
                i2 = stateCounterNext + 123;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case FACE_ROTATED_LEFT: {
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_face_rotated_left, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_rotated_left);
                i2 = stateCounter + 55;
                stateCounterNext = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case FACE_ROTATED_RIGHT: {
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_face_rotated_right, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_rotated_right);
                i2 = stateCounterNext + 67;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case TOO_FAR_FACE:
                // Distance problems also reset face tracking, unlike pose, occlusion and
                // multiple-face problems, which keep the tracked face.
                resetFaceTracking();
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_face_too_far, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_too_far);
                break;
            case TOO_CLOSE_FACE:
                resetFaceTracking();
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_face_too_close, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_too_close);
                break;
            case BLURRED:
                // Blur feedback depends on warningShown. While it is false, the capture timer and
                // feedback stay as they are.
                if (!warningShown) {
                    break;
                }
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_blurred_crop, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_blurred_crop);
                break;
            case ALIGN_FACE:
                resetFaceTracking();
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_align_face, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_align_face);
                break;
            case GLASSES:
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_remove_lenses, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_remove_lenses);
                break;
            case FACE_MASK:
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_face_mask_detected, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_mask_detected);
                break;
            case EYES_CLOSED:
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_open_eyes, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_open_eyes);
                break;
            case HEADCOVER: {
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_remove_head_cover, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_remove_head_cover);
                i2 = stateCounterNext + 23;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case MULTIPLE_FACES_DETECTED:
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_multiple_faces_detected, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_multiple_faces_detected);
                break;
            // The field starts as NO_FACE, so NO_FACE results before any other state change
            // nothing, and repeated NO_FACE results run this block only once.
            case NO_FACE:
                if (this.currentFaceState != FaceProcessingUtils.FaceProcessingState.NO_FACE) {
                    int i3 = stateCounterNext + 105;
                    stateCounter = i3 % 128;
                    ImageView outline;
                    int visibility;
                    if (i3 % 2 != 0) {
                        cancelCaptureTimer();
                        showFeedbackAnimationProgress();
                        binding.progressView.setVisibility(1);
                        outline = binding.faceOutline;
                        visibility = 3;
                    } else {
                        cancelCaptureTimer();
                        showFeedbackAnimationProgress();
                        binding.progressView.setVisibility(0);
                        outline = binding.faceOutline;
                        visibility = 4;
                    }
                    outline.setVisibility(visibility);
                    resetFeedbackViews();
                    restartIdleTimer();
                }
                break;
            case FACE_OUT_OF_BOUNDS:
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_feedback_align_face, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_align_face);
                break;
            case PREPARING_FOR_UPLOAD:
                // The event is sent on the calling thread. Only the progress view change is posted
                // to the UI thread.
                EventUtils.sendEvent(getRepo(), Event.SELFIE_UPLOAD_PROGRESS, Modules.SELFIE, getScreenName());
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        showUploadProgress();
                    }
                });
                break;
            // The device-check results do not cancel the capture timer. They only replace the
            // feedback.
            case NOT_OPERATIONAL_BY_JAIL_ROOT_CHECK:
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_face_scan_not_operational, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_scan_not_operational);
                break;
            case OPERATIONAL_BY_JAIL_ROOT_CHECK:
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_face_scan_get_ready, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_get_ready);
                HapticFeedbackUtils.vibrate(this.vibrator, true);
                showRotatingAnimation(binding.borderView, R.drawable.onboard_sdk_get_ready_borders);
                break;
            case POOR_IMAGE_QUALITY:
                cancelCaptureTimer();
                resetFeedbackViews();
                showFeedback(R.string.onboard_sdk_face_scan_low_image_quality, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_low_image_quality);
                break;
            case TOO_DARK:
                // Like BLURRED, darkness feedback is shown only once warningShown is set.
                // Otherwise the result changes nothing.
                if (this.warningShown) {
                    int i3 = stateCounter + 85;
                    stateCounterNext = i3 % 128;
                    int i4 = i3 % 2;
                    cancelCaptureTimer();
                    resetFeedbackViews();
                    showFeedback(R.string.onboard_sdk_face_scan_warn_selfie_too_dark, false);
                    talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_too_dark);
                }
                break;
            default:
                break;
        }
        // This must stay the last step. The transition checks for FACE_DETECTED and NO_FACE read
        // it as the previous result, and every state is recorded, including ignored BLURRED and
        // TOO_DARK results.
        this.currentFaceState = faceState;
    }

    @Override
    public void onEnrollComplete(double score, Boolean quality, String qualityResilient, String minimum, int code, int message, int resId, ErrorUtils.ErrorFeedbackAnimation animation) {
        int i = stateCounterNext + 123;
        stateCounter = i % 128;
        int i2 = i % 2;
        boolean isScoreAcceptable = isScoreAcceptable(score);
        // A nonzero code reports the result even when the score is too low. Only a low score with
        // code 0 goes to saveEnrollment.
        if (isScoreAcceptable || code != 0) {

            // The acceptability of the score is passed on, so a nonzero code with a low score can
            // be told apart from a success.
            onEnrollResult(quality, isScoreAcceptable, qualityResilient, minimum, code, message, resId, animation);
            int i3 = stateCounter + 95;
            stateCounterNext = i3 % 128;
            int i4 = i3 % 2;
        } else {
            saveEnrollment(score, quality, qualityResilient, minimum, code);
        }
    }

    @Override
    public void onEnrollError(int numberOfAttempt, int resId, ErrorUtils.ErrorFeedbackAnimation animation, int imageSrc) {
        int i = stateCounter + 87;
        stateCounterNext = i % 128;
        if (i % 2 == 0) {
            // The failed-attempt event is sent before the attempt number and feedback are handed
            // on.
            EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());
            dispatch(new Object[]{this, Integer.valueOf(numberOfAttempt), Integer.valueOf(resId), animation, Integer.valueOf(imageSrc)}, -580802975, 580802981, numberOfAttempt);
            int i2 = 86 / 0;
        } else {
            EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());
            dispatch(new Object[]{this, Integer.valueOf(numberOfAttempt), Integer.valueOf(resId), animation, Integer.valueOf(imageSrc)}, -580802975, 580802981, numberOfAttempt);
        }
    }

    @Override
    public void onFaceScanFailed(Throwable error) {
        // Any scan failure ends as an ERROR result that carries the throwable.
        presenter.publishResult(new SelfieScanResult(ResultCode.ERROR, error));
        int i = stateCounterNext + 105;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLoginComplete(boolean isOperational, boolean activityResult, Boolean imageQuality, String thumbnail, String faceImageId, FaceLoginResult faceLoginResult) {
        // prepareLogin runs first, then there is a one-second delay before completeLogin gets its
        // result. If prepareLogin throws, the error goes to the Timber handler and completeLogin
        // is not called for this login.
        this.subscription.a(r_2.just(new Object()).subscribeOn(tr.a_2.c()).observeOn(vq.a_2.a()).map(o -> prepareLogin(isOperational, activityResult, faceLoginResult, o)).delay(1L, TimeUnit.SECONDS).observeOn(vq.a_2.a()).subscribe(preparedResult -> completeLogin(isOperational, activityResult, imageQuality, thumbnail, faceImageId, preparedResult), Timber::g));
        int i = stateCounter + 125;
        stateCounterNext = i % 128;
        if (i % 2 == 0) {
            int i1 = 7 / 0;
        }
    }

    @Override
    public void onMaskCheckComplete(boolean ok, String info, String error) {
        int i = stateCounterNext + 19;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // The mask check outcome picks between two dispatch targets. info and error are passed on
        // either way.
        if (ok) {
            i1 += 7;
            stateCounterNext = i1 % 128;
            if (i1 % 2 == 0) {
                dispatch(new Object[]{this, info, error}, 385858541, -385858540, System.identityHashCode(this));
                int i2 = 63 / 0;
            } else {
                dispatch(new Object[]{this, info, error}, 385858541, -385858540, System.identityHashCode(this));
            }
            return;
        }
        dispatch(new Object[]{this, info, error}, -1116983752, 1116983755, System.identityHashCode(this));
        int i2 = stateCounter + 83;
        stateCounterNext = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onPreviewLayoutChanged(int cameraPreviewWidth, int cameraPreviewHeight, int cameraPreviewRotationRelativeToScreen, int previewRatio) {
        super.onPreviewLayoutChanged(cameraPreviewWidth, cameraPreviewHeight, cameraPreviewRotationRelativeToScreen, previewRatio);
        // Limit the face to the part of the scaled preview that the container shows
        int scaledHeight = (int) (cameraPreviewHeight * ((float) binding.previewContainer.getWidth() / cameraPreviewWidth));
        // Both halvings use integer division before the float division below, so odd differences
        // lose half a pixel.
        int top = (scaledHeight - binding.previewContainer.getHeight()) / 2;
        int bottom = (binding.previewContainer.getHeight() + scaledHeight) / 2;
        float height = scaledHeight;
        // The vertical bounds become fractions of the scaled height: 120 / 1440 ≈ 0.083 and 1320 /
        // 1440 ≈ 0.917 in the example. Horizontal bounds are always 0.2 to 0.8. When the container
        // is taller than the scaled preview, top is negative and bottom / height exceeds 1.
        setFacePositionConstraint(new FacePositionConstraint(0.2f, top / height, 0.8f, bottom / height));
        int i = stateCounter + 5;
        stateCounterNext = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSelfieCaptureComplete(String imagePath, String faceImageId) {
        // Only the motion status, image path and face image id come from this capture. The
        // remaining arguments are fixed null, -1.0 and 0 values.
        publishSelfieResult(new DeviceStats(presenter.getMotionStatus()), (Boolean) null, (Boolean) null, -1.0d, (Boolean) null, imagePath, faceImageId, 0, (FaceLoginResult) null);
        int i = stateCounterNext + 27;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

}
