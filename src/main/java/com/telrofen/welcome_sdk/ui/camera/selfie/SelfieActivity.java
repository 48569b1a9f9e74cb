/*
 * Runs the selfie camera screen. Each face-detection state the presenter reports becomes on-screen
 * and spoken feedback. The login, mask-check, capture and enroll-continue flows reach
 * processScanResult, which builds a SelfieScanResult. Many private steps are reached only through
 * the static dispatch method, which chooses its case from the sum of its two int keys, so callers
 * and cases are linked by those number pairs alone. processScanResult publishes at once while the
 * activity runs; otherwise it parks the result in pendingResult, and onStart replays it two
 * seconds later. RxJava timers and delayed chains live in composite disposables that safeOnDestroy
 * disposes, and TextViews tagged by one dispatch case are skipped by later animated text updates.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.Observable;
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
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.results.ResultCode;
import timber.log.Timber;
import android.animation.ObjectAnimator;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import tracing.ClickTracer;
import java.lang.reflect.Method;
import java.util.Map;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import android.os.Bundle;
import android.widget.ProgressBar;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate;
import java.util.HashMap;
import android.graphics.PointF;
import android.view.ViewGroup;
import androidx.core.view.ViewKt;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.SelfieScanResultUtils;
import java.nio.ByteBuffer;

/**
 * Selfie capture screen. It copies the launch options from the intent into the presenter, runs the
 * base camera setup, and then wires the exit, shutter and streaming UI. Timers, the circular reveal
 * and on-screen text are driven from here, while the presenter supplies texts and motion status and
 * publishes the final result.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {
    private static int encodedStringOffset;
    private static byte[] encodedStringBytes = null;
    private static int sequenceA;
    private static int sequenceB;
    private static int themeConfigIndex;
    private static int recognitionThresholdIndex;

    static {
        // Both table setups run once, when the class is first loaded, before any instance exists
        // or any static method of this class can run.
        initEncodedState();
        sequenceA = 0;
        sequenceB = 1;
        themeConfigIndex = 0;
        recognitionThresholdIndex = 1;
        initCipherTable();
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
        int step = recognitionThresholdIndex + 47;
        themeConfigIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 16 / 0;
        }
    }

    SelfieScan.Mode scanMode;
    /**
     * Filled by the Dagger component built at the top of safeOnCreate; every presenter call in
     * this class expects that injection to have happened first.
     */
    @Inject
    SelfiePresenter presenter;
    int idBlurThreshold;
    /**
     * Assigned in setContentView from the inflated layout; every view access in this class goes
     * through it, so nothing may touch a view before that inflation.
     */
    OnboardSdkActivitySelfieCircleCameraBinding binding;
    /**
     * Each emission is a request to take a picture. safeOnCreate subscribes with a two-second
     * throttleFirst before capturePhoto, and onContinue is what feeds it.
     */
    private final PublishSubject<Object> exitConfirmationSubject = PublishSubject.create();
    private FaceProcessingUtils.FaceProcessingState faceProcessingState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    private boolean localizationFlag = false;
    private boolean idBlurFlag = false;
    private boolean idGlareEnabled;
    /**
     * Obtained in safeOnCreate through getSystemService and handed to HapticFeedbackUtils on a
     * newly detected face, on the get-ready state and on the enroll error card.
     */
    private Vibrator vibrator;
    private Disposable themeDialogOption;
    private CompositeDisposable delayedIntroDisposable;
    private CompositeDisposable recognitionDisposable;
    /**
     * Holds the mask-check result chains, the ideal-environment test, the onStart replay and the
     * throttled picture stream. Disposing it in safeOnDestroy cancels any of them still waiting on
     * a delay, so no result is published after that.
     */
    private CompositeDisposable spoofDisposable;
    private int delayedIntroScreenState;
    private ImageView commonConfigView;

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

    private void setupNoNetworkRetry() {
        int step = themeConfigIndex + 45;
        recognitionThresholdIndex = step % 128;
        if (step % 2 == 0) {
            SelfieActivity activity = this;
            setNoNetworkSnackbarRetryAction(() -> activity.restartScan());
            throw null;
        }
        SelfieActivity activity = this;
        // The retry action only calls restartScan, which resets the screen through retryCapture;
        // the snackbar keeps the lambda, so it can fire any number of times.
        setNoNetworkSnackbarRetryAction(() -> activity.restartScan());
    }

    private void showSelfieOverlay(boolean isScanSuccess) {
        int step = recognitionThresholdIndex + 43;
        themeConfigIndex = step % 128;
        // The overlay always becomes visible; the bottom container is shown only when
        // isScanSuccess is true, the labelled break skipping it otherwise.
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
            binding.bottomContainer.setVisibility(View.VISIBLE);
            int nextStep = recognitionThresholdIndex + 83;
            themeConfigIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        // From here on both outcomes look the same: overlay frame and content visible, and face
        // guide, scan progress and mask indicator hidden but still taking their space.
        binding.overlayFrame.setVisibility(View.VISIBLE);
        binding.overlayContent.setVisibility(View.VISIBLE);
        binding.faceGuide.setVisibility(View.INVISIBLE);
        binding.scanProgress.setVisibility(View.INVISIBLE);
        binding.maskIndicator.setVisibility(View.INVISIBLE);

        commonConfigBuilder(binding.statusIcon);
        // getSpoofMessageId returns the alignment prompt, so the wording switches to the
        // age-estimation text when the presenter has that UX enabled.
        binding.tvFeedback.setText(getSpoofMessageId());

        // With idBlurFlag cleared here, isScanPending depends on pendingResult alone from now on.
        resetIdBlurState();

        int lastStep = recognitionThresholdIndex + 107;
        themeConfigIndex = lastStep % 128;
        if (lastStep % 2 != 0) {
            throw null;
        }
    }

    // The switch selector below always reduces to keyA + keyB.
    public static Object dispatch(Object[] args, int keyA, int keyB, int hash) {
        // Each case unpacks args by position and casts, so a caller must build the array in
        // exactly the order its case reads it; a value of the wrong type fails with
        // ClassCastException.
        int notKeyA = ~keyA;
        int notKeyB = ~keyB;
        Object result = null;
        boolean exceedsThreshold = true;
        // The hash argument cancels out of this selector: (~hash | (keyA & keyB)) minus (~hash &
        // ~(keyA & keyB)) equals keyA & keyB, and the remaining terms add up to keyA + keyB, so
        // callers may pass an identity hash, a time or a count without changing which case runs.
        switch (keyA * -661 + keyB * -661 + (~hash | ~(notKeyA | notKeyB)) * 1324 + (~(hash | keyB) | ~(keyA | hash)) * -1324
                + (~(keyA | notKeyB) | ~(keyB | notKeyA)) * 662) {
            case 1:
                {
                    // Case 1, keys 385858541 and -385858540 from onMaskCheckComplete on success
                    // and from runStep, expects the activity followed by two strings that end up
                    // as the two image paths.
                    SelfieActivity activity = (SelfieActivity) args[0];
                    String firstText = (String) args[1];
                    String secondText = (String) args[2];
                    // The success UI runs first on the main thread inside the map step
                    // (handleScanStep, case 15). One second later retryScan publishes with glare
                    // 1.0 and face-detected true. The chain sits in spoofDisposable, so destroying
                    // the screen inside that second drops the result.
                    activity.spoofDisposable.add(Observable.just(new Object()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).map(item -> activity.handleScanStep(item))
                            .delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(item -> activity.retryScan(firstText, secondText, item), Timber::e));
                    int step = recognitionThresholdIndex + 33;
                    themeConfigIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 2:
                {
                    // Case 2, keys -1199913910 and 1199913912 from continueScan after the enroll
                    // upload delay, expects seven values in exactly the order unpacked here.
                    SelfieActivity activity = (SelfieActivity) args[0];
                    double score = ((Number) args[1]).doubleValue();
                    Boolean extraFlag = (Boolean) args[2];
                    String firstText = (String) args[3];
                    String secondText = (String) args[4];
                    int count = ((Number) args[5]).intValue();
                    Object extra = args[6];
                    // The motion status is read when this delayed case runs, not when the enroll
                    // result first arrived.
                    DeviceStats stats = new DeviceStats(activity.presenter.getMotionStatus());
                    // A score of 0.5 or less, such as 0.3, always leaves the flag false; only a
                    // score above 0.5, such as 0.7, can keep it true.
                    if (score > 0.5) {
                        int step = recognitionThresholdIndex + 83;
                        themeConfigIndex = step % 128;
                        if (step % 2 != 0) {
                            exceedsThreshold = false;
                        }
                    } else {
                        exceedsThreshold = false;
                    }
                    // The threshold flag goes into processScanResult's third parameter; the second
                    // is left null and the glare slot gets the -1.0 sentinel.
                    activity.processScanResult(stats, null, Boolean.valueOf(exceedsThreshold), -1.0, extraFlag, firstText,
                            secondText, count, null);
                    int step = themeConfigIndex + 9;
                    recognitionThresholdIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 3:
                {
                    // Case 3, keys -1116983752 and 1116983755 from onMaskCheckComplete on failure
                    // and from showMessage, expects the activity and two strings that become the
                    // image paths.
                    SelfieActivity activity = (SelfieActivity) args[0];
                    String firstText = (String) args[1];
                    String secondText = (String) args[2];
                    // Same shape as case 1, but the map step shows the mask failure
                    // (handleFailureStep, case 8). After a two-second delay, processFailedScan
                    // publishes with glare 0.0 and face-detected false.
                    activity.spoofDisposable.add(Observable.just(new Object()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).map(item -> activity.handleFailureStep(item))
                            .delay(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(item -> activity.processFailedScan(firstText, secondText, item), Timber::e));
                    int step = recognitionThresholdIndex + 49;
                    themeConfigIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 4:
                // Case 4 marks the view with a fresh tag; setTextWithAnimation relies on that tag
                // to skip later animated updates of the same view.
                result = tagView(args);
                break;
            case 5:
                {
                    // Case 5 compares horizontal eye spans (left eye x minus right eye x). It
                    // returns TRUE only when the candidate's span is more than 1.4 times the
                    // reference's.
                    FaceProcessingUtils.DetectionData reference = (FaceProcessingUtils.DetectionData) args[0];
                    FaceProcessingUtils.DetectionData candidate = (FaceProcessingUtils.DetectionData) args[1];
                    int step = recognitionThresholdIndex + 125;
                    int counter = step % 128;
                    themeConfigIndex = counter;
                    int parity = step % 2;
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
                        // For example, spans of 150 and 100 give 1.5 and pass, while 120 and 100
                        // give 1.2 and return FALSE. A zero reference span makes the float ratio
                        // infinite (TRUE) for a nonzero candidate, and NaN (FALSE) when both spans
                        // are zero.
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
                    // Case 6, keys -580802975 and 580802981 from onEnrollError and showAnimation,
                    // reads the activity, two string resources for title and hint, an optional
                    // animation and an attempts count, in that order.
                    Object[] animationArgs = new Object[2];
                    SelfieActivity activity = (SelfieActivity) args[0];
                    int titleRes = ((Number) args[1]).intValue();
                    int messageRes = ((Number) args[2]).intValue();
                    ErrorUtils.ErrorFeedbackAnimation animation = (ErrorUtils.ErrorFeedbackAnimation) args[3];
                    int attemptsLeft = ((Number) args[4]).intValue();
                    // Detection is stopped and HapticFeedbackUtils gets the false flag before any
                    // part of the error card is built.
                    activity.stopFaceDetection();
                    HapticFeedbackUtils.executeHapticFeedback(activity.vibrator, false);
                    OnboardSdkActivitySelfieCircleCameraBinding binding = activity.binding;
                    animationArgs[0] = activity;
                    animationArgs[1] = animation;
                    binding.faceGuide.setVisibility(View.INVISIBLE);
                    activity.prepareErrorState();
                    activity.updateErrorLayout();
                    // Keys -1803532129 and 1803532129 sum to 0, which no case label matches, so
                    // this runs the default branch with the activity and the animation to lay out
                    // the error card.
                    dispatch(animationArgs, -1803532129, 1803532129, System.identityHashCode(activity));
                    activity.binding.tvScanFailedTitle.setText(titleRes);
                    activity.binding.tvScanFailedHint.setText(messageRes);
                    activity.binding.errorFeedbackView.setVisibility(View.VISIBLE);
                    OnboardSdkActivitySelfieCircleCameraBinding attemptsBinding = activity.binding;
                    IncodeTextView attemptsText = attemptsBinding.tvAttemptsRemaining;
                    View attemptsButton = attemptsBinding.attemptsButton;
                    // Zero still shows the counter, using the plural string for zero attempts;
                    // only a negative count such as -1 hides both the text and the button.
                    if (attemptsLeft >= 0) {
                        int step = themeConfigIndex + 125;
                        recognitionThresholdIndex = step % 128;
                        int parity = step % 2;
                        attemptsText.setText(activity.getResources()
                                .getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_face_scan_attempts_remaining,
                                attemptsLeft, Integer.valueOf(attemptsLeft)));
                        attemptsText.setVisibility(View.VISIBLE);
                        attemptsButton.setVisibility(View.VISIBLE);
                        // The attempts button leads through tracedViewClick and handleViewClick to
                        // case 7, which emits into exitConfirmationSubject and so asks for a new
                        // picture.
                        attemptsButton.setOnClickListener(view -> tracedViewClick(activity, view));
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
                // Case 7 is onContinue, reached with keys 436591381 and -436591374 from
                // handleViewClick and dispatchPendingAction.
                result = onContinue(args);
                break;
            case 8:
                {
                    // Case 8, keys 1721558507 and -1721558499, shows the mask-check failure. It
                    // returns args[1] unchanged so that it can sit inside the Rx map step of case
                    // 3.
                    SelfieActivity activity = (SelfieActivity) args[0];
                    result = args[1];
                    int step = recognitionThresholdIndex + 79;
                    themeConfigIndex = step % 128;
                    if (step % 2 != 0) {
                        activity.prepareErrorState();
                        activity.setMessage(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed, true,
                                com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
                    } else {
                        activity.prepareErrorState();
                        activity.setMessage(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed, false,
                                com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
                    }
                    // The mask indicator, the faded feedback text and the error layout come after
                    // the message, so the destructive color shows in both text views.
                    activity.binding.maskIndicator.setVisibility(View.VISIBLE);
                    activity.updateTextWithFade(activity.binding.tvFeedback,
                            com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_failed,
                            com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive);
                    activity.updateErrorLayout();
                    break;
                }
            case 9:
                // Case 9, keys -887559319 and 887559328, loads the feedback animation into the
                // tutorial animation view.
                result = applyFeedbackAnimation(args);
                break;
            case 10:
                // Case 10, keys 1861249237 and -1861249227, is the drawable size check used by
                // setupOverlayImages and isDrawableAttached.
                result = isDrawableLarge(args);
                break;
            case 11:
                // Case 11, keys 2130008037 and -2130008026, asks the presenter to retry processing
                // the stored bytes.
                result = retryProcessing(args);
                break;
            case 12:
                // Case 12, keys 472518686 and -472518674, reports whether the view carries any
                // tag.
                result = hasTag(args);
                break;
            case 13:
                {
                    // Case 13, keys 1780241678 and -1780241665, registers a new
                    // SelfieActivityLayoutListener on the root's view tree. Each call adds another
                    // listener instance, and onStart makes this call on phones every time the
                    // screen starts.
                    SelfieActivity activity = (SelfieActivity) args[0];
                    activity.binding.getRoot().getViewTreeObserver()
                            .addOnGlobalLayoutListener(new SelfieActivityLayoutListener(activity));
                    int step = recognitionThresholdIndex + 29;
                    themeConfigIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 14:
                {
                    // Case 14, keys 1942391012 and -1942390998 from dispatchAction, only reveals
                    // the bottom container.
                    CameraActivity activity = (SelfieActivity) args[0];
                    int step = themeConfigIndex + 3;
                    recognitionThresholdIndex = step % 128;
                    int parity = step % 2;
                    ((SelfieActivity) activity).binding.bottomContainer.setVisibility(View.VISIBLE);
                    int nextStep = themeConfigIndex + 17;
                    recognitionThresholdIndex = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            case 15:
                // Case 15, keys -1217886272 and 1217886287, is showMaskSuccess, the map step of
                // the case 1 chain.
                result = showMaskSuccess(args);
                break;
            default:
                {
                    // Sum 0 from showFeedback, showFailure and case 6 arrives here, as would any
                    // sum with no case label.
                    SelfieActivity activity = (SelfieActivity) args[0];
                    ErrorUtils.ErrorFeedbackAnimation animation = (ErrorUtils.ErrorFeedbackAnimation) args[1];
                    int step = themeConfigIndex + 59;
                    int counter = recognitionThresholdIndex = step % 128;
                    int parity = step % 2;
                    // With an animation, case 9 loads it and the error animation view restarts
                    // from its first frame; without one, that view is removed from layout.
                    if (animation != null) {
                        int nextStep = counter + 3;
                        themeConfigIndex = nextStep % 128;
                        int nextParity = nextStep % 2;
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
                    // The set is cloned from the card's current constraints, so only the content's
                    // top anchor and vertical bias change when it is applied.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(activity.binding.errorFeedbackView);
                    // ConstraintSet.TOP is 3 and PARENT_ID is 0, so the content's top is tied to
                    // the parent's top, and bias 0.5 centers it when no animation shows.
                    if (activity.binding.errorAnimation.getVisibility() == View.GONE) {
                        constraintSet.connect(activity.binding.errorFeedbackViewContent.getId(), 3, 0, 3);
                        constraintSet.setVerticalBias(activity.binding.errorFeedbackViewContent.getId(), 0.5F);
                    } else {
                        // Otherwise the content hangs below the animation container's bottom
                        // (ConstraintSet.BOTTOM is 4), and bias 0.1 keeps it near the top of the
                        // space left.
                        constraintSet.connect(activity.binding.errorFeedbackViewContent.getId(), 3,
                                activity.binding.animationContainer.getId(), 4);
                        constraintSet.setVerticalBias(activity.binding.errorFeedbackViewContent.getId(), 0.1F);
                    }
                    constraintSet.applyTo(activity.binding.errorFeedbackView);
                    break;
                }
        }
        // Cases that only act leave result null; the boolean cases return Boolean objects, which
        // their callers cast and unbox.
        return result;
    }

    private void addLayoutListener() {
        // Keys 1780241678 and -1780241665 sum to 13, so this registers the global layout listener.
        dispatch(new Object[]{this}, 1780241678, -1780241665, System.identityHashCode(this));
    }

    /**
     * Pending means no result is held for onStart and idBlurFlag is unset, and either one
     * being set ends the pending state.
     */
    private boolean isScanPending() {
        // Read by canStartFaceDetection and showAndStartDetection to decide whether face detection
        // may start.
        if (pendingResult == null && !idBlurFlag) {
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
    /**
     * Holds only the five-second close-button timer, so that cancelTimer can stop it without
     * touching the other timers in onboardingDisposable.
     */
    private Disposable timerSubscription;

    private int introDelay;

    /**
     * Set to true by confirmExit each time onContinue sends a picture request.
     */
    private boolean exitConfirmed = false;
    private boolean statusHidden = false;

    /**
     * Diameter of the reveal circle in pixels; the reveal radius is half of it. On tablets,
     * createCircleAnimator replaces it with the circle camera dimension before each reveal.
     */
    int circleDiameter;

    private int fetchProcessingText() {
        int state = stateCounter + 95;
        savedState = state % 128;
        if (state % 2 == 0) {
            presenter.getProcessingText();
            throw null;
        }
        // The presenter supplies a string resource id, which showUploadProgress passes to setText.
        int processingText = presenter.getProcessingText();
        int state2 = stateCounter + 69;
        savedState = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
        return processingText;
    }

    private void hideStatusView() {
        int state = stateCounter + 41;
        savedState = state % 128;
        int parity = state % 2;
        // INVISIBLE keeps the status view's space, so the layout does not shift each time a
        // detection state hides it.
        binding.statusView.setVisibility(View.INVISIBLE);
        int state2 = stateCounter + 61;
        savedState = state2 % 128;
        int parity2 = state2 % 2;
    }


    /**
     * Schedules reloadGlareThreshold one second later on the main thread.
     * onCameraStreamingStartedConditionally queues it twice, once through restartIdleTimer and
     * once directly, so the threshold is read twice.
     */
    private void startOneSecondTimer() {
        int state = savedState + 7;
        stateCounter = state % 128;
        int parity = state % 2;
        int offset = TextUtils.getOffsetBefore("", 0) + 691;
        int length = 39 - TextUtils.lastIndexOf("", '0');
        char key = (char) KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        // This one-second timer is added only to onboardingDisposable, not to timerSubscription.
        // cancelTimer therefore does not stop it.
        final Disposable disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelfieActivity.this::reloadGlareThreshold, Timber::e);
        onboardingDisposable.add(disposable);
        int state2 = stateCounter + 49;
        savedState = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
    }

    private void cancelTimer() {
        int state = savedState + 77;
        stateCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // The isDisposed check makes repeated calls harmless, which matters because
        // onDetectionResult calls this for most states on every frame result.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            int state2 = stateCounter + 59;
            savedState = state2 % 128;
            int parity2 = state2 % 2;
            int offset = 731 - (ViewConfiguration.getScrollBarSize() >> 8);
            int length = ExpandableListView.getPackedPositionGroup(0L) + 35;
            char key = (char) (44801 - TextUtils.indexOf("", '0'));
            Object[] decoded = new Object[1];
            buildString(offset, length, key, decoded);
            Timber.d(((String) decoded[0]).intern());
            // Only the five-second timer is disposed; the one-second glare timers stay in
            // onboardingDisposable and still fire.
            timerSubscription.dispose();
        }
    }

    private void startCircleAnimation() {
        int step = stateCounter + 57;
        stateIndex = step % 128;
        Runnable startAction;
        Runnable endAction;
        boolean alternate;
        if (step % 2 == 0) {
            SelfieActivity activity = this;
            startAction = () -> activity.fadeInOverlay();
            endAction = () -> activity.showAndStartDetection();
            alternate = true;
        } else {
            SelfieActivity activity = this;
            startAction = () -> activity.fadeInOverlay();
            endAction = () -> activity.showAndStartDetection();
            alternate = false;
        }
        // fadeInOverlay runs as the reveal starts and showAndStartDetection when it ends, so the
        // frame, the silhouette and detection come up only after the 200 ms reveal.
        createCircleAnimator(alternate, startAction, endAction).start();
        int nextStep = stateIndex + 61;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * After five seconds markResultReady sets resultReady. finishSetup and
     * enteredManualCaptureMode both call this, and each call replaces timerSubscription, so
     * cancelTimer only reaches the most recent five-second timer.
     */
    private void scheduleCloseButton() {
        int state = savedState + 25;
        stateCounter = state % 128;
        int parity = state % 2;
        int offset = 650 - Color.red(0);
        int length = 41 - ExpandableListView.getPackedPositionGroup(0L);
        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 65152);
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        // The handle is kept in timerSubscription and also added to onboardingDisposable. It can be
        // disposed alone through cancelTimer or together with the rest of the intro timers.
        timerSubscription = Observable.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelfieActivity.this::markResultReady, Timber::e);
        onboardingDisposable.add(timerSubscription);
        int state2 = stateCounter + 59;
        savedState = state2 % 128;
        int parity2 = state2 % 2;
    }

    private void maximizeBrightness() {
        int state = stateCounter + 49;
        savedState = state % 128;
        int parity = state % 2;
        Window window = getWindow();
        if (window != null) {
            int state2 = savedState + 65;
            stateCounter = state2 % 128;
            int parity2 = state2 % 2;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 1.0 is full brightness for this window alone; the system setting is not changed, and
            // the override lasts only as long as the window.
            layoutParams.screenBrightness = 1.0f;
            window.setAttributes(layoutParams);
        }
    }

    private void confirmExit() {
        int counter = SelfieActivity.stateCounter;
        int state = counter + 47;
        savedState = state % 128;
        int parity = state % 2;
        exitConfirmed = true;
        int state2 = counter + 71;
        savedState = state2 % 128;
        int parity2 = state2 % 2;
    }

    private void publishCancelResult() {
        // Reports USER_CANCELLED with -2.0 in each of the three double slots and type 9, plus the
        // current motion status; the presenter publishes it.
        presenter.publishResult(new SelfieScanResult(
                ResultCode.USER_CANCELLED,
                null,
                new DeviceStats(presenter.getMotionStatus()),
                -2.0,
                null,
                -2.0,
                null,
                -2.0,
                null,
                null,
                null,
                9
        ));
        int state = savedState + 93;
        stateCounter = state % 128;
        int parity = state % 2;
    }

    private void announceManualMode() {
        int state = stateCounter + 125;
        savedState = state % 128;
        int parity = state % 2;
        talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_enter_manual_mode);
        int state2 = stateCounter + 15;
        savedState = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
    }

    private void updateTextWithFade(TextView textView, int textId, int colorId) {
        int state = stateCounter + 63;
        savedState = state % 128;
        if (state % 2 == 0) {
            textView.getText();
            throw null;
        }
        if (textView.getText() == null) {
            setTextWithAnimation(textView, textId, colorId);
            int state2 = stateCounter + 89;
            savedState = state2 % 128;
            int parity2 = state2 % 2;
            return;
        }

        // The text switches only when this 50 ms fade-out ends; setTextWithAnimation then fades it
        // back in over another 50 ms, about 100 ms in all.
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOutAnimation.setDuration(50L);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            private static int listenerState = 1;
            private static int listenerStep;

            @Override
            public void onAnimationStart(Animation animation) {
                int state = listenerState + 35;
                listenerStep = state % 128;
                if (state % 2 != 0) {
                    int crash = 22 / 0;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int state = listenerStep + 115;
                listenerState = state % 128;
                int parity = state % 2;
                // The three-argument overload passes shouldAnimate false, so the tag check is
                // skipped and the new text is always applied.
                setTextWithAnimation(textView, textId, colorId);
                int state2 = listenerStep + 121;
                listenerState = state2 % 128;
                int parity2 = state2 % 2;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int state = listenerStep + 57;
                listenerState = state % 128;
                int parity = state % 2;
            }
        });
        // clearAnimation stops any fade still running on the view before this one starts.
        textView.clearAnimation();
        textView.startAnimation(fadeOutAnimation);
    }

    private void setTextWithAnimation(TextView textView, int textId, int colorId, boolean shouldAnimate) {
        // With shouldAnimate true, the update is skipped when the view already carries a tag (case
        // 12); with it false, the view is tagged (case 4) and always updated.
        if (shouldAnimate) {
            int state = stateCounter + 31;
            savedState = state % 128;
            int state2;
            if (state % 2 == 0) {
                boolean skip = (Boolean) dispatch(new Object[]{textView}, 472518686, -472518674,
                        (int) System.currentTimeMillis());
                int crash = 45 / 0;
                if (skip) {
                    state2 = stateCounter + 113;
                    savedState = state2 % 128;
                    int parity2 = state2 % 2;
                    return;
                }
            } else if ((Boolean) dispatch(new Object[]{textView}, 472518686, -472518674,
                    (int) System.currentTimeMillis())) {
                state2 = stateCounter + 113;
                savedState = state2 % 128;
                int parity2 = state2 % 2;
                return;
            }
        }

        // Tagging happens before the text is set, so from now on animated calls for this view
        // return early until clearTag removes the tag.
        dispatch(new Object[]{textView}, -2114143163, 2114143167, (int) System.currentTimeMillis());
        textView.setText(textId);
        textView.setTextColor(
                ResourcesCompat.getColor(getResources(), colorId, null)
        );

        // The 50 ms fade-in matches the fade-out in updateTextWithFade.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeInAnimation.setDuration(50L);
        textView.clearAnimation();
        textView.startAnimation(fadeInAnimation);

        // The same string resource is spoken, so screen-reader users hear each feedback change the
        // moment it shows.
        talkBackAccessibilityText(textId);
    }

    /**
     * Dialog onClicks
     */

    private void onCancelClicked(DialogInterface dialog, int which) {
        int state = savedState + 45;
        stateCounter = state % 128;
        int parity = state % 2;
        // Any call publishes USER_CANCELLED; the dialog and the which-button value are not looked
        // at.
        publishCancelResult();
        if (parity != 0) {
            throw null;
        }
    }

    private boolean isDrawableAttached(Drawable drawable) {
        // Keys 1861249237 and -1861249227 sum to 10, so this runs isDrawableLarge: TRUE only when
        // both minimum dimensions of the drawable exceed 1 dp.
        return (Boolean) dispatch(new Object[]{this, drawable}, 1861249237, -1861249227,
                System.identityHashCode(this));
    }

    private Animator createCircleAnimator(boolean isOpen, Runnable onStart, Runnable onEnd) {
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset = 613 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 38;
        char key = (char) (-1 - android.os.Process.getGidForName(""));
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        int endRadius = 0;
        Timber.i(((String) decoded[0]).intern(), isOpen);

        // Tablets take the diameter from the circle camera dimension; other devices keep whatever
        // value circleDiameter already holds.
        if (LayoutUtils.isRunningOnTablet(this)) {
            circleDiameter = (int) getResources().getDimension(R.dimen.onboard_sdk_circle_camera_diameter);
        }

        // For a 300 px diameter the radius is 150, so opening animates the clip from 0 to 150 and
        // closing from 150 to 0.
        final int defaultRadius = circleDiameter / 2;

        final int startRadius = isOpen ? 0 : defaultRadius;
        if (isOpen) {
            int state = stateCounter + 117;
            savedState = state % 128;
            int parity = state % 2;
            endRadius = defaultRadius;
        } else {
            int state = stateCounter + 121;
            savedState = state % 128;
            int parity = state % 2;
        }

        // The reveal's center comes from the anchor views' positions, so this must run after
        // layout.
        final Animator animator = buildRevealAnimator(startRadius, endRadius);
        animator.setInterpolator(new LinearInterpolator());
        // The reveal takes 200 ms at constant speed.
        animator.setDuration(200L);

        final int finalEndRadius = endRadius;
        animator.addListener(new AnimatorListenerAdapter() {
            private static int listenerState = 1;
            private static int listenerStep;

            @Override
            public void onAnimationStart(Animator animation) {
                int state = listenerStep + 41;
                listenerState = state % 128;
                if (state % 2 == 0) {
                    super.onAnimationStart(animation);
                    onStart.run();
                    throw null;
                }
                super.onAnimationStart(animation);
                onStart.run();
                int state2 = listenerState + 67;
                listenerStep = state2 % 128;
                if (state2 % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                int state = listenerStep + 35;
                listenerState = state % 128;
                if (state % 2 == 0) {
                    super.onAnimationEnd(animation);
                    // Once the reveal finishes, the circle view is set to the end radius (150
                    // after opening a 300 px circle, 0 after closing), so its drawn circle matches
                    // the final clip.
                    binding.circleView.setCircleRadius(finalEndRadius);
                    onEnd.run();
                    int crash = 27 / 0;
                } else {
                    super.onAnimationEnd(animation);
                    binding.circleView.setCircleRadius(finalEndRadius);
                    onEnd.run();
                }
            }
        });

        return animator;
    }

    private Animator buildRevealAnimator(int startRadius, int endRadius) {
        int state = savedState + 55;
        stateCounter = state % 128;
        int parity = state % 2;
        // get the center for the clipping circle
        int centerX = binding.circleMainAnchor.getLeft() + binding.circleMainAnchor.getWidth() / 2 - binding.circularCameraOverlay.getLeft();
        // Example: an anchor at left 100 and width 200, with the overlay at left 20, gives centerX
        // 180, the anchor's center in overlay coordinates; centerY works the same way from the
        // tops and height.
        int centerY = binding.circleMainAnchor.getTop() + binding.circleMainAnchor.getHeight() / 2 - binding.circularCameraOverlay.getTop();
        // Before layout, all these positions are zero, which puts the center at the overlay's
        // top-left corner.
        Animator animator = ViewAnimationUtils.createCircularReveal(binding.circularCameraOverlay, centerX, centerY, startRadius, endRadius);
        int state2 = savedState + 87;
        stateCounter = state2 % 128;
        int parity2 = state2 % 2;
        return animator;
    }

    private static char[] themeChars;
    private static int stateCounter;
    private static int savedState;
    private boolean pendingFlag;
    private static char[] encodedChars;
    private static long encodedLong;
    private static int stateIndex;
    /**
     * Holds the five-second position-hint Single from scheduleTimeout; stopRecognition clears it.
     */
    private CompositeDisposable disposable;

    /**
     * The launch mode read from the intent in safeOnCreate and also given to the presenter; ENROLL
     * and LOGIN reveal the mode indicator when that view exists.
     */
    SelfieScan.Mode mode;
    private Disposable dialogOption;

    private boolean localizationPending = false;
    /**
     * Cleared by showEmptyStatus and resetIdBlurState.
     */
    private boolean idBlurPending = false;

    // Decodes a string out of encodedChars through reflectively resolved helpers; the result goes to result[0].
    private static void buildString(int offset, int length, char key, Object[] result) {
        // Works in two passes. The first fills decoded[] one position at a time, and the second
        // copies each value into a char. In both loops cursor.index is moved on by a reflectively
        // invoked helper, not by the loop itself.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int position = cursor.index;
                if (position >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    int step = sequenceB + 39;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int charPosition = cursor.index;
                        if (charPosition >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int innerStep = sequenceA + 59;
                        sequenceB = innerStep % 128;
                        int innerParity = innerStep % 2;
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] args = {cursor, cursor};
                            // Resolved methods are cached in ReflectionCache.methods under fixed
                            // integer keys, so each lookup pays for reflection only the first time
                            // in the process.
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1192969669);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 52110), 3419 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        ExpandableListView.getPackedPositionChild(0L) + 53);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                method = owner.getMethod(decodeEncodedString(first, second, (byte) second), Object.class, Object.class);
                                methods.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                // Each input char is read at offset plus position, so offset and length pick a
                // slice of encodedChars; the whole slice must lie inside the array.
                char encoded = encodedChars[offset + position];
                Map methods;
                long charValue;
                try {
                    Object[] args = {(int) encoded};
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-466585273);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (android.os.Process.getThreadPriority(0)
                                + 20 >> 6), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 369,
                                -16777141 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                        methods.put(-466585273, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                long index = cursor.index;
                long seed = SelfieActivity.encodedLong;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = charValue;
                    Object method = methods.get(1534712855);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getTouchSlop()
                                >> 8), 595 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                74 - (ViewConfiguration.getScrollBarSize() >> 8));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = owner.getMethod("", parameterTypes);
                        methods.put(1534712855, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                decoded[position] = decodedValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = methods.get(-1192969669);
                    if (method == null) {
                        char classKey = (char) (Color.green(0) + 52109);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class owner = (Class) ReflectionCache.resolveClass(classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3418,
                                52 - Gravity.getAbsoluteGravity(0, 0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        method = owner.getMethod(decodeEncodedString(first, second, (byte) second), Object.class, Object.class);
                        methods.put(-1192969669, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Reflective calls wrap failures, so the cause is rethrown when present; callers see
            // the helper's own exception rather than the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // sneakyThrow lets a checked exception leave this method, which declares none.
            throw sneakyThrow(undeclared$);
        }
    }

    private void capturePhoto(Object value) throws Exception {
        int step = stateCounter + 63;
        stateIndex = step % 128;
        int parity = step % 2;
        // Subscriber of the throttled exit subject; each emission that passes the two-second
        // throttle asks the presenter for one picture.
        presenter.takePicture();
        int nextStep = stateIndex + 1;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    private void stopRecognition() {
        int step = stateIndex + 47;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            disposable.clear();
            throw null;
        }
        // clear, unlike dispose, leaves the composite usable, so scheduleTimeout can add a new
        // hint timer afterwards.
        disposable.clear();
    }

    private void fadeInOverlay() {
        int step = stateIndex + 109;
        stateCounter = step % 128;
        int parity = step % 2;
        // Alpha is set to 0 before the view becomes visible, so the overlay never flashes at full
        // opacity before the 500 ms fade.
        binding.silhouetteOverlay.setAlpha(0.0F);
        binding.silhouetteOverlay.setVisibility(0);
        ImageView overlay = binding.silhouetteOverlay;
        int offset = Drawable.resolveOpacity(0, 0) + 451;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        // The animated property name is decoded at runtime.
        ObjectAnimator.ofFloat(overlay, ((String) result[0]).intern(), new float[]{0.0F, 1.0F})
                .setDuration(500L).start();
        int nextStep = stateIndex + 21;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void setSilhouetteImages() {
        int step = stateIndex + 67;
        stateCounter = step % 128;
        int parity = step % 2;
        // Both the silhouette and its overlay use the narrow drawable variants.
        binding.silhouette.setImageDrawable(ContextCompat.getDrawable(this,
                com.telrofen.welcome_sdk.R.drawable.onboard_sdk_selfie_silhouette_narrow));
        binding.silhouetteOverlay.setImageDrawable(ContextCompat.getDrawable(this,
                com.telrofen.welcome_sdk.R.drawable.onboard_sdk_selfie_silhouette_overlay_narrow));
        int nextStep = stateIndex + 51;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    private void logInitialState() {
        int step = stateIndex + 103;
        stateCounter = step % 128;
        int parity = step % 2;
        int offset = KeyEvent.keyCodeFromString("") + 486;
        int length = 30 - Color.green(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key = (char) (9689 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        Timber.i(((String) result[0]).intern());
        // The status container is made visible once the log line is written.
        prepareView(binding.statusContainer);
        int nextStep = stateIndex + 93;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    private void scheduleTimeout() {
        int step = stateCounter + 57;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            disposable.size();
            throw null;
        }
        // A CompositeDisposable keeps counting an entry after its timer fires, until clear runs.
        // So only one hint timer is ever queued, and a second one can be added only after
        // stopRecognition.
        if (disposable.size() == 0) {
            SelfieActivity activity = this;
            // When five seconds pass, showPositionHint shows the positioning prompt on the main
            // thread; this subscribe has no error handler.
            disposable.add(Single.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> activity.showPositionHint(tick)));
            int nextStep = stateIndex + 107;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    private void startCaptureAnimation() {
        int offset = 405 - ImageFormat.getBitsPerPixel(0);
        int length = 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        Timber.d(((String) result[0]).intern());
        // The capture button slides up first; the scale-in icon starts only in onAnimationEnd, so
        // the two play one after the other.
        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                com.telrofen.welcome_sdk.R.anim.onboard_sdk_slide_up_overshoot);
        Animation scaleIn = AnimationUtils.loadAnimation(getApplicationContext(),
                com.telrofen.welcome_sdk.R.anim.onboard_sdk_scale_in);
        SelfieActivity activity = this;
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            private static int listenerIndex;
            private static int listenerCounter = 1;

            @Override
            public void onAnimationEnd(Animation finished) {
                int step = listenerIndex + 51;
                listenerCounter = step % 128;
                int parity = step % 2;
                activity.binding.scaleInIcon.startAnimation(scaleIn);
                activity.binding.scaleInIcon.setVisibility(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int step = listenerCounter + 75;
                listenerIndex = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                int step = listenerIndex + 89;
                listenerCounter = step % 128;
                int parity = step % 2;
            }
        });
        // The button becomes visible right after its animation starts; the slide itself comes from
        // the animation resource.
        binding.captureButton.startAnimation(slideUp);
        binding.captureButton.setVisibility(0);
        int nextStep = stateCounter + 73;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 30 / 0;
        }
    }

    private void announceManualCaptureHint() {
        int step = stateIndex + 29;
        stateCounter = step % 128;
        int parity = step % 2;
        // Runs only while a screen reader is active and manual capture is on; once either is
        // false, the three-second repeat stops.
        if (!isAccessibilityTalkBackActive() || !presenter.isManualCaptureMode()) {
            return;
        }
        if (!binding.captureButton.isAccessibilityFocused()) {
            int nextStep = stateIndex + 97;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, which moves the screen reader's focus to
            // the capture button.
            binding.captureButton.sendAccessibilityEvent(8);
        }
        SelfieActivity activity = this;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(() -> activity.announceManualCaptureHint(), 3000L);
    }

    private static Object hasTag(Object[] args) {
        // Any non-null tag counts; case 4 always stores a fresh Object, so views it tagged always
        // return TRUE.
        if (((View) args[0]).getTag() != null) {
            int step = stateIndex + 119;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                return Boolean.TRUE;
            }
            return Boolean.TRUE;
        }
        int step = stateIndex + 49;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    private void showAndStartDetection() {
        int step = stateIndex + 21;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            binding.detectionFrame.setVisibility(0);
            binding.silhouette.setVisibility(0);
            // Frame and silhouette are shown whatever happens next; detection starts only when
            // isScanPending holds.
            if (!isScanPending()) {
                return;
            }
        } else {
            binding.detectionFrame.setVisibility(0);
            binding.silhouette.setVisibility(0);
            if (!isScanPending()) {
                return;
            }
        }
        startFaceDetection();
        setDetectionActive(true);
        int nextStep = stateCounter + 61;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void showEmptyStatus() {
        int step = stateCounter + 95;
        stateIndex = step % 128;
        int parity = step % 2;
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 592;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19;
        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        Timber.i(((String) result[0]).intern());
        // The pending blur flag and the remembered face state are cleared, so the next detection
        // result counts as a change.
        idBlurPending = false;
        resetDetectionState();
        // An empty string, not a resource id, blanks the feedback line.
        binding.tvFeedback.setText("");
        int nextStep = stateIndex + 115;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    static void initEncodedState() {
        encodedStringBytes = new byte[]{};
        encodedStringOffset = 128;
    }

    private static void tracedErrorFeedbackClick(SelfieActivity activity, boolean flag, Boolean status,
            String title, String subtitle, int count, View view) {
        // The tracer hears enter and exit around the click in every case, including when the
        // handler throws; the exception is then rethrown unchanged.
        ClickTracer.onClickEnter(view);
        try {
            activity.onContinueClicked(flag, status, title, subtitle, count, view);
            ClickTracer.onClickExit();
            return;
        } catch (Throwable error) {
            ClickTracer.onClickExit();
            throw error;
        }
    }

    private static void tracedSetupClick(SelfieActivity activity, View view) {
        ClickTracer.onClickEnter(view);
        try {
            // The shutter's click lands here through the tracer and resets the screen through
            // retryCapture.
            activity.onRetry(view);
            ClickTracer.onClickExit();
            return;
        } catch (Throwable error) {
            ClickTracer.onClickExit();
            throw error;
        }
    }

    private static void tracedViewClick(SelfieActivity activity, View view) {
        ClickTracer.onClickEnter(view);
        try {
            // handleViewClick reaches case 7, so this click asks for a new picture.
            activity.handleViewClick(view);
            ClickTracer.onClickExit();
            return;
        } catch (Throwable error) {
            ClickTracer.onClickExit();
            throw error;
        }
    }

    private void showCameraPreview() {
        int step = stateCounter + 93;
        stateIndex = step % 128;
        int parity = step % 2;
        prepareView(binding.statusContainer);
        binding.processingView.setVisibility(0);
        // 4 is View.INVISIBLE, so the instructions keep their space while the processing view
        // shows.
        binding.instructionsView.setVisibility(4);
        // The ideal-environment test starts as soon as the preview UI is in place.
        startIdealEnvironmentTest();
        int nextStep = stateIndex + 115;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 44 / 0;
        }
    }

    private static long seed;
    // Branch counters updated throughout the class
    private static int flowIndex;
    private static int flowCounter;
    private ImageView overlayView;
    private int defaultCameraId;

    /**
     * Holds the delayed login and enroll-continue chains.
     */
    private CompositeDisposable subscription;
    /**
     * Holds the one-second glare timers and the five-second timer; safeOnDestroy disposes it.
     */
    private CompositeDisposable onboardingDisposable;
    /**
     * Set by onCheckCompleted and cleared by resetIdBlurState.
     */
    private boolean idBlurChecked = false;

    private void onCheckCompleted() {
        int next = flowCounter + 25;
        flowIndex = next % 128;
        int parity = next % 2;
        idBlurChecked = true;
        int offset = TextUtils.getOffsetBefore("", 0) + 572;
        int length = 20 - View.MeasureSpec.getSize(0);
        char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        Timber.i(((String) decoded[0]).intern());
        updateFeedback(false);
        binding.contentContainer.setVisibility(View.INVISIBLE);
        // proceedAfterCheck leads to showAndStartDetection, which starts detection only while no
        // result is held and idBlurFlag is unset.
        proceedAfterCheck();
        int after = flowCounter + 39;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    private void hideStatusImage() {
        int next = flowIndex + 41;
        flowCounter = next % 128;
        ImageView statusImage;
        int visibility;
        if (next % 2 == 0) {
            statusImage = binding.statusImage;
            visibility = 3;
        } else {
            statusImage = binding.statusImage;
            visibility = View.INVISIBLE;
        }
        statusImage.setVisibility(visibility);
    }

    private Unit dispatchUnitAction() {
        int next = flowCounter + 19;
        flowIndex = next % 128;
        int parity = next % 2;
        // Keys 2130008037 and -2130008026 sum to 11, so this asks the presenter to retry
        // processing; returning Unit.INSTANCE makes it usable as a Kotlin function returning Unit.
        dispatch(new Object[]{this}, 2130008037, -2130008026, System.identityHashCode(this));
        Unit unit = Unit.INSTANCE;
        int after = flowIndex + 111;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return unit;
    }

    private void resetHintText() {
        int next = flowCounter + 121;
        flowIndex = next % 128;
        int parity = next % 2;
        binding.hintContainer.setVisibility(View.INVISIBLE);
        // The alignment prompt follows the presenter's age-assurance setting.
        binding.tvFeedback.setText(getAlignmentTextRes());
        int after = flowCounter + 121;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    private void startIdealEnvironmentTest() {
        binding.ivOvalFaceFrame.setVisibility(View.INVISIBLE);
        // shouldAnimate is true here, so a feedback view that was already tagged keeps its current
        // text.
        setTextWithAnimation(binding.tvFeedback, getAlignmentTextRes(),
                com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault, true);
        // Only ENROLL runs the environment test; every other mode reports the environment as found
        // right away.
        if (presenter.getMode() == SelfieScan.Mode.ENROLL) {
            int next = flowCounter + 23;
            flowIndex = next % 128;
            int parity = next % 2;
            // The test result is delivered through Schedulers.io() and errors go to Timber::e. The
            // subscription is added to spoofDisposable.
            spoofDisposable.add(presenter.getIdealCaptureEnvironmentTestSingle()
                                       .subscribeOn(Schedulers.io())
                                       .subscribe(verdict -> onCaptureState(verdict), Timber::e));
            int after = flowIndex + 37;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return;
        }
        presenter.onIdealCaptureEnvironmentFound();
        int next = flowCounter + 123;
        flowIndex = next % 128;
        int parity = next % 2;
    }

    private void dispatchAction() {
        // Keys 1942391012 and -1942390998 sum to 14, which reveals the bottom container.
        dispatch(new Object[]{this}, 1942391012, -1942390998, System.identityHashCode(this));
    }

    private void handleViewClick(View view) {
        int next = flowIndex + 103;
        flowCounter = next % 128;
        int parity = next % 2;
        // Keys 436591381 and -436591374 sum to 7, which runs onContinue.
        dispatch(new Object[]{this}, 436591381, -436591374, System.identityHashCode(this));
        int after = flowIndex + 121;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    private void setupOverlayImages() {
        int next = flowCounter + 77;
        flowIndex = next % 128;
        int parity = next % 2;
        Intent intent = getIntent();
        int offset = 361 - (ViewConfiguration.getTapTimeout() >> 16);
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 15;
        char key = (char) (45949 - KeyEvent.normalizeMetaState(0));
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        // 0 means the intent named no drawable.
        int intentDrawable = intent.getIntExtra(((String) decoded[0]).intern(), 0);
        // TRUE only when the built-in overlay's drawable is larger than 1 dp in both directions.
        boolean hasOverlayImage = (Boolean) dispatch(new Object[]{this, binding.overlayImage.getDrawable()},
                1861249237, -1861249227, System.identityHashCode(this));
        // Prefer the custom overlay when it has an image or one is passed in the intent
        setup:
        {
            if (!(Boolean) dispatch(new Object[]{this, binding.customOverlayImage.getDrawable()},
                    1861249237, -1861249227, System.identityHashCode(this))) {
                int check = flowIndex + 73;
                flowCounter = check % 128;
                int checkParity = check % 2;
                // Worked cases: with no custom image and no intent drawable, a sized built-in
                // image is shown; with none of the three, both views are hidden. An intent
                // drawable always goes into the custom view, whatever the other views hold.
                if (intentDrawable == 0) {
                    if (hasOverlayImage) {
                        binding.customOverlayImage.setVisibility(View.GONE);
                        overlayView = binding.overlayImage;
                        break setup;
                    }
                    binding.overlayImage.setVisibility(View.GONE);
                    binding.customOverlayImage.setVisibility(View.GONE);
                    int hidden = flowCounter + 109;
                    flowIndex = hidden % 128;
                    int hiddenParity = hidden % 2;
                    break setup;
                }
            }
            int custom = flowIndex + 27;
            flowCounter = custom % 128;
            int customParity = custom % 2;
            binding.overlayImage.setVisibility(View.GONE);
            overlayView = binding.customOverlayImage;
            if (intentDrawable != 0) {
                overlayView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), intentDrawable, getTheme()));
            }
        }

        // A blank subtitle is removed from layout rather than left as an empty line.
        if (StringUtils.isBlank(binding.subtitleText.getText())) {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    final void setTextWithAnimation(TextView view, int textResId, int colorResId) {
        int next = flowIndex + 33;
        flowCounter = next % 128;
        int parity = next % 2;
        // Always applies the text, because shouldAnimate is false.
        setTextWithAnimation(view, textResId, colorResId, false);
        int after = flowCounter + 1;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void enteredManualCaptureMode() {
        int next = flowCounter + 3;
        flowIndex = next % 128;
        int parity = next % 2;
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 375;
        int length = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 2759);
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        // The steps run in this order: screen-reader announcement, five-second timer, capture
        // button, shutter bound to takePicture, manual capture view, instructions, then the
        // slide-up animation.
        announceManualMode();
        scheduleCloseButton();
        setupCaptureButton();
        subscribeToCaptureEvents();
        prepareView(binding.manualCaptureView);
        updateOnboardingLabel();
        startCaptureAnimation();
        int after = flowCounter + 101;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int cameraAngleVerdict) {
        // A negative angle verdict such as -1 is passed through with no bitmap and no frame
        // source.
        if (cameraAngleVerdict < 0) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(cameraAngleVerdict, null, null);
            int next = flowIndex + 103;
            flowCounter = next % 128;
            int parity = next % 2;
            return result;
        }
        byte[] frame = cameraView.getLastCompleteFrameBytes();
        // -2 with nulls when the camera has no complete frame yet.
        if (frame == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }

        Object[] logArgs = new Object[1];
        FaceProcessingUtils.DetectionData detectionData = presenter.getDetectionData();
        // The frame is converted synchronously, so this call holds up its caller for the
        // conversion.
        Bitmap frameBitmap = cameraView.getSinglePreviewFrameSynchronous(frame);
        FaceProcessingUtils.DetectionData detectionDataNoConstraints =
                presenter.getSelfieDetectionResultNoConstraints(frameBitmap);
        int offset = 768 - ExpandableListView.getPackedPositionChild(0L);
        int length = TextUtils.lastIndexOf("", '0', 0) + 36;
        char key = (char) (-1 - TextUtils.indexOf("", '0'));
        Object[] decoded = new Object[1];
        buildString(offset, length, key, decoded);
        String format = ((String) decoded[0]).intern();
        logArgs[0] = detectionData.detectionResultState;
        Timber.d(format, logArgs);
        int offsetNoConstraints = ExpandableListView.getPackedPositionChild(0L) + 805;
        int lengthNoConstraints = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
        char keyNoConstraints = (char) (15174 - ExpandableListView.getPackedPositionType(0L));
        Object[] decodedNoConstraints = new Object[1];
        buildString(offsetNoConstraints, lengthNoConstraints, keyNoConstraints, decodedNoConstraints);
        Timber.d(((String) decodedNoConstraints[0]).intern(), detectionDataNoConstraints.detectionResultState);

        int verdict;
        // Manual capture checks through checkFaceDetected, automatic capture compares the two
        // detections directly; both yield 0 or -2.
        if (presenter.isManualCaptureMode()) {
            verdict = checkFaceDetected(detectionData, detectionDataNoConstraints);
        } else {
            verdict = compareDetectionData(detectionData, detectionDataNoConstraints);
            int next = flowCounter + 77;
            flowIndex = next % 128;
            int parity = next % 2;
        }

        // Every path that gets past the frame check reports FRONT as the frame source.
        return new IdealEnvironmentTestResult(verdict, frameBitmap, ZoomFrameSource.FRONT.name());
    }

    @Override
    public CameraPreviewType getCameraType() {
        int next = flowIndex + 103;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            CameraPreviewType type = CameraPreviewType.FULLSCREEN;
            throw null;
        }
        // The preview keeps a fixed width.
        CameraPreviewType type = CameraPreviewType.FIXED_WIDTH;
        int after = flowCounter + 65;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return type;
    }

    @Override
    public int getDefaultCameraId() {
        int counter = flowCounter;
        int next = counter + 1;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Read from the intent in safeOnCreate, with the front camera's facing value as the
        // default.
        int cameraId = this.defaultCameraId;
        counter += 51;
        flowIndex = counter % 128;
        if (counter % 2 != 0) {
            int crash = 98 / 0;
        }
        return cameraId;
    }

    @Override
    public Modules getModule() {
        int next = flowIndex + 73;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            Modules modules = Modules.AE_SIGNATURE;
            throw null;
        }
        // Events sent from this screen use the SELFIE module.
        Modules modules = Modules.SELFIE;
        int after = flowIndex + 63;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return modules;
    }

    @Override
    public ScreenName getScreenName() {
        int next = flowCounter + 63;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ScreenName name = ScreenName.AES_PRESIGN;
            throw null;
        }
        return ScreenName.SELFIE_CAMERA_CAPTURE;
    }

    @Override
    public void handlePermissionDenied(Exception exception) {
        // Without camera permission the scan ends with an ERROR result that carries the exception.
        presenter.publishResult(new SelfieScanResult(ResultCode.ERROR, exception));
        int next = flowCounter + 73;
        flowIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        int next = flowCounter + 57;
        int index = flowIndex = next % 128;
        int parity = next % 2;
        int after = index + 11;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        // Returns true whenever it returns.
        return true;
    }

    @Override
    public boolean isVoiceOverActive() {
        int next = flowIndex + 81;
        flowCounter = next % 128;
        boolean accessibilityTalkBackActive;
        if (next % 2 == 0) {
            accessibilityTalkBackActive = isAccessibilityTalkBackActive();
            int crash = 17 / 0;
        } else {
            accessibilityTalkBackActive = isAccessibilityTalkBackActive();
        }
        int after = flowCounter + 37;
        flowIndex = after % 128;
        int afterParity = after % 2;
        return accessibilityTalkBackActive;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackButtonPressed() {
        int next = flowCounter + 51;
        flowIndex = next % 128;
        int parity = next % 2;
        // handleExit receives the cancel listener; USER_CANCELLED is published only when that
        // listener fires.
        handleExit((dialog, which) -> onCancelClicked(dialog, which));
        int after = flowCounter + 105;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onCameraAngleMeasured(float roll, boolean isAngleInfinite) {
        int next = flowCounter + 33;
        flowIndex = next % 128;
        angle:
        {
            if (next % 2 != 0) {
                super.onCameraAngleMeasured(roll, isAngleInfinite);
                int crash = 45 / 0;
                if (!isAngleInfinite) {
                    break angle;
                }
            } else {
                super.onCameraAngleMeasured(roll, isAngleInfinite);
                if (!isAngleInfinite) {
                    break angle;
                }
            }
            // Only an infinite angle hides the tip. runOnUiThread runs the change at once when
            // already on the main thread and posts it otherwise.
            runOnUiThread(() -> hideAngleTipNormal());
        }
        int after = flowIndex + 33;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }
    private static int stateCounterNext;

    private ImageView previewImage;
    /**
     * Gates the BLURRED_CROP and LIGHT_TOO_DARK feedback in onDetectionResult; it starts false.
     */
    private boolean warningShown;
    private int retryCount;

    int blurThreshold;

    private CompositeDisposable introSubscription;

    /**
     * the state reported by the previous detection result
     */
    private FaceProcessingUtils.FaceProcessingState currentFaceState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    private boolean feedbackShown = false;
    private boolean blurWarning = false;

    @Override
    public void onCameraStreamingStartedConditionally() {
        int i = stateCounter + 7;
        stateCounterNext = i % 128;
        int i1 = i % 2;
        super.onCameraStreamingStartedConditionally();
        // Detection and the camera-opened work start only when the activity is not finishing and
        // no result or blur check is pending.
        if (canStartFaceDetection()) {
            int i2 = stateCounter + 31;
            stateCounterNext = i2 % 128;
            int i3 = i2 % 2;
            startFaceDetection();
            // The camera-opened event records the preview size and whether the default camera id
            // is front facing.
            EventUtils.sendCameraOpenedEvent(getRepo(), Event.CAMERA_SELFIE, getModule(), getScreenName(), Integer.valueOf(cameraWidth), Integer.valueOf(cameraHeight), Boolean.valueOf(CameraPreviewUtils.isFrontCamera(getDefaultCameraId())));
            // restartIdleTimer and startOneSecondTimer each queue a one-second glare reload, so
            // two of them run.
            restartIdleTimer();
            showCameraPreview();
            startOneSecondTimer();
            View view = binding.cameraOverlay;
            // A ViewBinding field is null when the inflated layout lacks that view, so the overlay
            // is hidden only where it exists.
            if (view != null) {
                view.setVisibility(4);
            }
            talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_camera_activated);
        }
        // Runs whether or not detection started: the presenter's minimum face width follows the
        // oval frame measured against the current preview size.
        CameraPreviewUtils.updateMinFaceWidth(binding.ivOvalFaceFrame, cameraView.getPreviewSize(), this.presenter::setMinFaceWidth);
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
        // Most states cancel the five-second timer, hide the status view and show a hint both on
        // screen and to the screen reader.
        switch (faceState) {
            case FACE_DETECTED:
                onFaceFound();
                cancelTimer();
                hideStatusView();
                // The extra feedback runs only on a change into FACE_DETECTED; a second
                // FACE_DETECTED in a row only shows the outline, cancels the timer and hides the
                // status.
                if (this.currentFaceState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    scheduleTimeout();
                    showFaceDetectedFeedback();
                    showDetectingAnimation();
                    HapticFeedbackUtils.executeHapticFeedback(this.vibrator, true);
                }
                break;
            case FACE_TILTED_LEFT:
            case FACE_TILTED_RIGHT: {
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_face_tilted, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_tilted);
                i2 = stateCounterNext + 123;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case FACE_ROTATED_LEFT: {
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_face_rotated_left, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_rotated_left);
                i2 = stateCounter + 55;
                stateCounterNext = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case FACE_ROTATED_RIGHT: {
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_face_rotated_right, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_rotated_right);
                i2 = stateCounterNext + 67;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case INSUFFICIENT_FACE_SIZE:
                // Size and landmark problems also hide the face outline before the hint shows.
                resetFaceTracking();
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_face_too_far, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_too_far);
                break;
            case FACE_TOO_CLOSE:
                resetFaceTracking();
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_face_too_close, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_too_close);
                break;
            case BLURRED_CROP:
                // Shown only once warningShown is set; otherwise the state is just recorded below
                // and nothing on screen changes.
                if (!warningShown) {
                    break;
                }
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_blurred_crop, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_blurred_crop);
                break;
            case NO_LANDMARKS:
                resetFaceTracking();
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_align_face, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_align_face);
                break;
            case LENSES_DETECTED:
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_remove_lenses, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_remove_lenses);
                break;
            case FACE_MASK_DETECTED:
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_face_mask_detected, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_mask_detected);
                break;
            case EYES_CLOSED:
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_open_eyes, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_open_eyes);
                break;
            case HEAD_COVERED: {
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_remove_head_cover, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_remove_head_cover);
                i2 = stateCounterNext + 23;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            }
            case MULTIPLE_FACES_DETECTED:
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_multiple_faces_detected, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_multiple_faces_detected);
                break;
            case NO_FACE:
                // Only a change into NO_FACE resets the UI. The call in safeOnCreate, made while
                // currentFaceState is still NO_FACE, changes nothing here.
                if (this.currentFaceState != FaceProcessingUtils.FaceProcessingState.NO_FACE) {
                    int i3 = stateCounterNext + 105;
                    stateCounter = i3 % 128;
                    ImageView outline;
                    int visibility;
                    if (i3 % 2 != 0) {
                        cancelTimer();
                        showFeedbackAnimationProgress();
                        binding.progressBar.setVisibility(1);
                        outline = binding.faceOutline;
                        visibility = 3;
                    } else {
                        cancelTimer();
                        showFeedbackAnimationProgress();
                        binding.progressBar.setVisibility(0);
                        outline = binding.faceOutline;
                        visibility = 4;
                    }
                    outline.setVisibility(visibility);
                    hideStatusView();
                    // The idle timer restarts, so another one-second glare reload is queued.
                    restartIdleTimer();
                }
                break;
            case FACE_NOT_IN_CONSTRAINT:
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_feedback_align_face, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_align_face);
                break;
            case FACE_PROCESSING_STARTED:
                // The upload event is sent from the calling thread, and the progress UI is moved
                // onto the UI thread.
                EventUtils.sendEvent(getRepo(), Event.SELFIE_UPLOAD_PROGRESS, Modules.SELFIE, getScreenName());
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        showUploadProgress();
                    }
                });
                break;
            case NOT_READY:
                // NOT_READY and GET_READY hide the status but leave the five-second timer running.
                hideStatusView();
                showFeedback(R.string.onboard_sdk_face_scan_not_operational, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_face_scan_not_operational);
                break;
            case GET_READY:
                hideStatusView();
                showFeedback(R.string.onboard_sdk_face_scan_get_ready, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_get_ready);
                HapticFeedbackUtils.executeHapticFeedback(this.vibrator, true);
                // The border view spins with the get-ready borders drawable.
                showRotatingAnimation(binding.borderView, R.drawable.onboard_sdk_get_ready_borders);
                break;
            case LOW_IMAGE_QUALITY:
                cancelTimer();
                hideStatusView();
                showFeedback(R.string.onboard_sdk_face_scan_low_image_quality, false);
                talkBackAccessibilityText(R.string.onboard_sdk_voice_over_face_scan_low_image_quality);
                break;
            case LIGHT_TOO_DARK:
                if (this.warningShown) {
                    int i3 = stateCounter + 85;
                    stateCounterNext = i3 % 128;
                    int i4 = i3 % 2;
                    cancelTimer();
                    hideStatusView();
                    showFeedback(R.string.onboard_sdk_face_scan_warn_selfie_too_dark, false);
                    talkBackAccessibilityText(R.string.onboard_sdk_voice_over_feedback_too_dark);
                }
                break;
            default:
                break;
        }
        // Recorded after the switch, so every branch above compares against the previous state.
        this.currentFaceState = faceState;
    }

    @Override
    public void onEnrollComplete(double score, Boolean quality, String qualityResilient, String minimum, int code, int message, int resId, ErrorUtils.ErrorFeedbackAnimation animation) {
        int i = stateCounterNext + 123;
        stateCounter = i % 128;
        int i2 = i % 2;
        // Examples: -1.0 (unset) and 0.7 are acceptable and go to showFailure; 0.3 with code 0
        // goes to scheduleContinue; 0.3 with code 5 goes to showFailure.
        boolean isScoreAcceptable = isAcceptedProbability(score);
        // A nonzero code reports the result even when the score is too low. Only a low score with
        // code 0 goes to scheduleContinue.
        if (isScoreAcceptable || code != 0) {

            // isScoreAcceptable travels on as showFailure's failedGlare argument, and the continue
            // button later hands it to processScanResult.
            showFailure(quality, isScoreAcceptable, qualityResilient, minimum, code, message, resId, animation);
            int i3 = stateCounter + 95;
            stateCounterNext = i3 % 128;
            int i4 = i3 % 2;
        } else {
            scheduleContinue(score, quality, qualityResilient, minimum, code);
        }
    }

    @Override
    public void onEnrollError(int numberOfAttempt, int resId, ErrorUtils.ErrorFeedbackAnimation animation, int imageSrc) {
        int i = stateCounter + 87;
        stateCounterNext = i % 128;
        if (i % 2 == 0) {
            EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());
            // The values keep their order into case 6: numberOfAttempt is used as the title
            // resource, resId as the hint and imageSrc as the attempts count. The last argument is
            // only the hash, so it has no effect on which case runs.
            dispatch(new Object[]{this, Integer.valueOf(numberOfAttempt), Integer.valueOf(resId), animation, Integer.valueOf(imageSrc)}, -580802975, 580802981, numberOfAttempt);
            int i2 = 86 / 0;
        } else {
            EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());
            dispatch(new Object[]{this, Integer.valueOf(numberOfAttempt), Integer.valueOf(resId), animation, Integer.valueOf(imageSrc)}, -580802975, 580802981, numberOfAttempt);
        }
    }

    @Override
    public void onFaceScanFailed(Throwable error) {
        // Any scan failure ends the flow with an ERROR result that carries the throwable.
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
        // finishLogin updates the UI on the main thread first; one second later reportResult
        // publishes. The chain is held in subscription.
        this.subscription.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(o -> finishLogin(isOperational, activityResult, faceLoginResult, o)).delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(preparedResult -> reportResult(isOperational, activityResult, imageQuality, thumbnail, faceImageId, preparedResult), Timber::e));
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
        // ok leads to case 1 (success UI, publish after one second); otherwise case 3 runs
        // (failure UI, publish after two).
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
        // Example: a 480 by 640 preview in a 1080 by 1200 container scales to 1440 px tall, giving
        // top 120 and bottom 1320, about 0.083 and 0.917 of the scaled height.
        int top = (scaledHeight - binding.previewContainer.getHeight()) / 2;
        int bottom = (binding.previewContainer.getHeight() + scaledHeight) / 2;
        float height = scaledHeight;
        // The 0.2 and 0.8 values are fixed; the other two are the top and bottom of the visible
        // band, as fractions of the scaled height.
        setFacePositionConstraint(new FacePositionConstraint(0.2f, top / height, 0.8f, bottom / height));
        int i = stateCounter + 5;
        stateCounterNext = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSelfieCaptureComplete(String imagePath, String faceImageId) {
        // A plain capture publishes with null flags, the -1.0 glare sentinel and type 0, unlike
        // the mask paths, which use type 9.
        processScanResult(new DeviceStats(presenter.getMotionStatus()), (Boolean) null, (Boolean) null, -1.0d, (Boolean) null, imagePath, faceImageId, 0, (FaceLoginResult) null);
        int i = stateCounterNext + 27;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * These constants are the defaults when the launch intent lacks the matching extra.
     */
    private static final int AUTO_CAPTURE_TIMEOUT = 25;
    private static final int CAPTURE_ATTEMPTS = 3;
    private static final boolean DEFAULT_AGE_ASSURANCE_UX = false;
    private static final boolean DEFAULT_LENS_CHECK_ENABLED = true;
    private static final boolean DEFAULT_AUDIO_STREAM_ENABLED = false;
    private static final boolean DEFAULT_VIDEO_STREAM_ENABLED = false;
    private static final boolean DEFAULT_CLOSE_EYES_CHECK_ENABLED = true;
    private static final boolean DEFAULT_HEAD_COVER_CHECK_ENABLED = false;
    private static final boolean DEFAULT_MASK_CHECK_ENABLED = false;
    private static final boolean DEFAULT_ALLOW_MODE_FALLBACK = false;

    private static long obfuscationKey;
    private static int flowState;

    int attemptCount;

    private ImageView modeIndicatorView;

    private FaceProcessingUtils.FaceProcessingState faceState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    /**
     * Holds a result built while the activity was not running; onStart replays it and
     * clearScanState drops it.
     */
    private SelfieScanResult pendingResult = null;
    private boolean isDetecting = false;
    /**
     * Chooses which resume branch onStart takes; it starts false.
     */
    private boolean isRetryRequested = false;

    @Override
    public void setContentView() {
        int i = flowState + 59;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The binding is created here, and every view access in this class depends on it existing.
        binding = OnboardSdkActivitySelfieCircleCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int i2 = flowState + 53;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 3 / 0;
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        // Injection comes first, because every presenter setter below needs the injected
        // presenter.
        DaggerSelfieComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .selfiePresenterModule(new SelfiePresenterModule(this))
                .build()
                .inject(this);

        final Intent intent = getIntent();

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int modeOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
        int modeLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
        char modeSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] modeOut = new Object[1];
        buildString(modeOffset, modeLength, modeSeed, modeOut);
        // The mode is also kept on the activity, for the mode indicator check after prepare.
        SelfieScan.Mode selectedMode = this.mode = (SelfieScan.Mode) intent.getSerializableExtra(((String) modeOut[0]).intern());
        this.presenter.setMode(selectedMode);

        int recognitionOffset = View.combineMeasuredStates(0, 0) + 9;
        int recognitionLength = (android.os.Process.myTid() >> 22) + 24;
        char recognitionSeed = (char) (47045 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] recognitionOut = new Object[1];
        buildString(recognitionOffset, recognitionLength, recognitionSeed, recognitionOut);
        this.presenter.setFaceRecognitionMode((SelfieScan.FaceRecognitionMode) intent.getSerializableExtra(((String) recognitionOut[0]).intern()));

        int livenessOffset = Color.rgb(0, 0, 0) + 16777249;
        int livenessLength = 26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char livenessSeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        Object[] livenessOut = new Object[1];
        buildString(livenessOffset, livenessLength, livenessSeed, livenessOut);
        this.presenter.setLivenessDetectionMode((SelfieScan.LivenessDetectionMode) intent.getSerializableExtra(((String) livenessOut[0]).intern()));

        int faceAuthOffset = 58 - (byte) KeyEvent.getModifierMetaStateMask();
        int faceAuthLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 17;
        char faceAuthSeed = (char) (41899 - View.resolveSize(0, 0));
        Object[] faceAuthOut = new Object[1];
        buildString(faceAuthOffset, faceAuthLength, faceAuthSeed, faceAuthOut);
        this.presenter.setFaceAuthMode((SelfieScan.FaceAuthMode) intent.getSerializableExtra(((String) faceAuthOut[0]).intern()));

        int customerOffset = Color.alpha(0) + 76;
        int customerLength = ExpandableListView.getPackedPositionChild(0L) + 18;
        char customerSeed = (char) (TextUtils.indexOf("", "", 0, 0) + 7575);
        Object[] customerOut = new Object[1];
        buildString(customerOffset, customerLength, customerSeed, customerOut);
        this.presenter.setCustomerUUID(intent.getStringExtra(((String) customerOut[0]).intern()));

        int closedEyesOffset = 93 - TextUtils.getOffsetBefore("", 0);
        int closedEyesLength = View.MeasureSpec.getSize(0) + 27;
        float maxVolume = AudioTrack.getMaxVolume();
        char closedEyesSeed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 63982);
        Object[] closedEyesOut = new Object[1];
        buildString(closedEyesOffset, closedEyesLength, closedEyesSeed, closedEyesOut);
        // Missing extras fall back to the class defaults; for example, without the closed-eyes
        // extra that check stays on.
        this.presenter.setClosedEyesCheckEnabled(intent.getBooleanExtra(((String) closedEyesOut[0]).intern(), DEFAULT_CLOSE_EYES_CHECK_ENABLED));

        int headCoverOffset = 120 - TextUtils.getTrimmedLength("");
        int headCoverLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
        char headCoverSeed = (char) Color.blue(0);
        Object[] headCoverOut = new Object[1];
        buildString(headCoverOffset, headCoverLength, headCoverSeed, headCoverOut);
        this.presenter.setHeadCoverCheckEnabled(intent.getBooleanExtra(((String) headCoverOut[0]).intern(), DEFAULT_HEAD_COVER_CHECK_ENABLED));

        int lensesOffset = (byte) KeyEvent.getModifierMetaStateMask() + 147;
        int lensesLength = TextUtils.getOffsetBefore("", 0) + 23;
        char lensesSeed = (char) (TextUtils.indexOf("", "") + 64384);
        Object[] lensesOut = new Object[1];
        buildString(lensesOffset, lensesLength, lensesSeed, lensesOut);
        this.presenter.setLensesCheckEnabled(intent.getBooleanExtra(((String) lensesOut[0]).intern(), DEFAULT_LENS_CHECK_ENABLED));

        int maskOffset = TextUtils.indexOf("", '0', 0) + 170;
        long uptimeMillis = SystemClock.uptimeMillis();
        int maskLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char maskSeed = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 42485);
        Object[] maskOut = new Object[1];
        buildString(maskOffset, maskLength, maskSeed, maskOut);
        this.presenter.setMaskCheckEnabled(intent.getBooleanExtra(((String) maskOut[0]).intern(), DEFAULT_MASK_CHECK_ENABLED));

        int fallbackOffset = 190 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int fallbackLength = Color.blue(0) + 30;
        char fallbackSeed = (char) (-16742043 - Color.rgb(0, 0, 0));
        Object[] fallbackOut = new Object[1];
        buildString(fallbackOffset, fallbackLength, fallbackSeed, fallbackOut);
        this.presenter.setAllowFaceAuthModeFallback(intent.getBooleanExtra(((String) fallbackOut[0]).intern(), DEFAULT_ALLOW_MODE_FALLBACK));

        int timeoutOffset = (KeyEvent.getMaxKeyCode() >> 16) + 220;
        int timeoutLength = (byte) KeyEvent.getModifierMetaStateMask() + 24;
        char timeoutSeed = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] timeoutOut = new Object[1];
        buildString(timeoutOffset, timeoutLength, timeoutSeed, timeoutOut);
        // 25 when the intent passes no timeout.
        this.presenter.setAutoCaptureTimeout(intent.getIntExtra(((String) timeoutOut[0]).intern(), AUTO_CAPTURE_TIMEOUT));

        int attemptsOffset = 243 - TextUtils.indexOf("", "", 0, 0);
        int attemptsLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
        char attemptsSeed = (char) (5007 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] attemptsOut = new Object[1];
        buildString(attemptsOffset, attemptsLength, attemptsSeed, attemptsOut);
        // 3 attempts when the intent passes none.
        this.presenter.setCaptureAttempts(intent.getIntExtra(((String) attemptsOut[0]).intern(), CAPTURE_ATTEMPTS));

        float scrollFriction = ViewConfiguration.getScrollFriction();
        int ageAssuranceOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 262;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int ageAssuranceLength = 26 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        char ageAssuranceSeed = (char) (5404 - TextUtils.getCapsMode("", 0, 0));
        Object[] ageAssuranceOut = new Object[1];
        buildString(ageAssuranceOffset, ageAssuranceLength, ageAssuranceSeed, ageAssuranceOut);
        this.presenter.setAgeAssuranceUXEnabled(intent.getBooleanExtra(((String) ageAssuranceOut[0]).intern(), DEFAULT_AGE_ASSURANCE_UX));

        int facingOffset = Drawable.resolveOpacity(0, 0) + 289;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int facingLength = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char facingSeed = (char) (ImageFormat.getBitsPerPixel(0) + 33789);
        Object[] facingOut = new Object[1];
        buildString(facingOffset, facingLength, facingSeed, facingOut);
        // The front camera unless the intent names another.
        this.defaultCameraId = intent.getIntExtra(((String) facingOut[0]).intern(), CameraFacing.FRONT.getCameraFacing());

        int streamFramesOffset = View.resolveSizeAndState(0, 0, 0) + 306;
        int streamFramesLength = TextUtils.getTrimmedLength("") + 24;
        char streamFramesSeed = (char) (View.resolveSizeAndState(0, 0, 0) + 20860);
        Object[] streamFramesOut = new Object[1];
        buildString(streamFramesOffset, streamFramesLength, streamFramesSeed, streamFramesOut);
        setStreamFramesEnabled(intent.getBooleanExtra(((String) streamFramesOut[0]).intern(), DEFAULT_VIDEO_STREAM_ENABLED));

        int streamAudioOffset = 330 - View.resolveSizeAndState(0, 0, 0);
        int streamAudioLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23;
        char streamAudioSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] streamAudioOut = new Object[1];
        buildString(streamAudioOffset, streamAudioLength, streamAudioSeed, streamAudioOut);
        setStreamAudioEnabled(intent.getBooleanExtra(((String) streamAudioOut[0]).intern(), DEFAULT_AUDIO_STREAM_ENABLED));

        // The base camera setup runs only after every option is on the presenter, and it is handed
        // the presenter.
        super.safeOnCreate(savedInstanceState, this.presenter);

        int serviceOffset = 353 - TextUtils.indexOf("", "", 0);
        int serviceLength = Color.blue(0) + 8;
        char serviceSeed = (char) TextUtils.indexOf("", "");
        Object[] serviceOut = new Object[1];
        buildString(serviceOffset, serviceLength, serviceSeed, serviceOut);
        // The service is cast to Vibrator for the haptic calls.
        vibrator = (Vibrator) getSystemService(((String) serviceOut[0]).intern());
        TextViewUtils.autoSizeText(binding.titleView);
        setupOverlayImages();

        // Capture-only mode also has the presenter check the device environment.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int i34 = flowCounter + 95;
            SelfieActivity.flowState = i34 % 128;
            if (i34 % 2 == 0) {
                this.presenter.checkDeviceEnvironmentInCaptureOnlyMode();
                throw null;
            }
            this.presenter.checkDeviceEnvironmentInCaptureOnlyMode();
        }

        // The three composites exist only from this point, so nothing may add to them earlier.
        spoofDisposable = new CompositeDisposable();
        onboardingDisposable = new CompositeDisposable();
        recognitionDisposable = new CompositeDisposable();

        SelfieActivity activity = this;
        // Taps at 0 s, 0.5 s and 2.5 s take pictures at 0 s and 2.5 s only; errors go to logError.
        spoofDisposable.add(exitConfirmationSubject.throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(event -> activity.capturePhoto(event), e -> logError(e)));

        final HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());

        // START_SELFIE carries the screen name as a property.
        EventUtils.sendEvent(getRepo(), Event.START_SELFIE, getModule(), properties);

        this.presenter.setIntent(intent);
        // The presenter receives the whole intent before prepare runs.
        this.presenter.prepare();

        final SelfieScan.Mode currentMode = this.mode;
        if (currentMode == SelfieScan.Mode.ENROLL || currentMode == SelfieScan.Mode.LOGIN) {
            ImageView indicator = modeIndicatorView;
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
            }
        }

        // Detection is stopped and the feedback reset to NO_FACE, then finishSetup starts the
        // five-second timer.
        stopFaceDetection();
        onDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        finishSetup();

        // Until manual capture mode rebinds it, the shutter resets the capture.
        binding.btnShutter.setOnClickListener(view -> tracedSetupClick(activity, view));

        if (isStreamingEnabled()) {
            int state = SelfieActivity.flowState;
            int i34 = state + 123;
            flowCounter = i34 % 128;
            if (i34 % 2 != 0) {
                ProgressBar overlayView = binding.overlayView;
                throw null;
            }
            // In streaming mode the overlay progress view is shown when the layout has it.
            View overlayView = binding.overlayView;
            if (overlayView != null) {
                state += 23;
                flowCounter = state % 128;
                int i35 = state % 2;
                overlayView.setVisibility(View.VISIBLE);
            }
        }

        if (IdCaptureVersionGate.useV2()) {
            int i34 = SelfieActivity.flowState + 105;
            flowCounter = i34 % 128;
            if (i34 % 2 != 0) {
                binding.badgeView.setVisibility(1);
            } else {
                binding.badgeView.setVisibility(View.VISIBLE);
            }
        }

        int i34 = flowCounter + 71;
        SelfieActivity.flowState = i34 % 128;
        if (i34 % 2 == 0) {
            int i35 = 77 / 0;
        }
    }

    /**
     * Resets UI
     */
    @Override
    public void retryCapture() {
        int i = flowCounter + 119;
        flowState = i % 128;
        int i1 = i % 2;
        // Order: close button gone, hint reset, root animation cleared, remembered face state
        // reset, camera container shown, detection restarted.
        binding.closeButton.setVisibility(View.GONE);
        resetHintText();
        resetView(binding.getRoot());
        resetDetectionState();
        binding.cameraContainer.setVisibility(View.VISIBLE);
        restartFaceDetection();
        int i2 = flowCounter + 53;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onStart() {
        int i = flowCounter + 81;
        flowState = i % 128;
        startBlock: {
            noPendingResult: {
                if (i % 2 == 0) {
                    super.onStart();
                    SelfieScanResult current = this.pendingResult;
                    int i1 = 26 / 0;
                    if (current == null) {
                        break noPendingResult;
                    }
                } else {
                    super.onStart();
                    if (this.pendingResult == null) {
                        break noPendingResult;
                    }
                }
                // A result held while the activity was stopped is replayed: the shutter hides, and
                // two seconds later handleResult sends it through processScanResult again.
                final SelfieScanResult result = this.pendingResult;
                setShutterButtonVisible(false);
                SelfieActivity activity = this;
                spoofDisposable.add(Observable.just(new Object()).subscribeOn(Schedulers.io()).delay(2L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> activity.handleResult(result, event), Timber::e));
                break startBlock;
            }
            // Without a held result, capture resumes; when a retry was requested, it resumes with
            // false and also retries processing the stored bytes.
            if (!isRetryRequested) {
                int i1 = flowState + 25;
                flowCounter = i1 % 128;
                int i2 = i1 % 2;
                resumeCapture(true);
            } else {
                resumeCapture(false);
                presenter.retryProcessingBytes(true);
            }
        }
        if (!LayoutUtils.isRunningOnTablet(this)) {
            int i1 = flowCounter + 123;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            // Keys 1780241678 and -1780241665 sum to 13, so phones register the global layout
            // listener on every start.
            dispatch(new Object[]{this}, 1780241678, -1780241665, System.identityHashCode(this));
        }
        int i1 = flowCounter + 51;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void safeOnDestroy() {
        int i = flowState + 21;
        flowCounter = i % 128;
        int i1 = i % 2;
        super.safeOnDestroy();

        stopRecognition();
        // dispose, unlike clear, leaves a composite unusable; anything added afterwards is
        // disposed at once.
        onboardingDisposable.dispose();
        spoofDisposable.dispose();
        // The camera is released after all subscriptions are gone.
        releaseCamera();
        int i2 = flowCounter + 25;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private static int stateSeed = 0;


    /**
     * Set when the five-second timer from scheduleCloseButton fires.
     */
    private boolean resultReady;


    public void setFacePositionConstraint(FacePositionConstraint constraint){
        int i = stateSeed + 101;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            presenter.setFacePositionConstraint(constraint);
            throw null;
        }
        // The presenter receives a new constraint on every preview layout change.
        presenter.setFacePositionConstraint(constraint);
    }

    @Override
    public void setShutterButtonVisible(boolean visible) {
        int i = stateSeed + 81;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            ViewKt.setVisible(binding.btnShutter, visible);
            ViewKt.setVisible(binding.shutterHint, visible);
            throw null;
        }
        // The button and its hint always change together.
        ViewKt.setVisible(binding.btnShutter, visible);
        ViewKt.setVisible(binding.shutterHint, visible);
        int i1 = stateIndex + 19;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    protected void showDetectingAnimation() {
        int i = stateSeed + 123;
        stateIndex = i % 128;
        int i1 = i % 2;
        int i4 = View.resolveSize(0, 0) + 456;
        int i5 = android.os.Process.getGidForName("") + 31;
        char windowTouchSlop = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr5 = new Object[1];
        buildString(i4, i5, windowTouchSlop, objArr5);
        Timber.i(((String) objArr5[0]).intern());
        // The capture icon spins with the capture borders drawable.
        showRotatingAnimation(binding.captureIcon, R.drawable.onboard_sdk_capture_borders);
        int i6 = stateSeed + 39;
        stateIndex = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void showInfo(int i) {
        int i1 = stateSeed + 69;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        binding.infoText.setText(i);
        // 0 is View.VISIBLE.
        binding.infoText.setVisibility(0);
        int i3 = stateIndex + 29;
        stateSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    protected void showRotatingAnimation(View view, int i) {
        int i3 = 516 - View.MeasureSpec.getSize(0);
        int i2 = TextUtils.lastIndexOf("", '0') + 29;
        char makeMeasureSpec = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] objArr = new Object[1];
        buildString(i3, i2, makeMeasureSpec, objArr);
        Timber.i(((String) objArr[0]).intern());
        // 8 is View.GONE, so the idle indicator leaves layout while the rotating indicator shows.
        binding.idleIndicator.setVisibility(8);
        ((ImageView) view).setImageResource(i);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.onboard_sdk_rotate);
        // fillAfter keeps the view at the animation's final transform once it ends.
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
        view.setVisibility(0);
        binding.rotatingIndicator.setVisibility(0);
        int i7 = stateSeed + 99;
        stateIndex = i7 % 128;
        int i8 = i7 % 2;
    }

    public void startFaceDetection() {
        int i = stateIndex + 115;
        stateSeed = i % 128;
        SelfiePresenter target;
        boolean z2;
        if (i % 2 == 0) {
            target = this.presenter;
            z2 = false;
        } else {
            target = this.presenter;
            z2 = true;
        }
        target.startFaceDetection(z2);
        int i1 = stateIndex + 85;
        stateSeed = i1 % 128;
        int i6 = i1 % 2;
    }


    public void stopFaceDetection() {
        int i = stateIndex + 41;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            presenter.stopFaceDetection();
            int i1 = 93 / 0;
        } else {
            presenter.stopFaceDetection();
        }
    }

    // Arguments: the activity and the drawable whose minimum size (in dp) is checked.
    private static Object isDrawableLarge(Object[] objArr) {
        SelfieActivity activity = (SelfieActivity) objArr[0];
        Drawable drawable = (Drawable) objArr[1];
        // Example: a 48 by 48 dp icon passes, while a drawable with no intrinsic size has minimum
        // 0 and fails. Both dimensions must exceed 1, and the drawable must not be null.
        int width = (int) LayoutUtils.convertPxToDp(activity, drawable.getMinimumWidth());
        int height = (int) LayoutUtils.convertPxToDp(activity, drawable.getMinimumHeight());
        if (width > 1) {
            int index = SelfieActivity.stateIndex;
            int i2 = index + 83;
            stateSeed = i2 % 128;
            if (i2 % 2 == 0 ? height > 1 : height > 1) {
                index += 95;
                int i3 = stateSeed = index % 128;
                int i4 = index % 2;
                int i5 = i3 + 99;
                SelfieActivity.stateIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 71 / 0;
                    return Boolean.TRUE;
                }
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    private void onRetry(View view) {
        int i = stateIndex + 89;
        stateSeed = i % 128;
        int i1 = i % 2;
        retryCapture();
        int i2 = stateIndex + 15;
        stateSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    // Routed through the reflective dispatcher.
    private void dispatchPendingAction() {
        // Keys 436591381 and -436591374 sum to 7, which runs onContinue.
        dispatch(new Object[]{this}, 436591381, -436591374, System.identityHashCode(this));
    }

    // Routed through the reflective dispatcher.
    private void dispatchSecondaryAction() {
        // Keys 2130008037 and -2130008026 sum to 11, which runs retryProcessing.
        dispatch(new Object[]{this}, 2130008037, -2130008026, System.identityHashCode(this));
    }

    private static Object retryProcessing(Object[] objArr) {
        SelfieActivity activity = (SelfieActivity) objArr[0];
        int i = stateIndex + 15;
        stateSeed = i % 128;
        int i1 = i % 2;
        // The true flag goes straight to the presenter, as in onStart's retry branch.
        activity.presenter.retryProcessingBytes(true);
        int i2 = stateIndex + 97;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 93 / 0;
        }
        return null;
    }

    private static void clearTag(View view) {
        int i = stateSeed + 103;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            view.setTag(null);
            throw null;
        }
        // Removing the tag lets the next animated update of this view through.
        view.setTag(null);
    }

    private void handleResult(SelfieScanResult selfieScanResult, Object obj) throws Exception {
        int i = stateSeed + 91;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            forwardResult(selfieScanResult);
            throw null;
        }
        // The stored result goes back through processScanResult, which now publishes because the
        // activity is running again.
        forwardResult(selfieScanResult);
    }

    private void markResultReady(Long l) throws Exception {
        int i = stateSeed + 85;
        stateIndex = i % 128;
        int i1 = i % 2;
        resultReady = true;
    }

    // Arguments: the activity and a value that is passed through unchanged.
    private static Object showMaskSuccess(Object[] objArr) {
        SelfieActivity activity = (SelfieActivity) objArr[0];
        Object obj = objArr[1];
        int i = stateSeed + 119;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            activity.clearLocalization();
            activity.binding.statusView.setVisibility(1);
        } else {
            activity.clearLocalization();
            activity.binding.statusView.setVisibility(0);
        }
        // The success text fades in over whatever message was there.
        activity.updateTextWithFade(
                activity.binding.tvFeedback,
                R.string.onboard_sdk_mask_check_success,
                R.color.onboard_sdk_TextColorDefault
        );
        activity.refreshLocalization();
        int i1 = stateIndex + 91;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 97 / 0;
        }
        // Returning the input lets the Rx map step in case 1 pass its item on.
        return obj;
    }

    private void showStatus(int i, boolean z) {
        int i1 = stateSeed + 31;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            setMessage(i, z, R.color.onboard_sdk_TextColorDefault);
            int i2 = 53 / 0;
        } else {
            // Always the default text color; only the fade flag varies.
            setMessage(i, z, R.color.onboard_sdk_TextColorDefault);
        }
        int i2 = stateSeed + 89;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 0 / 0;
        }
    }

    static void setWidthAndHeight(int i, View view, int i1) {
        int i2 = stateSeed + 119;
        stateIndex = i2 % 128;
        ViewGroup.LayoutParams layoutParams;
        int widthAndHeight;
        if (i2 % 2 != 0) {
            layoutParams = view.getLayoutParams();
            layoutParams.width = i >>> i1;
            widthAndHeight = i * i1;
        } else {
            layoutParams = view.getLayoutParams();
            // Both dimensions get the same value on this branch; for example, 100 and 20 make a
            // 120 by 120 view.
            widthAndHeight = i + i1;
            layoutParams.width = widthAndHeight;
        }
        layoutParams.height = widthAndHeight;
        view.setLayoutParams(layoutParams);
        int i4 = stateSeed + 109;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The double-click guard is applied to the shutter button before the exit work. Exit is
     * confirmed, the detecting animation starts, and only then is a fresh object emitted into
     * exitConfirmationSubject.
     */
    private static Object onContinue(Object[] objArr) {
        SelfieActivity activity = (SelfieActivity) objArr[0];
        ViewExtensionsKt.preventDoubleClick(activity.binding.btnShutter);
        activity.confirmExit();
        activity.showDetectingAnimation();
        activity.exitConfirmationSubject.onNext(new Object());
        int i1 = stateIndex + 121;
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 2 / 0;
        }
        return null;
    }

    private FaceLoginResult finishLogin(boolean z, boolean z2, FaceLoginResult faceLoginResult, Object obj) throws Exception {
        clearLocalization();
        refreshLocalization();
        // Success needs isOperational true and the second flag false; for example, (true, false)
        // shows success and returns the given result unchanged.
        if (z) {
            int i = stateIndex + 107;
            stateSeed = i % 128;
            int i1 = i % 2;
            if (!z2) {
                binding.statusView.setVisibility(0);
                updateTextWithFade(binding.tvFeedback, R.string.onboard_sdk_login_success,
                        R.color.onboard_sdk_TextColorDefault);
                int i2 = stateIndex + 81;
                stateSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return faceLoginResult;
            }
        }
        binding.failureView.setVisibility(0);
        updateTextWithFade(binding.tvFeedback, R.string.onboard_sdk_login_failed,
                R.color.onboard_sdk_state_destructive);
        // Any other combination shows the failure view and returns a new FaceLoginResult built
        // from the first flag, keeping the original transaction id, so faceLoginResult must not be
        // null here.
        FaceLoginResult failedResult = new FaceLoginResult(z).applyTransactionId(faceLoginResult.transactionId);
        int i = stateIndex + 93;
        stateSeed = i % 128;
        int i1 = i % 2;
        return failedResult;
    }

    private void setButtonEnabled(boolean enabled) {
        int i = stateSeed + 15;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            binding.btnShutter.setEnabled(enabled);
            int i1 = 46 / 0;
        } else {
            binding.btnShutter.setEnabled(enabled);
        }
        int i1 = stateSeed + 113;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    static int distanceBetween(View view, View view2) {
        int i = stateSeed + 87;
        stateIndex = i % 128;
        int top1, top2;
        if (i % 2 != 0) {
            int[] loc1 = new int[2];
            view.getLocationOnScreen(loc1);
            top1 = loc1[0] / view.getHeight();
            int[] loc2 = new int[3];
            view2.getLocationOnScreen(loc2);
            top2 = loc2[0];
        } else {
            int[] loc1 = new int[2];
            view.getLocationOnScreen(loc1);
            // Example: a first view at top 300 with height 100 ends at 400; a second view at top
            // 450 gives 50. Overlapping views give a negative value.
            top1 = loc1[1] + view.getHeight();
            int[] loc2 = new int[2];
            view2.getLocationOnScreen(loc2);
            top2 = loc2[1];
        }
        int diff = top2 - top1;
        int i2 = stateSeed + 95;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return diff;
    }

    private void onCaptureState(Integer integer) throws Exception {
        int i = stateSeed + 37;
        stateIndex = i % 128;
        int i1 = i % 2;
        int intValue = integer.intValue();
        // Every verdict ends with onIdealCaptureEnvironmentFound; only the warning differs. -1 and
        // 2 log one message, -3 and 4 another, and any other value such as 0 logs nothing.
        if (intValue != -3) {
            if (intValue == -1 || intValue == 2) {
                int i2 = 863 - View.MeasureSpec.getSize(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i5 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 56;
                float distance = PointF.length(0.0F, 0.0F);
                char c = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                Object[] objArr = new Object[1];
                buildString(i2, i5, c, objArr);
                Timber.w(((String) objArr[0]).intern());
                presenter.onIdealCaptureEnvironmentFound();
                return;
            }
            if (intValue != 4) {
                presenter.onIdealCaptureEnvironmentFound();
                return;
            }
        }
        int i2 = ExpandableListView.getPackedPositionGroup(0L) + 920;
        int i5 = 51 - (KeyEvent.getMaxKeyCode() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char c3 = (char) (23582 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] objArr3 = new Object[1];
        buildString(i2, i5, c3, objArr3);
        Timber.w(((String) objArr3[0]).intern());
        int i4 = stateIndex + 121;
        stateSeed = i4 % 128;
        int i6 = i4 % 2;
        presenter.onIdealCaptureEnvironmentFound();
    }

    /**
     * A new Object each time, so the tag marks only presence.
     */
    private static Object tagView(Object[] objArr) {
        ((View) objArr[0]).setTag(new Object());
        int i = stateIndex + 57;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 96 / 0;
        }
        return null;
    }

    // Returns -2 when the dispatched comparison of the two detections fails, 0 otherwise.
    private static int compareDetectionData(FaceProcessingUtils.DetectionData data, FaceProcessingUtils.DetectionData data1) {
        int i = stateIndex + 37;
        stateSeed = i % 128;
        int i1 = i % 2;
        // Only a FACE_DETECTED second detection is compared; any other state gives 0 at once.
        if (isDetectionStateActive(data1.detectionResultState)) {
            int i2 = stateIndex + 21;
            stateSeed = i2 % 128;
            if (i2 % 2 == 0) {
                ((Boolean) dispatch(new Object[]{data, data1}, -1995787858, 1995787863,
                        (int) System.currentTimeMillis())).booleanValue();
                throw null;
            }
            // data is the reference and data1 the candidate in case 5, so data1's eye span must
            // exceed 1.4 times data's.
            if (!(Boolean) dispatch(new Object[]{data, data1}, -1995787858, 1995787863,
                    (int) System.currentTimeMillis())) {
                return -2;
            }
        }
        return 0;
    }

    private void showFeedbackTransition(View view) {
        int i = stateIndex + 73;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            TransitionSet transition = (TransitionSet) TransitionInflater.from(this).inflateTransition(R.transition.onboard_sdk_feedback_appear_transition);
            transition.addTarget(view);
            // The inflated transition targets only the given view and animates its next layout
            // change inside the feedback container.
            TransitionManager.beginDelayedTransition(binding.feedbackContainer, transition);
            int i1 = 96 / 0;
        } else {
            TransitionSet transition = (TransitionSet) TransitionInflater.from(this).inflateTransition(R.transition.onboard_sdk_feedback_appear_transition);
            transition.addTarget(view);
            TransitionManager.beginDelayedTransition(binding.feedbackContainer, transition);
        }
    }
    private static int flowCursor;

    private ImageView overlayImage;

    private boolean glareThresholdSet = false;
    private int delayedIntroStep;

    /**
     * When true, setMessage leaves the message view untouched; it starts false.
     */
    private boolean isLocked = false;
    private boolean animationRequested = false;

    private void showPositionHint(Long unused) throws Exception {
        int start = 886 - AndroidCharacter.getMirror('0');
        int length = 25 - (android.os.Process.myPid() >> 22);
        char key = (char) (3897 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] decoded = new Object[1];
        buildString(start, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        int messageId;
        // The age-estimation wording replaces the plain prompt when the presenter has that UX
        // enabled.
        if (this.presenter.isAgeAssuranceUXEnabled()) {
            int step = flowCursor + 67;
            int next = step % 128;
            flowCounter = next;
            if (step % 2 != 0) {
                throw null;
            }
            messageId = R.string.onboard_sdk_feedback_position_your_face_for_age_estimation;
            next += 45;
            flowCursor = next % 128;
            int parity = next % 2;
        } else {
            messageId = R.string.onboard_sdk_feedback_position_your_face;
        }
        // Shown with a fade, in the default color.
        showStatus(messageId, true);
    }

    private void reloadGlareThreshold(Long unused) throws Exception {
        int step = flowCursor + 103;
        flowCounter = step % 128;
        int parity = step % 2;
        // Reads the threshold each time the one-second timer fires.
        loadGlareThreshold();
        if (parity != 0) {
            throw null;
        }
    }

    private static void hideView(View view) {
        int step = flowCursor + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        int start = (byte) KeyEvent.getModifierMetaStateMask() + 545;
        int length = TextUtils.getTrimmedLength("") + 28;
        char key = (char) KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        buildString(start, length, key, decoded);
        Timber.i(((String) decoded[0]).intern());
        // The running animation is cleared first, so it cannot keep drawing the view after it is
        // gone.
        view.clearAnimation();
        view.setVisibility(View.GONE);
        int next = flowCounter + 19;
        flowCursor = next % 128;
        int nextParity = next % 2;
    }

    private void continueScan(double glareProbability, Boolean faceDetected, String faceImagePath, String uncropFaceImage, int actionType, Object object) throws Exception {
        // Keys -1199913910 and 1199913912 sum to 2. The values keep this order for case 2, and
        // actionType as the last key does not affect the case.
        dispatch(new Object[]{this, Double.valueOf(glareProbability), faceDetected, faceImagePath, uncropFaceImage, Integer.valueOf(actionType), object}, -1199913910, 1199913912, actionType);
    }

    private void processScanResult(DeviceStats deviceStats, Boolean enableProbability, Boolean multipleFaces, double glareProbability, Boolean faceDetected, String faceImagePath, String uncropFaceImage, int scanType, FaceLoginResult faceLoginResult) {
        int step = flowCounter + 63;
        SelfieActivity.flowCursor = step % 128;
        int parity = step % 2;
        String transactionId = null;
        if (parity == 0) {
            isActivityRunning();
            throw null;
        }
        // When the activity is no longer running, the work goes to storeResult and this method
        // returns before any bitmap is decoded or the presenter is called.
        if (!isActivityRunning()) {
            storeResult(deviceStats, enableProbability, multipleFaces, faceDetected, glareProbability, faceImagePath, uncropFaceImage, scanType, faceLoginResult);
            return;
        }
        // Both image paths are read into bitmaps and turned into Base64; the encrypted and plain
        // forms go into the result side by side.
        String encodedFace = BitmapUtils.getBase64FromBitmap(BitmapFactory.decodeFile(faceImagePath));
        String encodedUncropFace = BitmapUtils.getBase64FromBitmap(BitmapFactory.decodeFile(uncropFaceImage));
        SelfieScanResult scanResult = new SelfieScanResult(ResultCode.SUCCESS, null, deviceStats, -1.0, enableProbability, -1.0, multipleFaces, glareProbability, faceDetected, faceImagePath, uncropFaceImage, scanType, BitmapUtils.getEncryptedBase64(encodedFace), encodedFace, BitmapUtils.getEncryptedBase64(encodedUncropFace), encodedUncropFace, faceLoginResult);
        // The full result is stored on the SDK singleton before either publish branch runs.
        IncodeWelcome.getInstance().setSelfieScanResult(scanResult);

        // Submit-only mode publishes a reduced result built only from the login transaction id,
        // which stays null when no login result is attached.
        if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
            int cursor = SelfieActivity.flowCursor;
            int next = cursor + 37;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            SelfiePresenter presenter = this.presenter;
            if (faceLoginResult != null) {
                cursor += 67;
                flowCounter = cursor % 128;
                int resultParity = cursor % 2;
                transactionId = faceLoginResult.transactionId;
            }
            presenter.publishResult(SelfieScanResultUtils.toResult(transactionId));
            int after = SelfieActivity.flowCursor + 67;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return;
        }
        // Outside submit-only mode, the full result is published.
        this.presenter.publishResult(scanResult);
    }

    private void showFeedback(ErrorUtils.ErrorFeedbackAnimation feedback) {
        // Keys -1803532129 and 1803532129 sum to 0, so the default case lays out the error card.
        dispatch(new Object[]{this, feedback}, -1803532129, 1803532129, System.identityHashCode(this));
    }

    private void retryScan(String faceImagePath, String uncropFaceImage, Object object) throws Exception {
        // Published with glare 1.0, face-detected true and type 9.
        processScanResult(new DeviceStats(this.presenter.getMotionStatus()), null, null, 1.0, true, faceImagePath, uncropFaceImage, 9, null);
        int step = flowCursor + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void scheduleContinue(double glareProbability, Boolean enableProbability, String faceImagePath, String uncropFaceImage, int actionType) {
        SelfieActivity activity = this;
        // onUploadSucceeded runs on the main thread first; one second later continueScan hands the
        // values to case 2.
        this.subscription.add(Observable.just(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(activity::onUploadSucceeded)
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> activity.continueScan(glareProbability, enableProbability, faceImagePath, uncropFaceImage, actionType, object), Timber::e));
        int step = flowCursor + 7;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private Object handleScanStep(Object object) throws Exception {
        // Keys -1217886272 and 1217886287 sum to 15, which is showMaskSuccess.
        return dispatch(new Object[]{this, object}, -1217886272, 1217886287, System.identityHashCode(this));
    }

    private void showMessage(String text, String accentColor) {
        // Keys -1116983752 and 1116983755 sum to 3, the mask-failure chain, with these two strings
        // used as the image paths.
        dispatch(new Object[]{this, text, accentColor}, -1116983752, 1116983755, System.identityHashCode(this));
    }

    private Object onUploadSucceeded(Object object) throws Exception {
        int step = flowCursor + 81;
        flowCounter = step % 128;
        int parity = step % 2;
        hideStatusImage();
        binding.progressBar.setVisibility(View.VISIBLE);

        updateTextWithFade(binding.txtTopMessage, R.string.onboard_sdk_enroll_success, R.color.onboard_sdk_TextColorDefault);

        // pendingResult is dropped, so onStart has nothing to replay from before this upload.
        clearScanState();

        EventUtils.sendEvent(getRepo(), Event.SELFIE_UPLOAD_SUCCEEDED, Modules.SELFIE, getScreenName());
        int next = flowCounter + 23;
        flowCursor = next % 128;
        int nextParity = next % 2;
        return object;
    }

    private int checkFaceDetected(FaceProcessingUtils.DetectionData faceDetectionData, FaceProcessingUtils.DetectionData rxFaceDetectionData) {
        if (isFaceDetected(rxFaceDetectionData.detectionResultState)) {
            // The constraint-bound frame's bitmap is checked again without constraints; the two
            // results are compared only when that check also finds a face.
            FaceProcessingUtils.DetectionData resultRegularCheck = this.presenter.getSelfieDetectionResultNoConstraints(faceDetectionData.bitmap);
            if (resultRegularCheck.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                int step = flowCursor + 43;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    ((Boolean) dispatch(new Object[]{resultRegularCheck, rxFaceDetectionData}, -1995787858, 1995787863, (int) System.currentTimeMillis())).booleanValue();
                    throw null;
                }
                // The fresh result is the reference and the passed no-constraint result the
                // candidate.
                if (!(Boolean) dispatch(new Object[]{resultRegularCheck, rxFaceDetectionData}, -1995787858, 1995787863, (int) System.currentTimeMillis())) {
                    int next = flowCounter + 25;
                    flowCursor = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return -2;
                }
            }
        }
        return 0;
    }

    private void showFailure(Boolean enableProbability, boolean failedGlare, String faceImagePath, String uncropFaceImage, int actionType, int headTextId, int bodyTextId, ErrorUtils.ErrorFeedbackAnimation feedbackAnimation) {
        int step = flowCursor + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        hideStatusImage();
        clearScanState();
        EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());

        // Keys -1803532129 and 1803532129 sum to 0, so the default case lays out the error card
        // with the given animation.
        dispatch(new Object[]{this, feedbackAnimation}, -1803532129, 1803532129, System.identityHashCode(this));
        binding.primaryText.setText(headTextId);
        binding.secondaryText.setText(bodyTextId);
        binding.cameraView.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        binding.btnTryAgain.setVisibility(View.VISIBLE);
        binding.btnTryAgain.setText(R.string.onboard_sdk_btn_continue);
        SelfieActivity activity = this;
        // The continue click publishes, through the tracer, the values captured now, whatever
        // happens on screen in between.
        binding.btnTryAgain.setOnClickListener(view -> tracedErrorFeedbackClick(activity, failedGlare, enableProbability, faceImagePath, uncropFaceImage, actionType, view));
        int next = flowCounter + 57;
        flowCursor = next % 128;
        int nextParity = next % 2;
    }

    private Object handleFailureStep(Object object) throws Exception {
        // Keys 1721558507 and -1721558499 sum to 8, the mask-failure UI.
        return dispatch(new Object[]{this, object}, 1721558507, -1721558499, System.identityHashCode(this));
    }

    @SuppressLint("DiscouragedApi")
    private void showErrorFeedback(ErrorUtils.ErrorFeedbackAnimation feedbackAnimation) {
        // Keys -887559319 and 887559328 sum to 9, which loads the feedback animation.
        dispatch(new Object[]{this, feedbackAnimation}, -887559319, 887559328, System.identityHashCode(this));
    }

    private static void refreshView(View view) {
        // Keys -2114143163 and 2114143167 sum to 4, which tags the view.
        dispatch(new Object[]{view}, -2114143163, 2114143167, (int) System.currentTimeMillis());
    }

    // Accepts the unset value -1.0 or a probability of at least 0.5.
    private static boolean isAcceptedProbability(double probability) {
        int flowCounter = SelfieActivity.flowCounter;
        int step = flowCounter + 107;
        flowCursor = step % 128;
        if (step % 2 == 0) {
            int unreachable = 72 / 0;
            if (probability == -1.0) {
                flowCounter += 113;
                flowCursor = flowCounter % 128;
                int parity = flowCounter % 2;
                return true;
            }
        } else if (probability == -1.0) {
            flowCounter += 113;
            flowCursor = flowCounter % 128;
            int parity = flowCounter % 2;
            return true;
        }
        // Examples: -1.0 passes as the unset value and 0.5 passes, while 0.49 fails. NaN fails
        // too, because every comparison with NaN is false.
        if (!(probability >= 0.5)) {
            flowCounter += 101;
            flowCursor = flowCounter % 128;
            int parity = flowCounter % 2;
            return false;
        }
        flowCounter += 113;
        flowCursor = flowCounter % 128;
        int parity = flowCounter % 2;
        return true;
    }

    private void processFailedScan(String faceImagePath, String uncropFaceImage, Object object) throws Exception {
        // Published with glare 0.0, face-detected false and type 9.
        processScanResult(new DeviceStats(this.presenter.getMotionStatus()), null, null, 0.0, false, faceImagePath, uncropFaceImage, 9, null);
        int step = flowCursor + 99;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    private static boolean isFaceDetected(FaceProcessingUtils.FaceProcessingState detectionResultState) {
        int step = flowCursor + 3;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            FaceProcessingUtils.FaceProcessingState emptyState = FaceProcessingUtils.FaceProcessingState.EMPTY;
            throw null;
        }
        if (detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            int next = flowCounter + 101;
            flowCursor = next % 128;
            int parity = next % 2;
            return true;
        }
        return false;
    }

    private static boolean checkDetectionPair(FaceProcessingUtils.DetectionData resultRegularCheck, FaceProcessingUtils.DetectionData rxFaceDetectionData) {
        // Keys -1995787858 and 1995787863 sum to 5, the eye-span comparison.
        return (Boolean) dispatch(new Object[]{resultRegularCheck, rxFaceDetectionData}, -1995787858, 1995787863, (int) System.currentTimeMillis());
    }

    private static void logError(Throwable error) throws Exception {
        int step = flowCursor + 59;
        flowCounter = step % 128;
        int parity = step % 2;
        int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 971;
        int length = 25 - MotionEvent.axisFromString("");
        char key = (char) (TextUtils.indexOf("", '0') + 17392);
        Object[] decoded = new Object[1];
        buildString(start, length, key, decoded);
        // Errors from the throttled picture stream are logged with their stack trace; after an
        // error that subscription has ended.
        Timber.e(error, ((String) decoded[0]).intern());
        int next = flowCounter + 79;
        flowCursor = next % 128;
        int nextParity = next % 2;
    }

    private void setMessage(int messageResId, boolean isFadeIn, int color) {
        int step = flowCounter + 91;
        int next = step % 128;
        flowCursor = next;
        int parity = step % 2;
        // A locked message view ignores every call.
        if (isLocked) {
            return;
        }

        IncodeTextView messageTextView = binding.messageText;

        int visibility;
        // Without a fade, the current visibility is kept; with one, the view is hidden first so
        // the fade-in starts from nothing.
        if (!isFadeIn) {
            visibility = messageTextView.getVisibility();
        } else {
            next += 3;
            flowCounter = next % 128;
            int fadeParity = next % 2;
            visibility = View.INVISIBLE;
        }
        messageTextView.setVisibility(visibility);
        TextViewUtils.autoSizeText(messageTextView);
        messageTextView.setText(messageResId);
        if (isFadeIn) {
            fadeIn(messageTextView);
        }
        // Made visible in both cases once the text and any animation are in place.
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setTextColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    private void onContinueClicked(boolean enableProbability, Boolean failedGlare, String faceImagePath, String uncropFaceImage, int actionType, View view) {
        // The glare slot gets the -1.0 sentinel and the second argument is false.
        processScanResult(new DeviceStats(this.presenter.getMotionStatus()), false, enableProbability, -1.0, failedGlare, faceImagePath, uncropFaceImage, actionType, null);
        int step = flowCursor + 7;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Shows the feedback animation from a raw resource, or from its URL string when no such resource exists.
    private static Object applyFeedbackAnimation(Object[] args) {
        SelfieActivity activity = (SelfieActivity) args[0];
        ErrorUtils.ErrorFeedbackAnimation feedback = (ErrorUtils.ErrorFeedbackAnimation) args[1];
        int step = flowCounter + 51;
        flowCursor = step % 128;
        int parity = step % 2;
        // Nothing happens for a null animation, or for one with neither a message resource nor a
        // name.
        if (feedback != null && (feedback.getMessageRes() != 0 || feedback.getAnimationName() != null)) {
            Resources resources = activity.getResources();
            String animationName = feedback.getAnimationName();
            float complexToFloat = TypedValue.complexToFloat(0);
            int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 766;
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
            char key = (char) TextUtils.getTrimmedLength("");
            Object[] decoded = new Object[1];
            buildString(start, length, key, decoded);
            // getIdentifier returns 0 when no resource of that name and type exists in the
            // package.
            int resourceId = resources.getIdentifier(animationName, ((String) decoded[0]).intern(), activity.getPackageName());
            if (resourceId == 0) {
                String animationUrl = activity.getResources().getString(feedback.getMessageRes());
                activity.binding.tutorialAnimationView.setAnimationFromUrl(animationUrl);
                int next = flowCursor + 79;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return null;
            }
            // A resource that was found is loaded directly into the view.
            activity.binding.tutorialAnimationView.setAnimation(resourceId);
        }
        return null;
    }

    private static char[] cipherChars;
    private static long cipherKey;
    private static int stateB;
    private static int stateA;

    private void reportResult(boolean isFaceMatched, boolean isSpoofAttempt, Boolean mask, String croppedSelfieImgPath, String fullFrameSelfieImgPath, FaceLoginResult faceLoginResult) throws Exception {
        DeviceStats deviceStats = new DeviceStats(presenter.getMotionStatus());
        int status;
        // A spoof attempt is reported with type 13, anything else with 0.
        if (isSpoofAttempt) {
            stateB = (stateA + 17) % 128;
            status = 13;
        } else {
            stateB = (stateA + 75) % 128;
            status = 0;
        }
        processScanResult(deviceStats, Boolean.valueOf(isFaceMatched), Boolean.valueOf(isSpoofAttempt), -1.0d, mask, croppedSelfieImgPath, fullFrameSelfieImgPath, status, faceLoginResult);
    }

    private void storeResult(DeviceStats deviceStats, Boolean isFaceMatched, Boolean isSpoofAttempt, Boolean hasFaceMask, double maskConfidence, String croppedSelfieImgPath, String fullFrameSelfieImgPath, int status, FaceLoginResult faceLoginResult) {
        // Uses the same constructor slots as processScanResult, so forwardResult can pass the
        // fields back in order; the four image Base64 slots stay null until the replay builds
        // them.
        this.pendingResult = new SelfieScanResult(ResultCode.SUCCESS, null, deviceStats, -1.0d, isFaceMatched, -1.0d, isSpoofAttempt, maskConfidence, hasFaceMask, croppedSelfieImgPath, fullFrameSelfieImgPath, status, null, null, null, null, faceLoginResult);
        stateA = (stateB + 59) % 128;
    }

    private void forwardResult(SelfieScanResult result) {
        int counter = stateA + 95;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            processScanResult(result.deviceStats, result.isFaceMatched, result.isSpoofAttempt, result.maskConfidence,
                    result.hasFaceMask, result.croppedSelfieImgPath, result.fullFrameSelfieImgPath, result.status,
                    result.faceLoginResult);
            throw null;
        }
        // Each stored field goes back into the parameter it came from.
        processScanResult(result.deviceStats, result.isFaceMatched, result.isSpoofAttempt, result.maskConfidence,
                result.hasFaceMask, result.croppedSelfieImgPath, result.fullFrameSelfieImgPath, result.status,
                result.faceLoginResult);
    }

    /**
     * Fills the char table from the packed string constant.
     */
    static void initCipherTable() {
        try {
            char[] chars = new char[1017];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1017);
            cipherChars = chars;
            cipherKey = 5101798819062157117L;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void runStep(String stepName, String selfieImgPath) {
        // Keys 385858541 and -385858540 sum to 1, the mask-success chain.
        dispatch(new Object[]{this, stepName, selfieImgPath}, 385858541, -385858540, System.identityHashCode(this));
    }

    private void showAnimation(int faceID, int animationID, ErrorUtils.ErrorFeedbackAnimation finalAnimation, int duration) {
        // Keys -580802975 and 580802981 sum to 6, the enroll error card; faceID is also passed as
        // the hash, which does not affect the case.
        dispatch(new Object[]{this, Integer.valueOf(faceID), Integer.valueOf(animationID), finalAnimation, Integer.valueOf(duration)}, -580802975, 580802981, faceID);
    }

    private static boolean isViewReady(View view) {
        Object[] args = {view};
        // Keys 472518686 and -472518674 sum to 12, so this is true when the view carries a tag.
        return ((Boolean) dispatch(args, 472518686, -472518674, (int) System.currentTimeMillis())).booleanValue();
    }

    /**
     * Rethrows a checked throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the same object is thrown as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    // The screen's steps that no file holds, written from their names and callers.

    /** Starts the capture over, as the no-network message's retry does. */
    private void restartScan() {
        retryCapture();
    }

    /** The hint shown while the spoof warning is up: to place the face in the circle. */
    private int getSpoofMessageId() {
        return getAlignmentTextRes();
    }

    private void resetIdBlurState() {
        // All three ID blur flags are cleared together.
        idBlurFlag = false;
        idBlurChecked = false;
        idBlurPending = false;
    }

    /** Stops detection and the timers before the error feedback shows. */
    private void prepareErrorState() {
        stopFaceDetection();
        // Also cancels the five-second timer; the one-second glare timers keep running.
        cancelTimer();
    }

    private void updateErrorLayout() {
        binding.errorFeedbackView.setVisibility(View.VISIBLE);
        binding.errorFeedbackViewContent.setVisibility(View.VISIBLE);
    }

    private void setDetectionActive(boolean active) {
        // INVISIBLE, not GONE, keeps the frame's space in the layout.
        binding.detectionFrame.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    private void resetDetectionState() {
        // Makes the next detection result count as a change in onDetectionResult.
        currentFaceState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    }

    private void updateFeedback(boolean visible) {
        // INVISIBLE keeps the feedback line's height when hidden.
        binding.tvFeedback.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Once the ID blur check is done, the face detection shows and starts. */
    private void proceedAfterCheck() {
        showAndStartDetection();
    }

    /** The prompt to place the face in the circle, for age estimation where that runs. */
    private int getAlignmentTextRes() {
        return presenter.isAgeAssuranceUXEnabled()
                ? R.string.onboard_sdk_feedback_position_your_face_for_age_estimation
                : R.string.onboard_sdk_feedback_position_your_face;
    }

    private void setupCaptureButton() {
        binding.captureButton.setVisibility(View.VISIBLE);
    }

    /** In manual capture, the shutter takes the picture. */
    private void subscribeToCaptureEvents() {
        // Replaces the retry listener set in safeOnCreate; taps now call takePicture directly,
        // without the two-second throttle.
        binding.btnShutter.setOnClickListener(view -> presenter.takePicture());
    }

    private void updateOnboardingLabel() {
        binding.manualCaptureInstructions.setVisibility(View.VISIBLE);
    }

    private void hideAngleTipNormal() {
        binding.hintContainer.setVisibility(View.INVISIBLE);
    }

    private boolean canStartFaceDetection() {
        // A finishing activity never starts detection, whatever isScanPending says.
        return !isFinishing() && isScanPending();
    }

    /** The one-second timer starts over. */
    private void restartIdleTimer() {
        // cancelTimer only stops the five-second timer, so earlier one-second timers still fire.
        cancelTimer();
        startOneSecondTimer();
    }

    private void onFaceFound() {
        binding.faceOutline.setVisibility(View.VISIBLE);
    }

    private void showFaceDetectedFeedback() {
        showFeedback(R.string.onboard_sdk_face_scan_get_ready, false);
    }

    private void resetFaceTracking() {
        binding.faceOutline.setVisibility(View.INVISIBLE);
    }

    private void showFeedbackAnimationProgress() {
        binding.scanProgress.setVisibility(View.VISIBLE);
    }

    /** While the selfie uploads, the progress and the presenter's processing text show. */
    private void showUploadProgress() {
        binding.processingView.setVisibility(View.VISIBLE);
        // fetchProcessingText supplies a string resource id.
        binding.tvFeedback.setText(fetchProcessingText());
    }

    /** The screen is set up: its close button is scheduled. */
    private void finishSetup() {
        scheduleCloseButton();
    }

    /** Every view of the screen back to its own visibility, with no view animating. */
    private void resetView(View root) {
        // clearAnimation is not recursive: only the root's own animation stops, and child views
        // keep theirs.
        root.clearAnimation();
    }

    private void restartFaceDetection() {
        startFaceDetection();
    }

    private void clearLocalization() {
        localizationFlag = false;
    }

    private void refreshLocalization() {
        localizationFlag = true;
    }

    /** Whether a frame's state is one the comparison of detections looks at: a face was found. */
    private static boolean isDetectionStateActive(FaceProcessingUtils.FaceProcessingState state) {
        return state == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
    }

    /** The glare check is on once the SDK's config has a glare threshold. */
    private void loadGlareThreshold() {
        // Any threshold above 0 enables the glare check; 0 or below leaves it off.
        idGlareEnabled = IncodeWelcome.getInstance().getInternalConfig().getBrightnessThreshold() > 0;
    }

    private boolean isActivityRunning() {
        // Both conditions must hold; a finishing or destroyed activity stores results instead of
        // publishing them.
        return !isFinishing() && !isDestroyed();
    }

    private void clearScanState() {
        pendingResult = null;
    }

    private void fadeIn(IncodeTextView textView) {
        // Uses the fade-in resource's own duration, unlike the 50 ms fades elsewhere.
        textView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
    }

    private void prepareView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The feedback text, in the screen's default color. */
    private void showFeedback(int textResId, boolean fadeIn) {
        setMessage(textResId, fadeIn, R.color.onboard_sdk_TextColorDefault);
    }

    /** The status icon starts hidden, as the views set up beside it do. */
    private void commonConfigBuilder(ImageView icon) {
        icon.setVisibility(View.INVISIBLE);
    }
}

