package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import io.reactivex.r_2;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ur.b_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {
    private static final int encodedStringOffset = 0;
    private static byte[] encodedStringBytes = null;
    private static int sequenceA;
    private static int sequenceB;
    private static char[] themeConfigurationChars;
    private static long recognitionThresholdValue;
    /**
     * Both counters stay in 0..127, because they start at 0 and 1 and every update stores a
     * non-negative sum modulo 128.
     */
    private static int themeConfigIndex;
    private static int recognitionThresholdIndex;

    static {
        initStatics();
        sequenceA = 0;
        sequenceB = 1;
        themeConfigIndex = 0;
        recognitionThresholdIndex = 1;
        loadStatics();
        Color.blue(0);
        TextUtils.getTrimmedLength("");
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myTid();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.normalizeMetaState(0);
        android.os.Process.myPid();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        android.os.Process.myTid();
        Color.rgb(0, 0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", "", 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        View.getDefaultSize(0, 0);
        AndroidCharacter.getMirror('0');
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        SystemClock.uptimeMillis();
        ViewConfiguration.getDoubleTapTimeout();
        View.resolveSizeAndState(0, 0, 0);
        MotionEvent.axisFromString("");
        TextUtils.indexOf("", '0', 0);
        ImageFormat.getBitsPerPixel(0);
        KeyEvent.keyCodeFromString("");
        SystemClock.elapsedRealtimeNanos();
        SystemClock.elapsedRealtimeNanos();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getDoubleTapTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TypedValue.complexToFloat(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myPid();
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getTouchSlop();
        SystemClock.currentThreadTimeMillis();
        SystemClock.uptimeMillis();
        AudioTrack.getMinVolume();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        SystemClock.uptimeMillis();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getScrollBarSize();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getPressedStateDuration();
        // recognitionThresholdIndex is 1 here, so step is 48 and themeConfigIndex starts at 48.
        int step = recognitionThresholdIndex + 47;
        themeConfigIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 16 / 0;
        }
    }

    SelfieScan.Mode scanMode;
    @Inject
    SelfiePresenter presenter;
    int idBlurThreshold;
    OnboardSdkActivitySelfieCircleCameraBinding binding;
    private final b_2<Object> exitConfirmationSubject = b_2.f();
    private FaceProcessingUtils.FaceProcessingState faceProcessingState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    /**
     * Null means no exit-confirmation result is stored yet, and isScanPending depends on that.
     */
    private SelfieScanResult exitConfirmationResult = null;
    private boolean localizationFlag = false;
    private boolean idBlurFlag = false;
    private boolean idGlareEnabled;
    private Vibrator vibrator;
    private wq.c_2 themeDialogOption;
    private wq.b_2 delayedIntroDisposable;
    private wq.b_2 recognitionDisposable;
    private wq.b_2 spoofDisposable;
    private int delayedIntroScreenState;
    private ImageView commonConfigView;

    /**
     * Output is 2 * startIndex + 1 bytes, each a running sum of source bytes read from index
     * encodingKey + 5 onward; for example, startIndex 3 gives 7 bytes. The int-argument String
     * constructor maps each byte to one char in 0..255.
     */
    private static String decodeEncodedString(short encodingKey, short bytesToSkip, short startIndex) {
        int length = startIndex * 2;
        int currentByte = 98 - bytesToSkip * 4;
        int baseOffset = encodingKey + 4;
        byte[] source = encodedStringBytes;
        byte[] decodedBytes = new byte[length + 1];
        int sourceIndex = -1;

        if (source == null) {
            currentByte += length;
            sourceIndex = -1;
        }
        while (true) {
            sourceIndex++;
            baseOffset++;
            decodedBytes[sourceIndex] = (byte) currentByte;
            if (sourceIndex == length) {
                return new String(decodedBytes, encodedStringOffset);
            }
            currentByte = source[baseOffset] + currentByte;
        }
    }

    /**
     * The retry action captures this activity and restarts the scan when the no-network snackbar's
     * retry is pressed.
     */
    private void setupNoNetworkRetry() {
        int step = themeConfigIndex + 45;
        recognitionThresholdIndex = step % 128;
        if (step % 2 == 0) {
            SelfieActivity activity = this;
            setNoNetworkSnackbarRetryAction(() -> activity.restartScan());
            throw null;
        }
        SelfieActivity activity = this;
        setNoNetworkSnackbarRetryAction(() -> activity.restartScan());
    }

    /**
     * The overlay, frame and content always become visible, but the camera controls appear only
     * when isScanSuccess is true.
     */
    private void showSelfieOverlay(boolean isScanSuccess) {
        int step = recognitionThresholdIndex + 43;
        themeConfigIndex = step % 128;
        showControl: {
            if (step % 2 != 0) {
                binding.selfieOverlay.setVisibility(View.VISIBLE);
                if (!isScanSuccess) {
                    break showControl;
                }
            } else {
                binding.selfieOverlay.setVisibility(View.VISIBLE);
                if (!isScanSuccess) {
                    break showControl;
                }
            }
            cameraControlView.setVisibility(View.VISIBLE);
            int nextStep = recognitionThresholdIndex + 83;
            themeConfigIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        binding.overlayFrame.setVisibility(View.VISIBLE);
        binding.overlayContent.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps these views' space, so the overlay layout does not
        // shift when they hide.
        binding.faceGuide.setVisibility(View.INVISIBLE);
        binding.scanProgress.setVisibility(View.INVISIBLE);
        binding.maskIndicator.setVisibility(View.INVISIBLE);

        commonConfigBuilder(binding.statusIcon);
        binding.feedbackText.setText(getSpoofMessageId());

        resetIdBlurState();

        int lastStep = recognitionThresholdIndex + 107;
        themeConfigIndex = lastStep % 128;
        if (lastStep % 2 != 0) {
            throw null;
        }
    }

    // The switch selector below always reduces to keyA + keyB.
    public static Object dispatch(Object[] args, int keyA, int keyB, int hash) {
        int notKeyA = ~keyA;
        int notKeyB = ~keyB;
        Object result = null;
        boolean exceedsThreshold = true;
        switch (keyA * -661 + keyB * -661 + (~hash | ~(notKeyA | notKeyB)) * 1324 + (~(hash | keyB) | ~(keyA | hash)) * -1324
                + (~(keyA | notKeyB) | ~(keyB | notKeyA)) * 662) {
            case 1:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    String firstText = (String) args[1];
                    String secondText = (String) args[2];
                    // Prepares, waits one second, then finishes with the two texts. The observeOn
                    // after the delay puts the finish step back on the same scheduler as the
                    // prepare step. The subscription is handed to spoofDisposable.
                    activity.spoofDisposable.a(r_2.just(new Object()).subscribeOn(tr.a_2.c())
                            .observeOn(vq.a_2.a()).map(item -> activity.prepareShortDelay(item))
                            .delay(1L, TimeUnit.SECONDS).observeOn(vq.a_2.a())
                            .subscribe(item -> activity.finishShortDelay(firstText, secondText, item), timber.log.a_2::g));
                    int step = recognitionThresholdIndex + 33;
                    themeConfigIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 2:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    double score = ((Number) args[1]).doubleValue();
                    Boolean extraFlag = (Boolean) args[2];
                    String firstText = (String) args[3];
                    String secondText = (String) args[4];
                    int count = ((Number) args[5]).intValue();
                    Object extra = args[6];
                    DeviceStats stats = new DeviceStats(activity.presenter.getMotionStatus());
                    // A score of exactly 0.5 does not exceed the threshold, and at or below it
                    // exceedsThreshold is always false.
                    if (score > 0.5) {
                        int step = recognitionThresholdIndex + 83;
                        themeConfigIndex = step % 128;
                        if (step % 2 != 0) {
                            exceedsThreshold = false;
                        }
                    } else {
                        exceedsThreshold = false;
                    }
                    // The result is built with a -1.0 score and null in the second and last slots,
                    // so the raw score only feeds the boolean.
                    activity.processScanResult(stats, null, Boolean.valueOf(exceedsThreshold), -1.0, extraFlag, firstText,
                            secondText, count, null);
                    int step = themeConfigIndex + 9;
                    recognitionThresholdIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 3:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    String firstText = (String) args[1];
                    String secondText = (String) args[2];
                    // Same chain as case 1, but with a two-second delay and the long-delay
                    // handlers.
                    activity.spoofDisposable.a(r_2.just(new Object()).subscribeOn(tr.a_2.c())
                            .observeOn(vq.a_2.a()).map(item -> activity.prepareLongDelay(item))
                            .delay(2L, TimeUnit.SECONDS).observeOn(vq.a_2.a())
                            .subscribe(item -> activity.finishLongDelay(firstText, secondText, item), timber.log.a_2::g));
                    int step = recognitionThresholdIndex + 49;
                    themeConfigIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 4:
                result = applyScanState(args);
                break;
            case 5:
                {
                    FaceProcessingUtils.DetectionData reference = (FaceProcessingUtils.DetectionData) args[0];
                    FaceProcessingUtils.DetectionData candidate = (FaceProcessingUtils.DetectionData) args[1];
                    int step = recognitionThresholdIndex + 125;
                    int counter = step % 128;
                    themeConfigIndex = counter;
                    int parity = step % 2;
                    // Spacing is leftEye.x minus rightEye.x, a signed value, so the ratio is
                    // positive only when both faces have their eyes in the same left/right order.
                    Face candidateFace = candidate.face;
                    if (parity != 0) {
                        float eyeDistance = candidateFace.leftEye.x - candidateFace.rightEye.x;
                        Face referenceFace = reference.face;
                        if (!(eyeDistance % (referenceFace.leftEye.x - referenceFace.rightEye.x) > 1.4)) {
                            result = Boolean.FALSE;
                            break;
                        }
                    } else {
                        float eyeDistance = candidateFace.leftEye.x - candidateFace.rightEye.x;
                        Face referenceFace = reference.face;
                        // Passes only when the candidate's horizontal eye spacing is more than 1.4
                        // times the reference's. With the reference eyes 100 px apart, 150 px
                        // gives 1.5 and TRUE, while 140 px gives exactly 1.4 and FALSE. This is
                        // float division, so a zero reference spacing yields Infinity or NaN
                        // instead of throwing, and NaN fails the comparison and gives FALSE.
                        if (!(eyeDistance / (referenceFace.leftEye.x - referenceFace.rightEye.x) > 1.4)) {
                            result = Boolean.FALSE;
                            break;
                        }
                    }
                    counter += 121;
                    recognitionThresholdIndex = counter % 128;
                    int nextParity = counter % 2;
                    result = Boolean.TRUE;
                    break;
                }
            case 6:
                {
                    Object[] animationArgs = new Object[2];
                    SelfieActivity activity = (SelfieActivity) args[0];
                    int titleRes = ((Number) args[1]).intValue();
                    int messageRes = ((Number) args[2]).intValue();
                    ErrorUtils.ErrorFeedbackAnimation animation = (ErrorUtils.ErrorFeedbackAnimation) args[3];
                    int attemptsLeft = ((Number) args[4]).intValue();
                    // Face detection is stopped and the device vibrates before any of the error
                    // layout is changed.
                    activity.stopFaceDetection();
                    HapticFeedbackUtils.vibrate(activity.vibrator, false);
                    OnboardSdkActivitySelfieCircleCameraBinding binding = activity.binding;
                    animationArgs[0] = activity;
                    animationArgs[1] = animation;
                    binding.faceGuide.setVisibility(View.INVISIBLE);
                    activity.prepareErrorState();
                    activity.updateErrorLayout();
                    // The two keys sum to 0, which matches no case, so this runs the default
                    // branch. That branch shows or hides errorAnimation for the given animation
                    // and re-anchors errorContent before the title and message are filled in.
                    dispatch(animationArgs, -1803532129, 1803532129, System.identityHashCode(activity));
                    activity.binding.errorTitle.setText(titleRes);
                    activity.binding.errorMessage.setText(messageRes);
                    activity.binding.errorLayout.setVisibility(View.VISIBLE);
                    OnboardSdkActivitySelfieCircleCameraBinding attemptsBinding = activity.binding;
                    IncodeTextView attemptsText = attemptsBinding.attemptsText;
                    View attemptsButton = attemptsBinding.attemptsButton;
                    // Zero still shows the counter and retry button, using the plural form for
                    // zero. Only a negative count hides both, with GONE so they take no layout
                    // space.
                    if (attemptsLeft >= 0) {
                        int step = themeConfigIndex + 125;
                        recognitionThresholdIndex = step % 128;
                        int parity = step % 2;
                        attemptsText.setText(activity.getResources()
                                .getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_face_scan_attempts_remaining,
                                attemptsLeft, Integer.valueOf(attemptsLeft)));
                        attemptsText.setVisibility(View.VISIBLE);
                        attemptsButton.setVisibility(View.VISIBLE);
                        attemptsButton.setOnClickListener(view -> onAttemptsViewClicked(activity, view));
                        int nextStep = recognitionThresholdIndex + 51;
                        themeConfigIndex = nextStep % 128;
                        int nextParity = nextStep % 2;
                        break;
                    }
                    attemptsText.setVisibility(View.GONE);
                    attemptsButton.setVisibility(View.GONE);
                    break;
                }
            case 7:
                result = applyCaptureState(args);
                break;
            case 8:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    // The second argument is returned unchanged, and this case only switches the
                    // screen into the mask-check-failed state.
                    result = args[1];
                    int step = recognitionThresholdIndex + 79;
                    themeConfigIndex = step % 128;
                    if (step % 2 != 0) {
                        activity.prepareErrorState();
                        activity.showFeedbackMessage(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed, true,
                                com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
                    } else {
                        activity.prepareErrorState();
                        activity.showFeedbackMessage(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed, false,
                                com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
                    }
                    // Makes visible the mask indicator that showSelfieOverlay hides.
                    activity.binding.maskIndicator.setVisibility(View.VISIBLE);
                    activity.updateTextWithFade(activity.binding.feedbackText,
                            com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed,
                            com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
                    activity.updateErrorLayout();
                    break;
                }
            case 9:
                result = playErrorAnimation(args);
                break;
            case 10:
                result = applyDetectionState(args);
                break;
            case 11:
                result = applyResultState(args);
                break;
            case 12:
                result = applyOverlayState(args);
                break;
            case 13:
                {
                    SelfieActivity activity = (SelfieActivity) args[0];
                    // A new listener is added on every call and none is removed here, so running
                    // case 13 twice registers two listeners.
                    activity.binding.getRoot().getViewTreeObserver()
                            .addOnGlobalLayoutListener(new SelfieActivity$1(activity));
                    int step = recognitionThresholdIndex + 29;
                    themeConfigIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 14:
                {
                    CameraActivity activity = (SelfieActivity) args[0];
                    int step = themeConfigIndex + 3;
                    recognitionThresholdIndex = step % 128;
                    int parity = step % 2;
                    // Only makes the camera controls visible, and the counter steps around it do
                    // not touch the view.
                    activity.cameraControlView.setVisibility(View.VISIBLE);
                    int nextStep = themeConfigIndex + 17;
                    recognitionThresholdIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            case 15:
                result = applyGuideState(args);
                break;
            default:
                {
                    // Expects args of {SelfieActivity, ErrorFeedbackAnimation or null}, and a null
                    // animation hides the animation view with GONE.
                    SelfieActivity activity = (SelfieActivity) args[0];
                    ErrorUtils.ErrorFeedbackAnimation animation = (ErrorUtils.ErrorFeedbackAnimation) args[1];
                    int step = themeConfigIndex + 59;
                    int counter = recognitionThresholdIndex = step % 128;
                    int parity = step % 2;
                    if (animation != null) {
                        int nextStep = counter + 3;
                        themeConfigIndex = nextStep % 128;
                        int nextParity = nextStep % 2;
                        // The keys sum to 9, so this call goes to case 9 (playErrorAnimation)
                        // before errorAnimation is reset and shown.
                        dispatch(new Object[]{activity, animation}, -887559319, 887559328,
                                System.identityHashCode(activity));
                        activity.binding.errorAnimation.resetAnimation();
                        activity.binding.errorAnimation.setVisibility(View.VISIBLE);
                        int lastStep = themeConfigIndex + 65;
                        recognitionThresholdIndex = lastStep % 128;
                        int lastParity = lastStep % 2;
                    } else {
                        activity.binding.errorAnimation.setVisibility(View.GONE);
                    }
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.n(activity.binding.errorLayout);
                    // Reads back the visibility set just above. With no animation, errorContent
                    // hangs from the parent's top (ConstraintSet TOP = 3, PARENT_ID = 0) with bias
                    // 0.5. Otherwise it sits below animationContainer (BOTTOM = 4) with bias 0.1.
                    if (activity.binding.errorAnimation.getVisibility() == View.GONE) {
                        constraintSet.connect(activity.binding.errorContent.getId(), 3, 0, 3);
                        constraintSet.M(activity.binding.errorContent.getId(), 0.5F);
                    } else {
                        constraintSet.connect(activity.binding.errorContent.getId(), 3,
                                activity.binding.animationContainer.getId(), 4);
                        constraintSet.M(activity.binding.errorContent.getId(), 0.1F);
                    }
                    constraintSet.i(activity.binding.errorLayout);
                    break;
                }
        }
        return result;
    }

    private void addLayoutListener() {
        // The keys sum to 1780241678 + (-1780241665) = 13, which selects case 13 and registers the
        // global layout listener on the root view.
        dispatch(new Object[]{this}, 1780241678, -1780241665, System.identityHashCode(this));
    }

    /**
     * Pending means no exit-confirmation result is stored and idBlurFlag is unset, and either one
     * being set ends the pending state.
     */
    private boolean isScanPending() {
        if (exitConfirmationResult == null && !idBlurFlag) {
            int step = themeConfigIndex + 113;
            recognitionThresholdIndex = step % 128;
            int parity = step % 2;
            return true;
        }
        int step = themeConfigIndex + 121;
        recognitionThresholdIndex = step % 128;
        int parity = step % 2;
        return false;
    }
}
