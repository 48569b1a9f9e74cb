/*
 * Runs the full-screen camera step of ID, passport and document capture. It binds the views, sends
 * button clicks through tracing wrappers, shows timed feedback banners and an autocapture
 * countdown, tracks upload progress, and plays success or rejection panels before the review
 * screen opens. onValidationStateChanged is the hub: it turns each validation state into a hint, a
 * title, a progress text, a success animation or a rejection panel whose retry Runnable restarts
 * the matching phase in the base class. Many private steps run through the static dispatch method,
 * which picks its case from key1 + key2 and takes its arguments in an Object array. Timed
 * sequences are RxJava chains that wait off the main thread and come back to it before touching
 * views, and a nested orientation listener rotates one view as the device turns.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;
import io.reactivex.Observable;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import java.lang.reflect.Method;
import java.util.Map;
import android.media.AudioTrack;
import androidx.transition.TransitionManager;
import androidx.transition.Fade;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.widget.RelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.BlurTransformation;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.bumptech.glide.request.target.Target;
import androidx.core.view.ViewCompat;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import java.util.Objects;
import android.annotation.SuppressLint;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Transition;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.extensions.TransitionManagerUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import java.util.HashMap;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import androidx.transition.Slide;
import com.telrofen.welcome_sdk.IdScanAttempts;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.ui.ProgressBarAnimation;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;
import io.reactivex.ObservableSource;
import android.animation.AnimatorSet;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.SystemClock;
import android.view.OrientationEventListener;
import android.view.animation.AnticipateOvershootInterpolator;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;

/**
 * Activity for performing id validation: the camera screen for document and ID capture. It shows
 * feedback, the shutter, upload progress and the review step, and sends shutter and help actions
 * to the base class.
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static final int emptyMarker = 0;
    /**
     * Static counter pairs like this one are stepped modulo 128 at the start and end of many
     * methods. Their parity picks between branch bodies; they hold no screen state and are not
     * tied to any view.
     */
    private static int operationCounterA;
    private static int operationCounterB;
    private static int guardIndexA;
    private static int guardIndexB;
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    private static char charKeyE;
    /**
     * Delta table read by the outer decodeName. Each output byte after the first is the previous
     * byte plus the next entry of this table.
     */
    private static byte[] encodedBytes = null;
    private static char[] charKeys;

    /**
     * Created in safeOnCreate before initValidation runs. It owns the manual-capture flag and the
     * per-frame ID checks, so methods that read it, such as isIdAutoCaptureEnabled and
     * retryAccessibilityFocus, only work after that point.
     */
    protected ValidationPresenter presenter;
    private boolean localizationFlag = false;
    private boolean themeApplied = false;

    private View titleContainer;

    private Animation maskAnimation;
    private Animation themeAnimation;

    /**
     * Pixel sizes read once from dimension resources in bindViews, so they follow the device
     * density.
     */
    private int previewMarginHorizontal;
    private int previewFrameThickness;
    private int outerRadius;
    /**
     * Set in the constructor to a Runnable that calls onThemeChanged, so it exists before any
     * lifecycle callback runs.
     */
    private Runnable themeConfigurationAction;

    static {
        // Runs once when the class loads. The key chars and the lookup table are filled before any
        // decode helper can run, and then the counter pairs are seeded to 0 and 1.
        initializeKeys();
        operationCounterA = 0;
        operationCounterB = 1;
        guardIndexA = 0;
        guardIndexB = 1;
        initDecodeTable();
        ExpandableListView.getPackedPositionType(0L);
        View.getDefaultSize(0, 0);
        View.resolveSize(0, 0);
        ViewConfiguration.getTapTimeout();
        int step = guardIndexB + 71;
        guardIndexA = step % 128;
        int parity = step % 2;
    }

    // Rebuilds a string from running sums over the encoded byte table.
    private static String decodeName(byte offset, byte start, byte length) {
        // The output holds length * 3 + 1 bytes, and the read point starts at 4 - start * 3, so
        // raising start by one moves the first table read three entries earlier, e.g. start 1
        // reads from index 1.
        int value = offset + 106;
        int index = 4 - start * 3;
        int last = length * 3;
        byte[] table = encodedBytes;
        byte[] decoded = new byte[last + 1];
        int position;
        // When no table is loaded, the starting value becomes index + last and the read point
        // moves one step. Otherwise the offset-based value from above is kept.
        if (table == null) {
            value = index + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The byte is stored before the end check, so the loop writes one more byte than it
            // reads deltas. new String(bytes, 0) turns each byte into a char whose high byte is
            // zero.
            decoded[position] = (byte) value;
            if (position == last) {
                return new String(decoded, 0);
            }
            position++;
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    public ValidationActivity() {
        // Capturing this in the constructor works because the lambda only runs later. It routes to
        // the same onThemeChanged that createThemeRunnable and dispatch case 15 wrap.
        themeConfigurationAction = () -> onThemeChanged();
    }

    private LinearLayout uploadProgressContainer;
    private TextView uploadDescription;
    private TextView uploadFailedHint;
    private TextView uploadFailedDescriptionView;
    private ImageView titleIcon;
    private ImageView previewImage;

    private DotAnimation dotAnimation;

    private ProgressBar uploadProgressBar;
    TextView manualCaptureInstructions;

    private ViewGroup modalScreensContainer;
    private ViewGroup idCaptureErrorView;
    private ViewGroup passportCaptureErrorView;
    private ViewGroup idCaptureHelpView;
    private ViewGroup documentScanHelpView;
    private Button needHelpButton;
    private Button tryAgainButton;
    private TextView attemptsRemainingText;
    FrameLayout feedbackContainer;
    private View feedbackView;
    private TextView feedbackViewMessage;
    private TextView documentIssueSubtext1View;
    private TextView documentIssueSubtext2View;
    private TextView documentIssueSubtext3View;
    private TextView documentIssueSubtext4View;
    private ShimmerFrameLayout shimmerLayout;
    private ConstraintLayout cameraFeedbackContainer;
    private FrameLayout previewContainerLayout;
    private FrameLayout overlayContainerLayout;
    private FrameLayout overlayLayout;
    private ViewGroup root;
    int localizationLanguage;
    private ImageView countdownIconView;
    private TextView countdownText;
    private ProgressBar centralProgressBar;
    private Button manualCaptureHelpButton;
    CompositeDisposable disposable;

    private ValidationOrientationEventListener orientationListener;

    private boolean themeLoadedFlag;
    Button shutterButton;

    /**
     * Caches every view the screen touches, plus three pixel sizes. findViewById only finds these
     * once setContentView has inflated onboard_sdk_activity_fullscreen_camera, so safeOnCreate
     * calls this right after super.safeOnCreate and before any listener or the presenter is set
     * up.
     */
    private void bindViews() {
        int step = guardIndexB + 103;
        guardIndexA = step % 128;
        int parity = step % 2;

        shimmerLayout = findViewById(R.id.shimmer);
        root = findViewById(R.id.root);

        cameraFeedbackContainer = findViewById(R.id.containerCameraFeedbackAndPhotoReview);

        manualCaptureInstructions = findViewById(R.id.manualCaptureInstructions);

        overlayContainerLayout = findViewById(R.id.overlayContainer);
        overlayLayout = findViewById(R.id.overlay);

        previewContainerLayout = findViewById(R.id.previewContainer);

        uploadDescription = (TextView) findViewById(R.id.txtUploadDesc);
        previewImage = (ImageView) findViewById(R.id.preview);

        uploadProgressContainer = (LinearLayout) findViewById(R.id.uploadProgressContainer);
        uploadProgressBar = (ProgressBar) findViewById(R.id.uploadProgress);

        modalScreensContainer = (ViewGroup) findViewById(R.id.modalScreensContainer);
        idCaptureErrorView = (ViewGroup) findViewById(R.id.idCaptureError);
        passportCaptureErrorView = (ViewGroup) findViewById(R.id.passportCaptureError);
        idCaptureHelpView = (ViewGroup) findViewById(R.id.idCaptureHelp);
        documentScanHelpView = (ViewGroup) findViewById(R.id.documentScanHelp);

        needHelpButton = (Button) findViewById(R.id.btnNeedHelp);
        manualCaptureHelpButton = (Button) findViewById(R.id.btnHelpManualCapture);

        titleContainer = findViewById(R.id.layoutTitleContainer);

        uploadFailedDescriptionView = (TextView) findViewById(R.id.txtUploadFailedDesc);
        uploadFailedHint = (TextView) findViewById(R.id.txtUploadFailedHint);

        titleIcon = (ImageView) findViewById(R.id.ivTitleIcon);

        tryAgainButton = (Button) findViewById(R.id.btnTryAgain);
        attemptsRemainingText = (TextView) findViewById(R.id.tvAttemptsRemaining);

        feedbackContainer = (FrameLayout) findViewById(R.id.feedbackContainer);
        feedbackView = findViewById(R.id.feedbackView);
        feedbackViewMessage = (TextView) findViewById(R.id.feedbackViewMessage);
        documentIssueSubtext1View = (TextView) findViewById(R.id.tvDocumentIssueSubtext1);
        documentIssueSubtext2View = (TextView) findViewById(R.id.tvDocumentIssueSubtext2);
        documentIssueSubtext3View = (TextView) findViewById(R.id.tvDocumentIssueSubtext3);
        documentIssueSubtext4View = (TextView) findViewById(R.id.tvDocumentIssueSubtext4);

        countdownIconView = (ImageView) findViewById(R.id.ivCountdown);
        countdownText = (TextView) findViewById(R.id.tvCountdown);
        centralProgressBar = (ProgressBar) findViewById(R.id.centralProgressBar);

        shutterButton = (Button) findViewById(R.id.btnShutter);

        // getDimensionPixelSize turns the dp value into whole pixels for the current density, e.g.
        // 16dp at density 2.75 gives 44.
        Resources r = getResources();
        previewMarginHorizontal = r.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_margin_horizontal);
        previewFrameThickness = r.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_frame_thickness);
        outerRadius = r.getDimensionPixelSize(R.dimen.onboard_sdk_rounded_rectangle_outer_radius);

        int nextStep = guardIndexA + 119;
        guardIndexB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Each listener goes through a static instrumented wrapper, so the click is bracketed by the
     * tracing enter and exit calls before it reaches the real handler.
     */
    private void setUpClickListeners() {
        int step = guardIndexB + 101;
        guardIndexA = step % 128;
        int parity = step % 2;

        // The help button ends in onNeedHelpClick, which pauses validation and opens the help
        // screen for the current phase.
        needHelpButton.setOnClickListener(view -> instrumentedSwitchCameraFacing(this, view));

        // The document-help and ID-help continue buttons share one listener. It closes whichever
        // help view is open and restarts validation through onBtnHelpContinue.
        View.OnClickListener helpContinue = view -> instrumentedPreviewTap(this, view);
        findViewById(R.id.btnHelpDocumentScanContinue).setOnClickListener(helpContinue);
        findViewById(R.id.btnHelpIdCaptureContinue).setOnClickListener(helpContinue);

        // The manual-capture help button ends in dispatch case 11. That case tells the base class
        // the user picked manual capture, turns auto capture off and shows the shutter.
        manualCaptureHelpButton.setOnClickListener(view -> instrumentedViewClicked(this, view));
        // The shutter runs onShutterClick, which disables the shutter and validation before
        // handing the press to the base class.
        shutterButton.setOnClickListener(view -> instrumentedHandleViewClick(this, view));

        int nextStep = guardIndexB + 15;
        guardIndexA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Builds an Action whose body is dispatchStaticTask. That reaches dispatch case 6, which only
     * steps the flow counters.
     */
    private static io.reactivex.functions.Action createRecognitionAction() {
        int step = guardIndexA + 105;
        guardIndexB = step % 128;
        io.reactivex.functions.Action action;
        if (step % 2 == 0) {
            action = () -> dispatchStaticTask();
            int trap = 95 / 0;
        } else {
            action = () -> dispatchStaticTask();
        }
        return action;
    }

    /**
     * Returns a Runnable for dispatch case 16. That case restarts the document scan through
     * scanAgainDocument and then, under TalkBack in manual mode, moves focus to the retry button.
     */
    private Runnable createIdBlurRunnable() {
        int step = guardIndexA + 7;
        guardIndexB = step % 128;
        int parity = step % 2;

        Runnable action = () -> dispatchBlurTask();

        int nextStep = guardIndexB + 57;
        guardIndexA = nextStep % 128;
        int nextParity = nextStep % 2;

        return action;
    }

    /**
     * Returns a Runnable for dispatchBlurCheck. It logs a message, turns manual capture on or off,
     * and then makes sure a loading indicator sits over the preview.
     */
    private Runnable createIdGlareRunnable() {
        int step = guardIndexB + 41;
        guardIndexA = step % 128;
        int parity = step % 2;

        Runnable r = () -> dispatchBlurCheck();

        int nextStep = guardIndexA + 15;
        guardIndexB = nextStep % 128;
        int nextParity = nextStep % 2;

        return r;
    }

    /**
     * Dispatch case 10 builds this Action. Its body is dispatchStaticCheck, whose keys add up to 0
     * and land in the default case, so running it only steps counters. Case 32 of
     * onValidationStateChanged passes the same call as its success callback.
     */
    private static io.reactivex.functions.Action createLocalizationAction() {
        // Resolved through the reflective dispatcher
        return (io.reactivex.functions.Action) dispatch(new Object[0], -170767907, 170767917, (int) System.currentTimeMillis());
    }

    /**
     * Returns a Runnable for dispatch case 12, which ends document validation with a
     * ResultCode.ERROR result.
     */
    private Runnable createRecognitionRunnable() {
        int step = guardIndexB + 95;
        guardIndexA = step % 128;
        int parity = step % 2;
        Runnable action = () -> dispatchViewTask();
        int nextStep = guardIndexA + 3;
        guardIndexB = nextStep % 128;
        int nextParity = nextStep % 2;
        return action;
    }

    /**
     * Dispatch case 9 returns a Runnable that calls stopAndSkip: the preview is cleared and
     * hidden, and the base class skips the current phase. Case 35 of onValidationStateChanged
     * builds the same Runnable inline.
     */
    private Runnable createCloseButtonRunnable() {
        // Resolved through the reflective dispatcher
        Object result = dispatch(new Object[]{this}, 935291125, -935291116, System.identityHashCode(this));
        return (Runnable) result;
    }

    /**
     * Runs when manual capture starts. The shutter slides up with an overshoot, and the
     * manual-capture instructions only scale in once that slide ends, so the two animations never
     * overlap.
     */
    private void showIntroAnimation() {
        // MeasureSpec.getMode(0) is 0 (UNSPECIFIED), so the length handed to the text helper here
        // is 24.
        int key = View.MeasureSpec.getMode(0) + 24;
        byte seed = (byte) (9 - TextUtils.indexOf("", "", 0));
        Object[] results = new Object[1];
        unscrambleTextWithKey(key, "", seed, results);
        Timber.d(((String) results[0]).intern());
        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_slide_up_overshoot);
        Animation scaleIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in);

        slideUp.setAnimationListener(new Animation.AnimationListener() {
            private static int callCounterA = 0;
            private static int callCounterB = 1;

            @Override
            public void onAnimationEnd(Animation animation) {
                int step = callCounterA + 93;
                callCounterB = step % 128;
                int parity = step % 2;
                // The instructions become visible from this end callback. Until the shutter's
                // slide finishes they keep whatever visibility the layout gave them.
                manualCaptureInstructions.startAnimation(scaleIn);
                manualCaptureInstructions.setVisibility(View.VISIBLE);
                int nextStep = callCounterA + 111;
                callCounterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int step = callCounterA + 115;
                callCounterB = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                int step = callCounterB + 13;
                callCounterA = step % 128;
                int parity = step % 2;
            }
        });

        // startAnimation comes before setVisibility(VISIBLE); the animation still plays, because
        // both take effect in the same frame.
        shutterButton.startAnimation(slideUp);
        shutterButton.setVisibility(View.VISIBLE);
        // The close button is made visible together with the shutter.
        setCloseVisibility(true);
        int step = guardIndexB + 39;
        guardIndexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns an Action for dispatch case 14. That case waits in the presenter until the rounded
     * preview image is saved, so the Action has to run off the main thread.
     */
    private io.reactivex.functions.Action createSpoofAction() {
        int step = guardIndexA + 97;
        guardIndexB = step % 128;
        int parity = step % 2;
        io.reactivex.functions.Action action = () -> dispatchGlareTask();
        int nextStep = guardIndexA + 5;
        guardIndexB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 17 / 0;
        }
        return action;
    }

    /**
     * Wraps onExitFinished, which stops and removes the loading indicator and then clears the
     * preview. getExitConfirmationTask calls this and hands out the result.
     */
    private Runnable createExitRunnable() {
        int i = flowState + 115;
        flowCounter = i % 128;
        int i1 = i % 2;
        ValidationActivity activity = this;
        Runnable runnable = () -> activity.onExitFinished();
        int i2 = flowCounter + 37;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return runnable;
    }

    private static char keyCharA;
    private ViewGroup rootContainer;
    private static char keyCharC;
    private static char keyCharD;
    private FrameLayout contentFrame;
    private static char keyCharE;
    private static char[] keyChars;
    private static char commonConfigKeyB;
    private static int counterA;
    private static int counterB;

    Button actionButton;
    private LinearLayout hintLayout;

    /**
     * Acts only when TalkBack is on and the presenter is in manual capture. If the retry button
     * lacks accessibility focus it sends a focus event to it, and manual mode is announced 3000 ms
     * later so the announcement follows the focus readout. In any other state nothing visible
     * happens.
     */
    private void retryAccessibilityFocus() {
        if (isAccessibilityTalkBackActive()) {
            int i = operationCounterB + 121;
            operationCounterA = i % 128;
            int i1 = i % 2;
            if (presenter.isManualCaptureMode()) {
                if (!tryAgainButton.isAccessibilityFocused()) {
                    int i2 = operationCounterB + 45;
                    operationCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
                    tryAgainButton.sendAccessibilityEvent(8);
                }
                ValidationActivity activity = this;
                // new Handler() binds to the calling thread's Looper, so this must be called from
                // a thread that has one, such as the main thread.
                new Handler().postDelayed(() -> activity.announceManualMode(), 3000L);
                return;
            }
        }
        int i = operationCounterA + 29;
        operationCounterB = i % 128;
        int i1 = i % 2;
    }

    /**
     * Called when manual capture starts. It hides the hint row, hands the loading indicator to
     * DotAnimation's own dispatch, and shows the camera controls again.
     */
    private void refreshCameraVisibility() {
        int i = operationCounterA + 53;
        operationCounterB = i % 128;
        if (i % 2 != 0) {
            hintLayout.setVisibility(54);
            Object[] os = new Object[1];
            DotAnimation.dispatch(os, 1788963667, -1788963666,
                    System.identityHashCode(os[0] = loadingIndicator));
        } else {
            hintLayout.setVisibility(8);
            Object[] os = new Object[1];
            DotAnimation.dispatch(os, 1788963667, -1788963666,
                    System.identityHashCode(os[0] = loadingIndicator));
        }
        // This runs after both branches, so the camera controls are shown whichever branch ran.
        setCameraUIVisibility(true);
    }

    private void showHintText(TextView textView, int id) {
        // Dispatch case 2 (showTextIfPresent) makes the view visible when it exists and the string
        // resource is non-empty. Its text is not set and it is never hidden here.
        dispatch(new Object[]{this, textView, Integer.valueOf(id)}, 1258857549, -1258857547, id);
    }

    private Bundle buildExtras() {
        // Dispatch case 3 builds a shared-element transition on previewImage and returns it as a
        // Bundle; openReviewPhoto passes it to ReviewPhotoActivity.
        return (Bundle) dispatch(new Object[]{this}, -444976896, 444976899, System.identityHashCode(this));
    }

    /**
     * Decodes an obfuscated string: a 16-round Feistel cipher over character pairs,
     * whose round function is looked up reflectively.
     */
    private static void unscrambleText(String str, int length, Object[] objArr) {
        try {
            Object o;
            if (str != null) {
                int i1 = counterA + 33;
                counterB = i1 % 128;
                if (i1 % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                o = str.toCharArray();
            } else {
                o = str;
            }
            char[] cs = (char[]) o;
            DecodeCursor cursor = new DecodeCursor();
            char[] cs1 = new char[cs.length];
            cursor.position = 0;
            char[] cs2 = new char[2];
            // Works on pairs of chars: each pair is run through 16 rounds in cs2, copied to cs1 at
            // the cursor, and then the cursor moves on. The input length must be even, since the
            // second char of the last pair is read without a bound check.
            pairs: while (true) {
                int i1 = cursor.position;
                if (i1 >= cs.length) {
                    break;
                }
                cs2[0] = cs[i1];
                i1++;
                cs2[1] = cs[i1];
                // Round value: it starts at 58224 and drops by 40503 each round, running 58224,
                // 17721, -22782 and so on through all 16 rounds.
                int i2 = 58224;
                int i3 = 0;
                Throwable e;
                while (true) {
                    if (i3 < 16) {
                        char c = cs2[1];
                        char c1 = cs2[0];
                        // The left char is mixed with the round value and a shifted copy of
                        // itself, keyed through keyCharE. The round function then combines this
                        // with the right char, c1 >>> 5 and commonConfigKeyB.
                        int i4 = c1 + i2 ^ (c1 << 4) + (char) (int) (keyCharE ^ 0x269811d54874b57L);
                        int i5 = c1 >>> 5;
                        char c2 = commonConfigKeyB;
                        Map cache;
                        char charValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c2;
                            os1[2] = i5;
                            os1[1] = i4;
                            os1[0] = (int) c;
                            // The round function is found once by reflection and kept in
                            // ReflectionCache.methods under a fixed int key, so later rounds and
                            // later calls reuse the same Method.
                            cache = ReflectionCache.methods;
                            Object o1 = cache.get(69171044);
                            if (o1 == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 10527), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3157,
                                        38 - View.resolveSize(0, 0));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String name = decodeName(b1, b2, (byte) b2);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                o1 = owner.getMethod(name, types);
                                cache.put(69171044, o1);
                            }
                            // The invoke uses a null receiver, so the method must be static; it
                            // returns a boxed Character. An exception thrown inside arrives
                            // wrapped, which is why the code below unwraps getCause.
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        // The new right char replaces cs2[1]. The second half-round then mixes it
                        // with the round value, keyCharD and keyCharA to replace cs2[0].
                        cs2[1] = charValue;
                        char c3 = cs2[0];
                        int i6 = charValue + i2 ^ (charValue << 4) + (char) (int) (keyCharD ^ 0x269811d54874b57L);
                        int i7 = charValue >>> 5;
                        char c4 = keyCharA;
                        char charValue1;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c4;
                            os1[2] = i7;
                            os1[1] = i6;
                            os1[0] = (int) c3;
                            // Same cache key as the first half-round, so once one lookup has run
                            // both halves share one Method.
                            Object o1 = cache.get(69171044);
                            if (o1 == null) {
                                char c5 = (char) (10527 - TextUtils.indexOf("", "", 0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.loadClass(c5,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3157,
                                        38 - TextUtils.indexOf("", ""));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String name = decodeName(b1, b2, (byte) b2);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                o1 = owner.getMethod(name, types);
                                cache.put(69171044, o1);
                            }
                            charValue1 = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs2[0] = charValue1;
                        i2 -= 40503;
                        i3++;
                        int i8 = counterA + 35;
                        counterB = i8 % 128;
                        int i9 = i8 % 2;
                        continue;
                    }
                    // After 16 rounds the pair is written at the cursor position; a second
                    // reflective helper then advances the cursor before the next pair.
                    int i4 = cursor.position;
                    cs1[i4] = cs2[0];
                    cs1[i4 + 1] = cs2[1];
                    try {
                        Object[] os1 = {cursor, cursor};
                        Map cache = ReflectionCache.methods;
                        Object o1 = cache.get(1422982868);
                        if (o1 == null) {
                            o1 = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                    >> 16), View.MeasureSpec.getMode(0) + 71, KeyEvent.getDeadChar(0, 0) + 78))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1422982868, o1);
                        }
                        // advances the cursor to the next pair
                        ((Method) o1).invoke(null, os1);
                        continue pairs;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                    break;
                }
                // A reflective call wraps the callee's exception in InvocationTargetException. Its
                // cause is thrown when present, and the wrapper itself only otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // length trims the decoded buffer, so the result can be shorter than the input. A
            // length past the buffer makes the String constructor throw.
            objArr[0] = new String(cs1, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string with a digraph substitution over a key table,
     * then removes the final XOR mask.
     */
    private static void unscrambleTextWithKey(int i, String str, byte b, Object[] objArr) {
        // i is the output length. b is the shift for chars that skip the table: it is subtracted
        // from them, or in one branch used as a left shift.
        try {
            Object o;
            if (str != null) {
                int i1 = counterA + 109;
                counterB = i1 % 128;
                if (i1 % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                o = str.toCharArray();
            } else {
                o = str;
            }
            char[] cs = (char[]) o;
            DecodeState state = new DecodeState();
            // The key table is first mapped char by char through a reflective one-int function.
            // The lookups below use this mapped copy, and keyChars itself stays unchanged.
            char[] cs1 = keyChars;
            Throwable e;
            decode: {
                if (cs1 != null) {
                    int length = cs1.length;
                    char[] cs2 = new char[length];
                    for (int i1 = 0; i1 < length; i1++) {
                        char c = cs1[i1];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Map cache = ReflectionCache.methods;
                            Object o1 = cache.get(-908312303);
                            if (o1 == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                        >> 8), 869 - View.getDefaultSize(0, 0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 79);
                                byte b2 = (byte) 0;
                                o1 = owner.getMethod(decodeName((byte) 7, b2, (byte) b2), int.class);
                                cache.put(-908312303, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        cs2[i1] = charValue;
                    }
                    cs1 = cs2;
                }
                // keyCharC, mapped through the same function, gives the row width of the key
                // table. It is the modulus for the column shifts and the stride for row * width +
                // column indexing below.
                char c = keyCharC;
                char charValue;
                try {
                    Object[] os1 = {(int) c};
                    Map cache = ReflectionCache.methods;
                    Object o1 = cache.get(-908312303);
                    if (o1 == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                0), (ViewConfiguration.getTouchSlop() >> 8) + 869, 79 - Drawable.resolveOpacity(0, 0));
                        byte b2 = (byte) 0;
                        o1 = owner.getMethod(decodeName((byte) 7, b2, (byte) b2), int.class);
                        cache.put(-908312303, o1);
                    }
                    charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break decode;
                }
                // For an odd length the last char is handled alone before the pair loop, and the
                // loop bound i1 drops to i - 1 so no pair reads past the end. For example, i = 7
                // decodes pairs 0-1, 2-3 and 4-5, and char 6 alone.
                char[] cs2 = new char[i];
                int i1;
                if (i % 2 != 0) {
                    int i2 = counterB;
                    int i3 = i2 + 33;
                    counterA = i3 % 128;
                    if (i3 % 2 != 0) {
                        i1 = i + 66;
                        cs2[i1] = (char) (cs[i1] << b);
                    } else {
                        i1 = i - 1;
                        cs2[i1] = (char) (cs[i1] - b);
                    }
                    i2 += 39;
                    counterA = i2 % 128;
                    int i4 = i2 % 2;
                } else {
                    i1 = i;
                }
                if (i1 > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= i1) {
                            break;
                        }
                        char c1 = cs[position];
                        state.firstChar = c1;
                        char c2 = cs[position + 1];
                        state.secondChar = c2;
                        // A pair of two equal chars is not looked up in the table; both chars just
                        // have b subtracted.
                        if (c1 == c2) {
                            cs2[position] = (char) (c1 - b);
                            position++;
                            cs2[position] = (char) (c2 - b);
                        } else {
                            Map cache;
                            int intValue;
                            try {
                                Object[] os1 = new Object[13];
                                os1[12] = state;
                                os1[11] = (int) charValue;
                                os1[10] = state;
                                os1[9] = state;
                                os1[8] = (int) charValue;
                                os1[7] = state;
                                os1[6] = state;
                                os1[5] = (int) charValue;
                                os1[4] = state;
                                os1[3] = state;
                                os1[2] = (int) charValue;
                                os1[1] = state;
                                os1[0] = state;
                                cache = ReflectionCache.methods;
                                Object o1 = cache.get(543386533);
                                if (o1 == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.loadClass((char) (63048
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            3195 - KeyEvent.keyCodeFromString(""),
                                            TextUtils.lastIndexOf("", '0', 0) + 65);
                                    byte b2 = (byte) 0;
                                    String name = decodeName((byte) 15, b2, (byte) b2);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    o1 = owner.getMethod(name, types);
                                    cache.put(543386533, o1);
                                }
                                // This lookup fills the rows and columns of both chars in state.
                                // It returns a value that is compared with the second column to
                                // pick the case below.
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            int i2 = state.secondColumn;
                            // Same-column case: a second reflective call gives the first output's
                            // table index, and the second output comes from secondRow * width +
                            // secondColumn.
                            if (intValue == i2) {
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[11];
                                    os1[10] = state;
                                    os1[9] = (int) charValue;
                                    os1[8] = state;
                                    os1[7] = (int) charValue;
                                    os1[6] = (int) charValue;
                                    os1[5] = state;
                                    os1[4] = state;
                                    os1[3] = (int) charValue;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    Object o1 = cache.get(-1493086979);
                                    if (o1 == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                                + 23723), android.os.Process.getGidForName("") + 3347,
                                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36);
                                        byte b2 = (byte) 0;
                                        String name = decodeName((byte) 12, b2, (byte) b2);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        o1 = owner.getMethod(name, types);
                                        cache.put(-1493086979, o1);
                                    }
                                    intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                                int i3 = state.secondRow * charValue + state.secondColumn;
                                int position1 = state.position;
                                cs2[position1] = cs1[intValue1];
                                cs2[position1 + 1] = cs1[i3];
                            } else {
                                int firstRow = state.firstRow;
                                int i3 = state.secondRow;
                                // Worked shift for the same-row case: with width 5, column 0
                                // becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2. The new
                                // columns are also stored back into state.
                                if (firstRow == i3) {
                                    // both characters share a row: shift each one column back
                                    int i4 = state.firstColumn = (state.firstColumn
                                            + charValue - 1) % charValue;
                                    int i5 = state.secondColumn = (i2 + charValue - 1) % charValue;
                                    int position1 = state.position;
                                    cs2[position1] = cs1[firstRow * charValue + i4];
                                    cs2[position1 + 1] = cs1[i3 * charValue + i5];
                                } else {
                                    // rectangle case: swap the columns of the two characters
                                    int i4 = i3 * charValue + state.firstColumn;
                                    int position1 = state.position;
                                    // Rectangle case: with rows 1 and 3 and columns 2 and 4, the
                                    // first output takes row 1 column 4 and the second takes row 3
                                    // column 2, each read from the mapped table as row * width +
                                    // column.
                                    cs2[position1] = cs1[firstRow * charValue + i2];
                                    cs2[position1 + 1] = cs1[i4];
                                    int i5 = counterB + 59;
                                    counterA = i5 % 128;
                                    int i6 = i5 % 2;
                                }
                            }
                        }
                        // The cursor moves by two after every pair, whichever of the three cases
                        // ran.
                        state.position += 2;
                    }
                }
                // Every output char, including one handled alone for an odd length, is XORed with
                // the same 16-bit mask as the final step.
                for (int i2 = 0; i2 < i; i2++) {
                    int i3 = counterB + 103;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    cs2[i2] ^= 0x359a;
                }
                objArr[0] = new String(cs2);
                return;
            }
            // Same unwrapping as in unscrambleText: the cause of a reflective failure is thrown in
            // preference to its wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Timer callback that ignores its tick. It logs two rebuilt strings and then, through dispatch
     * case 7, makes uploadDescription visible.
     */
    private void loadValidationSettings(Long l) throws Exception {
        int i = operationCounterB + 17;
        operationCounterA = i % 128;
        int i1 = i % 2;
        // Android thread priorities run from -20 to 19, so priority + 20 is 0 to 39 and the shift
        // by 6 gives 0; the length here is therefore 21.
        int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
        Object[] os = new Object[1];
        unscrambleText("",
                i2, os);
        Timber.d(((String) os[0]).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i3 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        byte b1 = (byte) (2 - MotionEvent.axisFromString(""));
        Object[] os1 = new Object[1];
        unscrambleTextWithKey(i3, "", b1, os1);
        logMessage(((String) os1[0]).intern());
        // Dispatch case 7 sets uploadDescription to VISIBLE for true and to INVISIBLE for false.
        dispatchFlag(true);
        int i4 = operationCounterB + 39;
        operationCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    // Lookup data for the encoded log strings.
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    // Counters that drive the scrambled control flow.
    private static int flowCounter;
    private static int flowState;
    private FrameLayout previewContainer;
    private DotAnimation loadingIndicator;
    FrameLayout transitionRoot;
    private TextView titleText;
    private ViewGroup glareGroup;
    int retryCount;
    private TextView subtitleText;
    private Button closeButton;
    private View exitView;
    private ViewGroup spoofGroup;
    private ViewGroup themeGroup;
    private TextView themeText;
    TextView closeTitle;
    Button introButton;
    private ImageView blurImage;
    private ImageView blurIcon;
    private TextView glareText;
    private ViewGroup contentGroup;
    private Button languageButton;
    private Button recognitionButton;
    private TextView closeLabel;
    private View confirmationView;
    private ViewGroup spoofContainer;
    private TextView themeLabel;
    private boolean languageChanged = false;

    /**
     * The indicator is released before the preview is removed, the reverse of
     * clearPreviewAndLoader. Both end with no indicator and an empty preview image.
     */
    private void clearLoaderAndPreview() {
        int i = flowCounter + 85;
        flowState = i % 128;
        if (i % 2 == 0) {
            releaseLoadingIndicator();
            removePreview();
            throw null;
        }
        releaseLoadingIndicator();
        removePreview();
        int i1 = flowCounter + 3;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Whether manual capture is switched on or off here follows the parity of flowState + 71, not
     * any screen state. Either way ensureDotAnimation then adds an indicator if the preview
     * container has none.
     */
    private void dispatchBlurCheck() {
        int i = flowState + 71;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            float minVolume = AudioTrack.getMinVolume();
            int i1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) * 121;
            byte b1 = (byte) (1 / MotionEvent.axisFromString(""));
            Object[] os = new Object[1];
            unscrambleTextWithKey(i1, "",
                    b1, os);
            Timber.d(((String) os[0]).intern());
            setManualCaptureMode(true);
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int i1 = 24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte b1 = (byte) (MotionEvent.axisFromString("") + 14);
            Object[] os = new Object[1];
            unscrambleTextWithKey(i1, "",
                    b1, os);
            Timber.d(((String) os[0]).intern());
            setManualCaptureMode(false);
        }
        ensureDotAnimation();
        int i1 = flowState + 111;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private static void dispatchStaticTask() throws Exception {
        // Dispatch case 6 only steps flowSeed. The salt, a truncated clock value, never changes
        // which case runs.
        dispatch(new Object[0], 1260892515, -1260892509, (int) System.currentTimeMillis());
    }

    /**
     * Starts maskAnimation on blurImage and themeAnimation on glareText together; both animations
     * must be set before this runs.
     */
    private void animateHeader() {
        int i = flowCounter + 55;
        flowState = i % 128;
        int i1 = i % 2;
        blurImage.startAnimation(maskAnimation);
        glareText.startAnimation(themeAnimation);
        int i2 = flowCounter + 15;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns Unit because the no-network snackbar takes a Kotlin function. The light border
     * replaces the fail border that showNoNetworkSnackbar set, and then the base class moves to
     * the next phase.
     */
    private Unit continueReviewOnRetry() {
        int i = flowState + 11;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
            skipCurrentValidationPhase();
            Unit result = Unit.INSTANCE;
            throw null;
        }
        previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
        skipCurrentValidationPhase();
        Unit result = Unit.INSTANCE;
        int i1 = flowState + 13;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * Called from initializeUiViews. Validation is stopped and frame streaming turned on. Passing
     * isIdAutoCaptureEnabled back into setAutoCaptureEnabled writes the presenter's manual flag
     * back with its own value: manual true gives auto false, which gives
     * setManualCaptureMode(true).
     */
    private void configureCapture() {
        int i = flowCounter + 109;
        flowState = i % 128;
        if (i % 2 == 0) {
            setPreviewEnabled(true);
            stopValidation();
            setAutoCaptureEnabled(isIdAutoCaptureEnabled());
            setStreamFramesEnabled(true);
            dispatchFlag(true);
        } else {
            setPreviewEnabled(false);
            stopValidation();
            setAutoCaptureEnabled(isIdAutoCaptureEnabled());
            setStreamFramesEnabled(true);
            dispatchFlag(false);
        }
    }

    /**
     * Registers continueReviewOnRetry as the action behind the no-network snackbar's retry.
     */
    private void setRetryAction() {
        int i = flowState + 59;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            ValidationActivity activity = this;
            setNoNetworkSnackbarRetryAction(() -> activity.continueReviewOnRetry());
            throw null;
        }
        ValidationActivity activity = this;
        setNoNetworkSnackbarRetryAction(() -> activity.continueReviewOnRetry());
    }

    /**
     * Restarts validation, sets the preview's visibility by counter parity, shows the camera
     * controls and restores the light border. resetScanAndRun passes this as its camera
     * reconfiguration callback.
     */
    private void restartValidation() {
        int i = flowCounter + 61;
        flowState = i % 128;
        if (i % 2 == 0) {
            startValidation();
            setPreviewEnabled(false);
        } else {
            startValidation();
            setPreviewEnabled(true);
        }
        setCameraUIVisibility(true);
        restoreBackground();
        int i1 = flowState + 81;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void dispatchViewTask() {
        // Dispatch case 12: document validation ends with a ResultCode.ERROR result.
        dispatch(new Object[]{this}, -1395762755, 1395762767, System.identityHashCode(this));
    }

    /**
     * Adds a DotAnimation over the preview only when the container holds none yet, so repeated
     * calls never stack indicators.
     */
    private void ensureDotAnimation() {
        int i = flowCounter + 71;
        flowState = i % 128;
        int i1 = i % 2;
        for (int i2 = 0; i2 < previewContainerLayout.getChildCount(); i2++) {
            if (previewContainerLayout.getChildAt(i2) instanceof DotAnimation) {
                return;
            }
        }
        loadingIndicator = new DotAnimation(this);
        // Padding is 20 dp in pixels, e.g. 40 at density 2.0 and 60 at 3.0, applied on all four
        // sides.
        int i2 = (int) (getScreenDensity() * 20.0F);
        loadingIndicator.setPadding(i2, i2, i2, i2);
        // Using previewImage's layout params gives the indicator the same size and placement as
        // the preview image in the container.
        previewContainerLayout.addView(loadingIndicator,
                previewImage.getLayoutParams());
        int i3 = flowState + 67;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Removes the preview before releasing the indicator; the end state is the same as
     * clearLoaderAndPreview.
     */
    private void clearPreviewAndLoader() throws Exception {
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            removePreview();
            releaseLoadingIndicator();
            int i1 = 46 / 0;
        } else {
            removePreview();
            releaseLoadingIndicator();
        }
        int i1 = flowState + 103;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the same Runnable as themeConfigurationAction, one that calls onThemeChanged;
     * dispatch case 15 returns it through fetchThemeConfiguration.
     */
    private Runnable createThemeRunnable() {
        int i = flowState + 31;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            ValidationActivity activity = this;
            Runnable runnable = () -> activity.onThemeChanged();
            throw null;
        }
        ValidationActivity activity = this;
        return () -> activity.onThemeChanged();
    }

    /**
     * Clears the preview, sets its visibility from the parity of the counter step (visible on the
     * even path), and lets the base class skip to the next phase.
     */
    private void onThemeChanged() {
        int i = flowCounter + 69;
        flowState = i % 128;
        boolean z;
        if (i % 2 == 0) {
            removePreview();
            z = true;
        } else {
            removePreview();
            z = false;
        }
        setPreviewEnabled(z);
        skipCurrentValidationPhase();
        int i1 = flowCounter + 97;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Sets the table and offset the helpers read. It is called from the static initializer, so
     * both are set before first use.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeOffset = 90;
    }

    // Click wrappers that report each click to the tracing callback.
    private static void instrumentedHandleViewClick(ValidationActivity activity, View view) {
        // onClickExit runs on the normal path and in the catch, so every enter is matched by one
        // exit even when the handler throws. The exception then propagates unchanged.
        tracing.ClickTracer.onClickEnter(view);
        try {
            activity.onShutterClick(view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    private static void instrumentedAnimatedClick(ValidationActivity activity,
            Runnable runnable, boolean z, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            // Target of the retry button bound in showRetakeWithAttempts.
            activity.onRetakeClicked(runnable, z, view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    private static void instrumentedConfirmClick(ValidationActivity activity,
            Runnable runnable, boolean z, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            // Target of the retry button bound in dispatch case 13.
            activity.onRejectionButtonClick(runnable, z, view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    private static void instrumentedToggleClick(ValidationActivity activity, Runnable runnable,
            boolean z, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            // Target of the retry button bound in bindRetryButton; onRetryClicked reaches dispatch
            // case 18.
            activity.onRetryClicked(runnable, z, view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    private static void instrumentedPreviewTap(ValidationActivity activity, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            // Target of both help continue buttons.
            activity.onHelpContinueClicked(view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    private static void instrumentedSecondToggleClick(ValidationActivity activity, Runnable runnable,
            boolean z, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            // Same handler as instrumentedToggleClick; bindRetryButton picks between the two by
            // counter parity.
            activity.onRetryClicked(runnable, z, view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    private static void instrumentedSwitchCameraFacing(ValidationActivity activity, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            // Target of needHelpButton: it opens the help screen for the current phase.
            activity.onNeedHelpClick(view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    private static void instrumentedViewClicked(ValidationActivity activity, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            // Target of the manual-capture help button; the call ends in dispatch case 11.
            activity.onViewClicked(view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

    /**
     * Timer callback that plays the header animations; the tick value is not read.
     */
    private void onIdCount(Long l) throws Exception {
        int i = flowState + 23;
        flowCounter = i % 128;
        int i1 = i % 2;
        animateHeader();
        if (i1 != 0) {
            throw null;
        }
    }

    private Runnable createLanguageRunnable() {
        // Dispatch case 15 returns a Runnable for onThemeChanged; case 30 of
        // onValidationStateChanged uses the same call as its retry action.
        return (Runnable) dispatch(new Object[]{this}, -19821879, 19821894, System.identityHashCode(this));
    }

    /**
     * Wraps onIntroFinished, which releases the indicator and clears the preview.
     */
    private Runnable createIntroRunnable() {
        int i = flowState + 125;
        flowCounter = i % 128;
        int i1 = i % 2;
        ValidationActivity activity = this;
        Runnable runnable = () -> activity.onIntroFinished();
        int i2 = flowCounter + 125;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return runnable;
    }

    private void dispatchBlurTask() {
        // Dispatch case 16 runs scanAgainDocument and then retryAccessibilityFocus.
        dispatch(new Object[]{this}, -59427746, 59427762, System.identityHashCode(this));
    }

    private void dispatchGlareTask() throws Exception {
        // Dispatch case 14 waits in the presenter until the rounded preview image is saved.
        // showReviewActivity runs this on the io scheduler, so the wait stays off the main thread.
        dispatch(new Object[]{this}, -923386109, 923386123, System.identityHashCode(this));
    }

    private void onIntroFinished() {
        int i = flowState + 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            releaseLoadingIndicator();
            removePreview();
            throw null;
        }
        releaseLoadingIndicator();
        removePreview();
        int i1 = flowCounter + 1;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    private static void dispatchStaticCheck() throws Exception {
        // The two keys add up to 0, so dispatch falls to its default branch, which only steps the
        // flow counters.
        dispatch(new Object[0], -539061431, 539061431, (int) System.currentTimeMillis());
    }

    /**
     * Clears and hides the preview and lets the base class move to the next phase; dispatch case 9
     * wraps this as a Runnable.
     */
    private void stopAndSkip() {
        int i = flowState + 41;
        flowCounter = i % 128;
        int i1 = i % 2;
        removePreview();
        setPreviewEnabled(false);
        skipCurrentValidationPhase();
    }

    /**
     * Releases the indicator and then clears the preview image.
     */
    private void onExitFinished() {
        int i = flowCounter + 1;
        flowState = i % 128;
        int i1 = i % 2;
        releaseLoadingIndicator();
        removePreview();
        int i2 = flowState + 7;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Spoken through TalkBack; retryAccessibilityFocus posts this 3000 ms after asking for focus
     * on the retry button.
     */
    private void announceManualMode() {
        int i = flowState + 77;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            talkBackAccessibilityText(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_voice_over_enter_manual_mode);
            throw null;
        }
        talkBackAccessibilityText(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_voice_over_enter_manual_mode);
        int i1 = flowCounter + 113;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    private void hideThemeView() {
        // The Fade targets only confirmationView, so other children of the preview container
        // change without animation. languageChanged is reset along with the view.
        TransitionManager.beginDelayedTransition(previewContainerLayout, new Fade().addTarget(confirmationView));
        confirmationView.setVisibility(View.GONE);
        languageChanged = false;
        int i = flowCounter + 53;
        flowState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Gives the ZoomFrameSource name used as the third field of an IdealEnvironmentTestResult:
     * BACK for the back of an ID, and FRONT for any other type, including passports and documents.
     */
    private String documentTypeName() {
        int i = flowCounter + 5;
        flowState = i % 128;
        if (i % 2 == 0) {
            getDocumentType();
            DocumentType type = DocumentType.NONE;
            throw null;
        }
        if (getDocumentType() == DocumentType.BACK_ID) {
            int i1 = flowState + 97;
            flowCounter = i1 % 128;
            if (i1 % 2 != 0) {
                ZoomFrameSource.BACK.name();
                throw null;
            }
            return ZoomFrameSource.BACK.name();
        }
        return ZoomFrameSource.FRONT.name();
    }
    private static char keyA;
    private static char[] stringKeyBytes;
    private static char stringKeySeed;
    private static char keyE;
    private static char keyC;
    private static char keyB;
    private static int opCounter;
    private static int opIndex;
    private ProgressBar progressBar;
    private boolean uploadProgressVisible;
    private View hideFeedbackView;
    private boolean feedbackShown = false;
    private int sidePadding;
    private int edgePadding;
    private int spoofThreshold;
    private boolean blurBackground = false;
    private Runnable hideFeedbackRunnable;

    /**
     * Fills the key chars used by the text helpers; the key array starts empty. Called from the
     * static initializer before any decode.
     */
    static void initializeKeys() {
        keyA = 0x91c8;
        keyB = 0xd425;
        keyC = 0xb9a3;
        stringKeySeed = 0x963f;
        stringKeyBytes = new char[]{};
        keyE = 0x3d27;
    }

    /**
     * Closing is left to the base class.
     */
    @Override
    public void closeScreen() {
        int s = 15 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        if (s2 == 0) {
            super.closeScreen();
            int s3 = 51 / 0;
        } else {
            super.closeScreen();
        }
    }

    /**
     * Order matters here. The base class records manual mode first; then any visible feedback is
     * hidden before the shutter slides in and the camera controls come back.
     */
    @Override
    public void enteredManualCaptureMode() {
        int s = 87 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        super.enteredManualCaptureMode();
        int length = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        unscrambleText("", length, decoded);
        Timber.d(((String) decoded[0]).intern());
        hideFeedback();
        showIntroAnimation();
        refreshCameraVisibility();
        int s3 = 87 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
    }

    /**
     * Status values below zero are passed back unchanged with no frame. Otherwise the last
     * complete preview frame is checked: the result is -2 when no frame exists, or a score from
     * the presenter's check, through logValidationResult in manual mode and checkValidationResult
     * in auto capture, together with the frame and the side name.
     */
    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int status) throws Exception {
        int s = 13 + opIndex;
        opCounter = (s) % 128;
        if (s % 2 != 0) {
            throw null;
        }
        if (status < 0) {
            return new IdealEnvironmentTestResult(status, null, null);
        }
        byte[] lastCompleteFrameBytes = getCameraPreview().getLastCompleteFrameBytes();
        if (lastCompleteFrameBytes == null) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(-2, null, null);
            int s2 = 115 + opIndex;
            opCounter = (s2) % 128;
            int s3 = (s2) % 2;
            return result;
        }
        // The frame bytes are read once above and reused here, so the check and the returned
        // Bitmap come from the same frame.
        Bitmap frame = getCameraPreview().getSinglePreviewFrameSynchronous(lastCompleteFrameBytes);
        BaseValidationPresenter.IdValidationResult idValidationResult = presenter.getIdValidationResult(frame, false);
        if (presenter.isManualCaptureMode()) {
            return new IdealEnvironmentTestResult(logValidationResult(idValidationResult), frame,
                    documentTypeName());
        }
        return new IdealEnvironmentTestResult(checkValidationResult(idValidationResult), frame,
                documentTypeName());
    }

    /**
     * Shows the captured bitmap as a rounded, optionally blurred preview. It then animates the
     * preview frame to a size that keeps the bitmap's aspect ratio within the screen width minus
     * the side and edge paddings.
     */
    @Override
    public void flashPreview(Bitmap bitmap) {
        setShutterButtonVisible(false);
        boolean hasSize;
        // A null or zero-sized bitmap has no usable ratio; hasSize stays false, so the ratio falls
        // back to 0.75 and the scale factor stays 1.
        if (bitmap != null && bitmap.getHeight() != 0) {
            int s = 121 + opIndex;
            opCounter = (s) % 128;
            if (s % 2 != 0) {
                bitmap.getWidth();
                throw null;
            }
            hasSize = bitmap.getWidth() != 0;
        } else {
            hasSize = false;
        }
        // Aspect ratio of the bitmap, 3:4 when it has no size
        float aspectRatio;
        if (hasSize) {
            int s = 41 + opIndex;
            opCounter = (s) % 128;
            int s2 = (s) % 2;
            aspectRatio = (s2 != 0) ? ((float) bitmap.getWidth() % bitmap.getHeight()) : ((float) bitmap.getWidth() / bitmap.getHeight());
        } else {
            aspectRatio = 0.75f;
        }
        // Available width is the screen width minus two side and two edge paddings, e.g. 1080 - 48
        // - 16 = 1016 with paddings of 24 and 8.
        int screenWidth = (getScreenWidth() - ((2 * this.sidePadding) + (2 * this.edgePadding)));
        // Images narrower than 3:4 shrink the width by ratio / 0.75 so the height still fits: a
        // 600x900 bitmap (ratio 0.667) gives 1016 * 0.889 = 903.
        if (aspectRatio < 0.75f) {
            int s = 111 + opIndex;
            opCounter = (s) % 128;
            int s2 = (s) % 2;
            screenWidth = (int) (screenWidth * (aspectRatio / 0.75f));
        }
        float f = 1.0f;
        if (hasSize) {
            int s3 = 13 + opCounter;
            opIndex = (s3) % 128;
            int s4 = (s3) % 2;
            // f converts preview pixels to bitmap pixels, e.g. 600 / 903 = 0.664, so the corner
            // radius is scaled to the bitmap's own size before Glide rounds it.
            f = ((float) ((s4 == 0) ? bitmap.getWidth() : bitmap.getWidth())) / screenWidth;
        }
        // Corner radius in bitmap pixels. The Math.max below keeps it at least 1, since
        // RoundedCorners needs a positive radius.
        int radius = (int) ((this.spoofThreshold - this.edgePadding) * f);
        // The final frame adds the edge padding back on both sides: in the example, 903 + 16 = 919
        // wide and 903 / 0.667 = 1354, plus 16 = 1370 high.
        int previewWidth = screenWidth + (this.edgePadding * 2);
        int previewHeight = ((int) (screenWidth / aspectRatio)) + (this.edgePadding * 2);
        // With blurBackground set, the blur runs before the rounding; otherwise only the corners
        // are rounded.
        com.bumptech.glide.load.MultiTransformation transformation = this.blurBackground
                ? new com.bumptech.glide.load.MultiTransformation<>(new BlurTransformation(getContext()), new RoundedCorners(Math.max(radius, 1)))
                : new com.bumptech.glide.load.MultiTransformation<>(new RoundedCorners(Math.max(radius, 1)));
        ValidationActivity validationActivity = this;
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(bitmap).skipMemoryCache(true)).transform(transformation)).listener(new com.bumptech.glide.request.RequestListener() {
            private static int listenerIndex = 1;
            private static int listenerCounter;

            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                int s = 1 + listenerCounter;
                listenerIndex = (s) % 128;
                int s2 = (s) % 2;
                int s3 = 115 + listenerIndex;
                listenerCounter = (s3) % 128;
                int s4 = (s3) % 2;
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                int s = 85 + listenerCounter;
                listenerIndex = (s) % 128;
                boolean handled;
                if (s % 2 == 0) {
                    handled = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    int s2 = 41 / 0;
                } else {
                    handled = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                }
                return handled;
            }

            // Saves the rounded bitmap through the presenter into the repository's image directory
            // for the current document type. Returning false lets Glide still place the drawable
            // into previewImage. The cast expects Glide to deliver a BitmapDrawable.
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                int s = 9 + listenerIndex;
                listenerCounter = (s) % 128;
                int s2 = (s) % 2;
                ValidationActivity activity = validationActivity;
                activity.presenter.saveRoundedImage(activity.getRepo().getImagesDirectory(),
                        validationActivity.getDocumentType(), ((BitmapDrawable) drawable).getBitmap());
                int s3 = 9 + listenerCounter;
                listenerIndex = (s3) % 128;
                if (s3 % 2 == 0) {
                    int s4 = 32 / 0;
                }
                return false;
            }
        }).into(previewImage);
        // Posting waits until previewImage has been laid out before resizeDocumentFrame animates
        // it to the computed size.
        previewImage.post(() -> validationActivity.resizeDocumentFrame(previewWidth, previewHeight));
    }

    @Override
    public Camera getCamera() {
        // Returns the camera field the base class holds.
        int s = 35 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        Camera currentCamera = camera;
        int s3 = 25 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
        return currentCamera;
    }

    @Override
    public CameraPreviewType getCameraType() {
        // Reports the full-screen preview type to the base class.
        int s = 35 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        if (s2 != 0) {
            CameraPreviewType fullscreen = CameraPreviewType.FULLSCREEN;
            throw null;
        }
        CameraPreviewType fullscreen = CameraPreviewType.FULLSCREEN;
        int s4 = 47 + opIndex;
        opCounter = (s4) % 128;
        int s5 = (s4) % 2;
        if (s5 != 0) {
            throw null;
        }
        return fullscreen;
    }

    @Override
    public DocumentType getDocumentType() {
        // Passes the base class's document type through unchanged.
        int s = 111 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        DocumentType documentType = super.getDocumentType();
        int s3 = 5 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
        return documentType;
    }

    @Override
    public Modules getModule() {
        // Events from this screen are tagged with Modules.ID.
        int s = 3 + opCounter;
        opIndex = (s) % 128;
        if (s % 2 == 0) {
            Modules module = Modules.ID;
            int s2 = 36 / 0;
            return module;
        }
        Modules module = Modules.ID;
        return module;
    }

    @Override
    public ScreenName getScreenName() {
        // Maps the phase to the screen name used in events: front, back, passport and document
        // capture each have their own, and any other phase reports VALIDATION.
        int s = 41 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        if (s2 != 0) {
            getValidationPhase().ordinal();
            throw null;
        }
        ScreenName validation;
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
                validation = ScreenName.FRONT_ID_CAMERA_CAPTURE;
                break;
            case SCAN_ID_BACK:
                validation = ScreenName.BACK_ID_CAMERA_CAPTURE;
                break;
            case SCAN_PASSPORT:
                validation = ScreenName.PASSPORT_CAMERA_CAPTURE;
                int s4 = 33 + opCounter;
                opIndex = (s4) % 128;
                int s5 = (s4) % 2;
                break;
            case SCAN_DOCUMENT:
                validation = ScreenName.DOCUMENT_CAMERA_CAPTURE;
                break;
            default:
                validation = ScreenName.VALIDATION;
                int s6 = 111 + opCounter;
                opIndex = (s6) % 128;
                if (s6 % 2 == 0) {
                    throw null;
                }
                break;
        }
        return validation;
    }

    @Override
    public ValidationPhase getValidationPhase() {
        // Passes the base class's phase through unchanged; most methods here branch on it.
        int s = 81 + opCounter;
        opIndex = (s) % 128;
        if (s % 2 == 0) {
            super.getValidationPhase();
            throw null;
        }
        ValidationPhase validationPhase = super.getValidationPhase();
        int s3 = 51 + opCounter;
        opIndex = (s3) % 128;
        int s4 = (s3) % 2;
        return validationPhase;
    }

    @Override
    public void hideAutocaptureUI() {
        // In countdown mode only the countdown is hidden; other modes hide the feedback banner
        // instead.
        int s = 3 + opCounter;
        opIndex = (s) % 128;
        if (s % 2 == 0) {
            super.hideAutocaptureUI();
            boolean isCountdown = getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown;
            throw null;
        }
        super.hideAutocaptureUI();
        if (getAutocaptureUXMode() instanceof IdScan.AutocaptureUXMode.Countdown) {
            hideCountdown();
            int s3 = 95 + opCounter;
            opIndex = (s3) % 128;
            if (s3 % 2 == 0) {
                throw null;
            }
            return;
        }
        hideFeedback();
    }

    @Override
    public void hideFeedback() {
        // Cancels any pending hide and posts one, so the banner hides on the next main-loop pass,
        // and only once. feedbackShown is cleared at once.
        int s = 123 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        feedbackView.removeCallbacks(hideFeedbackRunnable);
        feedbackView.post(hideFeedbackRunnable);
        feedbackShown = false;
        int s3 = 101 + opCounter;
        opIndex = (s3) % 128;
        if (s3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Places the shutter three quarters of the way down the space below the document frame,
     * centred on that point. With screen height 2000, frame bottom 1400 and button height 160,
     * (600 * 3) / 4 - 80 = 370. Multiplying before dividing keeps integer precision, and Math.max
     * stops a negative margin when the frame reaches the bottom.
     */
    public void initShutterButtonPosition() {
        int s = 9 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        // The cast requires the shutter's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterButton.getLayoutParams();
        layoutParams.bottomMargin = Math.max((((getScreenHeight() - getTriggerRectAbsolute().bottom) * (3)) / (4)) - (layoutParams.height / 2), 0);
        shutterButton.setLayoutParams(layoutParams);
        int s3 = 79 + opCounter;
        opIndex = (s3) % 128;
        int s4 = (s3) % 2;
    }

    @Override
    public void initValidation() {
        // Positions the shutter after the base set-up, so the document frame it measures from
        // exists, and then marks validation active.
        int s = 99 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        super.initValidation();
        initShutterButtonPosition();
        setValidationActive(true);
    }

    @Override
    public void initializeUiViews() {
        // After the base views are set up, configureCapture stops validation and sets the capture
        // mode and frame streaming.
        int s = 125 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        super.initializeUiViews();
        configureCapture();
        int s3 = 115 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        // Reports to the base class that delayed onboarding is supported.
        int s = 75 + opCounter;
        opIndex = (s) % 128;
        int s2 = (s) % 2;
        int s3 = 41 + opCounter;
        opIndex = (s3) % 128;
        if (s3 % 2 == 0) {
            throw null;
        }
        return true;
    }

    public boolean isUploadProgressVisible() {
        // Flag kept in step with the progress container's visibility by setUploadProgressVisible
        // and read by updateUploadProgress.
        int s = 75 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        boolean z = uploadProgressVisible;
        int s3 = 51 + opIndex;
        opCounter = (s3) % 128;
        int s4 = (s3) % 2;
        return z;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base class sees the result first, then the presenter, e.g. when ReviewPhotoActivity
        // returns.
        int s = 117 + opIndex;
        opCounter = (s) % 128;
        int s2 = (s) % 2;
        if (s2 != 0) {
            super.onActivityResult(requestCode, resultCode, intent);
            presenter.onActivityResult(requestCode, resultCode, intent);
            int s3 = 44 / 0;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            presenter.onActivityResult(requestCode, resultCode, intent);
        }
        int s4 = 107 + opCounter;
        opIndex = (s4) % 128;
        if (s4 % 2 == 0) {
            throw null;
        }
    }

    private boolean intentFlag = false;
    private ViewGroup overlayContainer;

    private Animation alternateScaleAnimation;

    private ViewGroup contentContainer;
    private Animation scaleAnimation;
    CompositeDisposable subscriptions;
    private ConstraintLayout rootLayout;
    private ImageView statusImage;
    TextView hintText;

    private TextView statusText;

    private ProgressBar streamingProgressBar;

    private TextView captureText;

    private FrameLayout previewFrame;
    private FrameLayout overlayFrame;

    @Override
    public void onUploadStarted(ValidationPhase uploadPhase) {
        // The parity of the counter step picks between two pairs of calls: one hides the scan
        // container and shows the upload progress, the other does the reverse.
        int i = counterB + 115;
        counterA = i % 128;
        if (i % 2 != 0) {
            updateScanContainer(true);
            setUploadProgressVisible(false);
        } else {
            updateScanContainer(false);
            setUploadProgressVisible(true);
        }
        int i1 = counterA + 81;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 73 / 0;
        }
    }

    /**
     * Logs the new state, lets the base class handle it, and then picks this screen's reaction: a
     * hint while scanning, a title between sides, progress text during upload, a success
     * animation, or a rejection panel whose retry restarts the matching phase.
     */
    @Override
    public void onValidationStateChanged(ValidationState state) {
        int i = counterA + 7;
        counterB = i % 128;
        int i1 = i % 2;
        int i2 = 98 - TextUtils.indexOf("", "", 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        byte b1 = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 121);
        Object[] os = new Object[1];
        unscrambleTextWithKey(i2, "", b1, os);
        // The log message takes three format arguments: the state, the phase and the autocapture
        // mode.
        Timber.d(((String) os[0]).intern(), state, getValidationPhase(), getAutocaptureUXMode());
        super.onValidationStateChanged(state);
        // Case numbers come from the $SwitchMap array indexed by the state's ordinal, so which
        // state each number stands for is fixed by that array, not by the numbers here.
        switch (ValidationActivity$4.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[state.ordinal()]) {
            // Primary hint for the detected document type; for other types nothing is shown. Cases
            // 6 and 7 follow the same pattern with the secondary and tertiary hints.
            case 5:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_PRIMARY_HINT);
                    return;
                }
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    int i3 = counterA + 113;
                    counterB = i3 % 128;
                    int i4 = i3 % 2;
                    showFeedback(ValidationFeedback.PASSPORT_PRIMARY_HINT);
                }
                break;
            case 6: {
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_SECONDARY_HINT);
                    return;
                }
                if (!Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    break;
                }
                int i3 = counterB + 23;
                counterA = i3 % 128;
                if (i3 % 2 != 0) {
                    showFeedback(ValidationFeedback.PASSPORT_SECONDARY_HINT);
                    int i4 = 5 / 0;
                    return;
                }
                showFeedback(ValidationFeedback.PASSPORT_SECONDARY_HINT);
                return;
            }
            case 7:
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.ID)) {
                    showFeedback(ValidationFeedback.ID_TERTIARY_HINT);
                    return;
                }
                if (Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT)) {
                    showFeedback(ValidationFeedback.PASSPORT_TERTIARY_HINT);
                    return;
                }
                break;
            // Between sides: the title names the side to show next, and the scan container is
            // hidden, which shows the close button.
            case 8:
                setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_front_secondary_text);
                updateScanContainer(false);
                return;
            case 9:
                setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_back_secondary_text);
                updateScanContainer(false);
                return;
            case 10:
                updateScanContainer(false);
                return;
            // Upload in progress: the on-screen text and the TalkBack announcement share one
            // string.
            case 11:
            case 12:
            case 13:
            case 14:
                this.uploadDescription.setText(R.string.onboard_sdk_validation_on_server_in_progress);
                talkBackAccessibilityText(R.string.onboard_sdk_validation_on_server_in_progress);
                return;
            // Front accepted: after the success animation the base class moves on to the next
            // phase.
            case 15:
                showSuccess(frontValidatedStep(), R.string.onboard_sdk_validation_front_id_validated);
                return;
            // Front-side rejections all retry with scanAgainFront, except the classification case
            // 21, which uses restartAction. Glare, sharpness and readability also show a hint
            // line; the others go through startConfirmStageWithDefaults, which has none.
            case 16:
                showRejection(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, frontRetryAction());
                return;
            case 17:
                showRejection(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint, frontRetryAction());
                return;
            case 18:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_shadow_failed, frontRetryAction());
                return;
            case 19:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_front_id_no_face, frontRetryAction());
                return;
            case 20:
                showRejection(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, frontRetryAction());
                return;
            case 21:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_classification_failed, restartAction());
                return;
            case 22:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_capture_failed_title, frontRetryAction());
                return;
            // Dispatch case 17 calls showRejectionFeedback(message, -1, retake false, useAnotherId
            // false, failed true, retry, finalAttempt). finalAttempt takes skipBackIdCapture, so
            // when the back is skipped, pressing the button neither resets the scan nor hides the
            // close view and hint.
            case 23: {
                // Arguments are passed through the dispatch table
                Object[] os1 = new Object[6];
                os1[0] = this;
                boolean skipBackIdCapture = getRepo().getIdFrontResult().skipBackIdCapture;
                int classificationFailed = R.string.onboard_sdk_validation_classification_failed;
                Runnable retryAction = frontClassificationRetryAction(skipBackIdCapture);
                os1[1] = classificationFailed;
                os1[2] = Boolean.FALSE;
                os1[3] = Boolean.TRUE;
                os1[4] = retryAction;
                os1[5] = skipBackIdCapture;
                dispatch(os1, -1704341932, 1704341949, classificationFailed);
                return;
            }
            // Interim hints while the document is being lined up.
            case 24:
                showFeedback(ValidationFeedback.INTERIM_HINT);
                return;
            case 25: {
                showFeedback(ValidationFeedback.INTERIM_FOLLOW_UP_HINT);
                int i3 = counterA + 5;
                counterB = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return;
            }
            // Back-side rejections retry with scanAgainBack, except classification failure in case
            // 30, whose retry is the onThemeChanged Runnable from dispatch case 15.
            case 26:
                showRejection(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, backRetryAction());
                return;
            case 27:
                showRejection(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint, backRetryAction());
                return;
            case 28:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_shadow_failed, backRetryAction());
                return;
            case 29:
                showRejection(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, backRetryAction());
                return;
            case 30:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_classification_failed, (Runnable) dispatch(new Object[]{this}, -19821879, 19821894, System.identityHashCode(this)));
                return;
            case 31:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_capture_failed_title, backRetryAction());
                return;
            // Back accepted: the success callback is the dispatch case 10 Action, whose body only
            // reaches the default dispatch case.
            case 32: {
                showSuccess((io.reactivex.functions.Action) dispatch(new Object[0], -170767907, 170767917, (int) System.currentTimeMillis()), R.string.onboard_sdk_validation_back_id_validated);
                int i3 = counterB + 69;
                counterA = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Same panel as case 23, but finalAttempt is always true, so pressing the button
            // neither resets the scan nor hides the close view and hint; the retry moves on to the
            // next phase.
            case 33: {
                Object[] os1 = new Object[6];
                os1[0] = this;
                int classificationFailed = R.string.onboard_sdk_validation_classification_failed;
                Runnable retryAction = backClassificationRetryAction();
                os1[1] = classificationFailed;
                os1[2] = Boolean.FALSE;
                Boolean flagA;
                Boolean flagB = flagA = Boolean.TRUE;
                os1[3] = flagA;
                os1[4] = retryAction;
                os1[5] = flagB;
                dispatch(os1, -1704341932, 1704341949, classificationFailed);
                return;
            }
            // No document found: the retry restarts the document scan, or acts as the back button
            // when the picture came from outside.
            case 34:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_no_document_detected_title, noDocumentRetryAction());
                return;
            // Case 17 with retake false and failed false, so the border takes the referred style
            // rather than the fail style. The retry is stopAndSkip from dispatch case 9, and
            // finalAttempt is true.
            case 35: {
                Object[] os1 = new Object[6];
                os1[0] = this;
                int noDocumentDetected = R.string.onboard_sdk_validation_no_document_detected_title;
                Runnable retryAction = (Runnable) dispatch(new Object[]{this}, 935291125, -935291116, System.identityHashCode(this));
                os1[1] = noDocumentDetected;
                Boolean flagFalse = Boolean.FALSE;
                Boolean flagTrue = Boolean.TRUE;
                os1[2] = flagFalse;
                os1[3] = flagFalse;
                os1[4] = retryAction;
                os1[5] = flagTrue;
                dispatch(os1, -1704341932, 1704341949, noDocumentDetected);
                return;
            }
            // Passport accepted; the cases after it reject the passport with retries that restart
            // its scan through restartAction or passportRetryAction.
            case 36:
                showSuccess(passportValidatedStep(), R.string.onboard_sdk_validation_passport_validated);
                return;
            case 37:
                showRejection(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, restartAction());
                return;
            case 38:
                showRejection(R.string.onboard_sdk_validation_passport_sharpness_failed, R.string.onboard_sdk_validation_passport_sharpness_failed_hint, restartAction());
                return;
            case 39:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_shadow_failed, restartAction());
                return;
            case 40:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_passport_classification_failed, passportRetryAction());
                return;
            case 41: {
                Object[] os1 = new Object[6];
                os1[0] = this;
                int passportClassificationFailed = R.string.onboard_sdk_validation_passport_classification_failed;
                Runnable retryAction = passportClassificationRetryAction();
                os1[1] = passportClassificationFailed;
                os1[2] = Boolean.FALSE;
                Boolean flagA;
                Boolean flagB = flagA = Boolean.TRUE;
                os1[3] = flagA;
                os1[4] = retryAction;
                os1[5] = flagB;
                dispatch(os1, -1704341932, 1704341949, passportClassificationFailed);
                return;
            }
            case 42:
                startConfirmStageWithDefaults(R.string.onboard_sdk_validation_capture_failed_title, passportRetryAction());
                return;
            case 43:
                showRejection(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, passportRetryAction());
                return;
            // Unacceptable ID type: the button reads "use another ID" and the retry restarts from
            // the first side.
            case 44:
                showRejectionFeedback(R.string.onboard_sdk_validation_id_type_unacceptable, R.string.onboard_sdk_validation_id_type_unacceptable_hint, false, true, true, restartAction(), false);
                return;
            // Wrong side shown: the retry rescans the back when the phase is back, and the front
            // otherwise.
            case 45:
                showRejection(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_front_id_hint, wrongSideRetryAction());
                return;
            case 46:
                showRejection(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_back_id_hint, wrongSideRetryAction());
                return;
            // Distance hints are only spoken through TalkBack; nothing changes on screen.
            case 47:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_far);
                return;
            case 48:
                talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_id_too_close);
                break;
            default:
                break;
        }
    }

    @Override
    public void removePreview() {
        // Clears the preview through the base class and then empties previewImage.
        int i = counterA + 101;
        counterB = i % 128;
        int i1 = i % 2;
        updatePreview(true);
    }

    /**
     * Set-up order matters: views are bound before listeners use them, the presenter exists before
     * initValidation reads it, and the insets listener is attached before validation starts.
     */
    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        bindViews();
        setUpClickListeners();
        TextViewUtils.saveTextSize(this.feedbackViewMessage);
        this.presenter = new ValidationPresenter(this);
        Intent intent = getIntent();
        int i = View.getDefaultSize(0, 0) + 26;
        Object[] os = new Object[1];
        unscrambleText("", i, os);
        // The extra's key is rebuilt at run time; when the intent lacks the extra, the flag
        // defaults to false.
        this.intentFlag = intent.getBooleanExtra(((String) os[0]).intern(), false);
        // Sets the base class's target frame size to 720 x 1280.
        this.targetWidth = 720;
        this.targetHeight = 1280;
        this.orientationListener = new ValidationOrientationEventListener(this);
        // Both scale animations come from the same resource as separate objects, so each view can
        // run its own copy.
        this.scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.alternateScaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.subscriptions = new CompositeDisposable();
        ValidationActivity activity = this;
        // Insets that reach cameraFeedbackContainer are passed on to the four inset containers by
        // applyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(this.cameraFeedbackContainer, (view, compat) -> activity.applyWindowInsets(view, compat));
        initValidation();
        // With streaming on, the central progress bar is shown; if the layout lacks it, the method
        // returns early.
        if(isStreamingEnabled()){
            int i1 = counterB + 77;
            int i2 = i1 % 128;
            counterA = i2;
            if (i1 % 2 != 0) {
                ProgressBar progressBar = this.centralProgressBar;
                int i3 = 79 / 0;
                if (progressBar == null) {
                    return;
                }
            } else if (this.centralProgressBar == null) {
                return;
            }
            i2 += 47;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            this.centralProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void safeOnDestroy() {
        // Stops background work before the base class tears down. The indicator goes to
        // DotAnimation's dispatch, the presenter is told, and the subscriptions, including any
        // running countdown, are disposed.
        int i = counterA + 47;
        counterB = i % 128;
        Object[] os;
        if (i % 2 == 0) {
            DotAnimation dotAnimation2 = this.loadingIndicator;
            int i1 = 49 / 0;
            if (dotAnimation2 != null) {
                os = new Object[1];
                DotAnimation.dispatch(os, 1788963667, -1788963666, System.identityHashCode(os[0] = this.loadingIndicator));
            }
        } else if (this.loadingIndicator != null) {
            os = new Object[1];
            DotAnimation.dispatch(os, 1788963667, -1788963666, System.identityHashCode(os[0] = this.loadingIndicator));
        }
        this.presenter.onDestroy();
        this.subscriptions.dispose();
        super.safeOnDestroy();
        int i1 = counterA + 1;
        counterB = i1 % 128;
        int i2 = i1 % 2;
    }
    CompositeDisposable disposables;
    private TextView feedbackText;
    private Runnable hideFeedbackTask;
    private ImageView borderView;

    private boolean feedbackLocked = false;

    // InsetContainers
    private ViewGroup insetContainer1;
    private ViewGroup insetContainer2;
    private ViewGroup insetContainer3;
    private ViewGroup insetContainer4;

    // Rolling state counters updated on each call.
    private static int stateBase;
    private static int stateCounter;

    @Override
    public void scanAgainBack() {
        // Back side again: the preview is cleared and the phase set to SCAN_ID_BACK. The parity of
        // the counter step decides whether the camera controls and validation are switched on or
        // off.
        int i = stateBase + 59;
        stateCounter = i % 128;
        boolean z;
        if (i % 2 == 0) {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_ID_BACK);

            z = false;
        } else {
            removePreview();
            setValidationPhase(ValidationPhase.SCAN_ID_BACK);
            z = true;
        }
        setCameraUIVisibility(z);
        setValidationActive(z);
    }

    @Override
    public void scanAgainDocument() {
        int i = stateBase + 31;
        stateCounter = i % 128;
        i %= 2;
        // When the picture came from outside there is nothing to rescan, so this acts as the back
        // button. Otherwise the document phase restarts with the shutter shown.
        if (!isPictureProvidedExternally()) {
            removePreview();
            setShutterButtonVisible(true);
            setValidationPhase(ValidationPhase.SCAN_DOCUMENT);
            setCameraUIVisibility(true);
            setValidationActive(true);
            int i2 = stateCounter + 59;
            stateBase = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 18 / 0;
            }
        } else {
            onBackButtonPressed();
        }
    }

    @Override
    public void scanAgainFront() {
        // Front side again: clears the preview, sets SCAN_ID_FRONT and turns the camera controls
        // and validation on.
        int i = stateBase + 27;
        stateCounter = i % 128;
        int i2 = i % 2;
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_ID_FRONT);
        setCameraUIVisibility(true);
        setValidationActive(true);

        int i3 = stateCounter + 51;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 57 / 0;
        }
    }

    @Override
    public void scanAgainPassport() {
        // Same steps as scanAgainFront, for the passport phase.
        int i = stateBase + 45;
        stateCounter = i % 128;
        int i2 = i % 2;
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_PASSPORT);
        setCameraUIVisibility(true);
        setValidationActive(true);
        int i3 = stateCounter + 19;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setCameraUIVisibility(boolean z) {
        // Short form that passes no transition callback.
        int i = stateCounter + 105;
        stateBase = i % 128;
        int i2 = i % 2;
        // The short form passes a null callback, so attachTransitionListener must accept null.
        setCameraUIVisibility(z, null);
        int i3 = stateCounter + 101;
        stateBase = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void setContentView() {
        // Inflates the full-screen camera layout that bindViews reads from.
        int i = stateBase + 37;
        stateCounter = i % 128;
        int i2 = i % 2;
        setContentView(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_fullscreen_camera);
        int i3 = stateCounter + 49;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setShutterButtonVisible(boolean z) {
        // 0 and 8 are VISIBLE and GONE. Hiding the shutter also hides a visible close button;
        // showing it enables the shutter, on one parity path.
        int i = stateBase + 43;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        shutterButton.setVisibility(z ? 0 : 8);
        if (!z && closeButton.getVisibility() == 0) {
            closeButton.setVisibility(8);
            int i2 = stateCounter + 45;
            stateBase = i2 % 128;
            int i3 = i2 % 2;
        }
        if (z) {
            int i4 = stateCounter + 21;
            stateBase = i4 % 128;
            if (i4 % 2 != 0) {
                setShutterEnabled(false);
            } else {
                setShutterEnabled(true);
            }
        }
        int i5 = stateCounter + 7;
        stateBase = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void setUploadProgress(final int i) {
        // Can be called from any thread: the value is final and the update moves to the UI thread
        // through runOnUiThread.
        int i2 = stateCounter + 33;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 0) {
            final ValidationActivity validationActivity = this;
            validationActivity.runOnUiThread(() -> {
                validationActivity.updateUploadProgress(i);
            });
            int i6 = 96 / 0;
        } else {
            final ValidationActivity validationActivity = this;
            validationActivity.runOnUiThread(() -> {
                validationActivity.updateUploadProgress(i);
            });
        }
        int i4 = stateCounter + 109;
        stateBase = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The flag is stored so updateUploadProgress can tell whether to start the loading indicator.
     */
    public void setUploadProgressVisible(boolean z) {
        LinearLayout linearLayout = this.uploadProgressContainer;
        int i;

        if (z == false) {
            i = 8;
        } else {
            int i2 = stateBase + 119;
            stateCounter = i2 % 128;
            i = 0;
            int i3 = i2 % 2;
        }

        linearLayout.setVisibility(i);
        this.uploadProgressVisible = z;
        int i4 = stateBase + 115;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void showAutocaptureUI(long countdownMillis) {
        // Countdown mode runs the countdown that ends in a capture; other modes show the
        // in-progress feedback instead.
        super.showAutocaptureUI(countdownMillis);
        IdScan.AutocaptureUXMode mode = this.getAutocaptureUXMode();
        if (mode instanceof IdScan.AutocaptureUXMode.Countdown) {
            int i = stateCounter + 79;
            stateBase = i % 128;
            if (i % 2 != 0) {
                this.startCaptureCountdown(countdownMillis);
                throw null;
            }
            this.startCaptureCountdown(countdownMillis);
        } else {
            this.showFeedback(ValidationFeedback.AUTOCAPTURE_IN_PROGRESS);
            int i4 = stateCounter + 41;
            stateBase = i4 % 128;
            int i3 = i4 % 2;
        }
    }

    @Override
    public void showCaptureHint() {
        // Shows the capture hint for an ID or a passport; other detected types show nothing.
        boolean objectsEqual = Objects.equals(getDetectedIdType(), IdScan.IdType.ID);
        if (objectsEqual) {
            int i = stateCounter + 79;
            stateBase = i % 128;
            int i2 = i % 2;
            showFeedback(ValidationFeedback.ID_CAPTURE_HINT);
            return;
        } else {
            boolean objectsEqual2 = Objects.equals(getDetectedIdType(), IdScan.IdType.PASSPORT);
            if (objectsEqual2) {
                showFeedback(ValidationFeedback.PASSPORT_CAPTURE_HINT);
            }
        }
        int i3 = stateBase + 57;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void showFeedback(final ValidationFeedback feedback) {
        // Feedback that isn't cancelable locks the banner. While it is locked, cancelable feedback
        // is dropped, and only another non-cancelable feedback gets through, which keeps the lock.
        int i = stateBase + 39;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (feedbackLocked && feedback.isCancelable()) {
            int i2 = stateBase + 11;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return;
        }

        this.feedbackLocked = !feedback.isCancelable();

        // The pending hide is cancelled so an earlier timer can't hide this new message early, and
        // running transitions are ended before a new fade starts.
        this.feedbackView.removeCallbacks(this.hideFeedbackTask);
        TransitionManager.endTransitions(this.feedbackContainer);
        TextViewUtils.autoSizeText(this.feedbackViewMessage);
        Fade transition = new Fade();

        TransitionManager.beginDelayedTransition(this.feedbackContainer, transition.addTarget(this.feedbackView));
        this.feedbackViewMessage.setText(getString(feedback.getMessageResId()));
        this.feedbackViewMessage.setCompoundDrawablesWithIntrinsicBounds(0, feedback.getDrawableResId(), 0, 0);
        this.feedbackView.setVisibility(0);

        // Persistent feedback stays until hideFeedback runs; other feedback hides after its own
        // delay.
        if (!feedback.isPersistent()) {
            this.feedbackView.postDelayed(this.hideFeedbackTask, feedback.getDelayMillis());
        }

        this.talkBackAccessibilityText(feedback.getVoiceOverMessageResId());
    }

    @Override
    public void showNoNetworkSnackbar() {
        // The fail border marks the preview while the no-network message is up;
        // continueReviewOnRetry later restores the light border.
        int i = stateCounter + 111;
        stateBase = i % 128;
        if (i % 2 != 0) {
            this.previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_fail);
            showNoNetworkMessage();
            throw null;
        } else {
            this.previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_fail);
            showNoNetworkMessage();
        }

        int i2 = stateBase + 23; // +23
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Waits for the rounded image on the io scheduler, adds a 1000 ms delay, and then opens
     * ReviewPhotoActivity on the main thread with the scene-transition bundle from dispatch case
     * 3.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showReviewActivity(final DocumentType documentType) {
        int i = stateBase + 43;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            final ValidationActivity validationActivity = this;
            validationActivity.disposables.add(io.reactivex.Completable.fromAction(() -> {
                validationActivity.dispatchGlareTask();
            }).subscribeOn(Schedulers.io()).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                validationActivity.openReviewPhoto(documentType);
            }));
            throw null;
        } else {
            final ValidationActivity validationActivity = this;
            // The subscription is stored in subscriptions with the others. documentType is captured
            // for the final step, which runs only after loadCameraFrame and the 1000 ms step
            // finish.
            validationActivity.disposables.add(io.reactivex.Completable.fromAction(() -> {
                validationActivity.dispatchGlareTask();
            }).subscribeOn(Schedulers.io()).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                validationActivity.openReviewPhoto(documentType);
            }));
        }
    }

    /**
     * The same insets are sent to each of the four containers and returned unconsumed, so
     * cameraFeedbackContainer's own children still receive them.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = stateBase + 17;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            ViewCompat.dispatchApplyWindowInsets(insetContainer1, windowInsetsCompat);
            ViewCompat.dispatchApplyWindowInsets(insetContainer2, windowInsetsCompat);
            ViewCompat.dispatchApplyWindowInsets(insetContainer3, windowInsetsCompat);
            ViewCompat.dispatchApplyWindowInsets(insetContainer4, windowInsetsCompat);
            int i1 = 39 / 0;
        } else {
            ViewCompat.dispatchApplyWindowInsets(insetContainer1, windowInsetsCompat);
            ViewCompat.dispatchApplyWindowInsets(insetContainer2, windowInsetsCompat);
            ViewCompat.dispatchApplyWindowInsets(insetContainer3, windowInsetsCompat);
            ViewCompat.dispatchApplyWindowInsets(insetContainer4, windowInsetsCompat);
        }

        return windowInsetsCompat;
    }

    /**
     * The shutter and validation are turned off before the base class handles the press, so a
     * second tap or an auto capture can't start while this one runs.
     */
    private void onShutterClick(View view) {
        int i = stateBase + 3;
        stateCounter = i % 128;
        int i2 = i % 2;
        setShutterEnabled(false);
        setValidationActive(false);

        super.onShutterButtonPressed();
        int i3 = stateBase + 5;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Releases the indicator and clears the preview.
     */
    private void onBackClicked(View view) {
        int i = stateCounter + 117;
        stateBase = i % 128;
        int i2 = i % 2;
        clearLoaderAndPreview();
        if (i2 != 0) {
            throw null;
        }
    }

    private Runnable getExitConfirmationTask() {
        int i = stateBase + 65;
        stateCounter = i % 128;
        int i2 = i % 2;
        // Each call builds a new task from createExitRunnable.
        Runnable showExitConfirmation = createExitRunnable();
        int i3 = stateBase + 93;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return showExitConfirmation;
    }

    private void setShutterEnabled(boolean enabled) {
        int i = stateBase + 87;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            shutterButton.setEnabled(enabled);
            throw null;
        } else {
            shutterButton.setEnabled(enabled);
            int i2 = stateBase + 5;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    private static Object showTextIfPresent(Object[] args) {
        // Dispatch case 2 arguments: activity, text view (may be null) and string resource id. An
        // empty string leaves the view as it is.
        ValidationActivity activity = (ValidationActivity) args[0];
        TextView textView = (TextView) args[1];
        int textResId = ((Number) args[2]).intValue();
        int i = stateBase + 73;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (textView != null && !activity.getString(textResId).isEmpty()) {
            int i3 = stateBase + 39;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            textView.setVisibility(0);
        }

        return null;
    }

    private void onHelpContinueClicked(View view) {
        // Closes the help screen and restarts validation through onBtnHelpContinue.
        int i = stateBase + 25;
        stateCounter = i % 128;
        int i2 = i % 2;
        onBtnHelpContinue();
        if (i2 == 0) {
            int i3 = 14 / 0;
        }
        int i4 = stateBase + 35;
        stateCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 21 / 0;
        }
    }

    private void onLocalizationReady(Long tick) throws Exception {
        // Timer callback that registers the no-network retry action.
        int i = stateBase + 117;
        stateCounter = i % 128;
        int i2 = i % 2;
        setRetryAction();
        if (i2 == 0) {
            int i3 = 91 / 0;
        }
    }

    /**
     * The subtitle changes only in the front and back ID phases, and the shutter only in manual
     * mode; validation is switched in every phase.
     */
    private void updateCaptureVisibility(boolean z) {
        ValidationPhase phase = getValidationPhase();
        if (phase != ValidationPhase.SCAN_ID_FRONT) {
            int i = stateBase + 75;
            stateCounter = i % 128;
            int i2 = i % 2;
            if (phase == ValidationPhase.SCAN_ID_BACK) {
                setSubtitleVisible(z);
            }
        } else {
            setSubtitleVisible(z);
        }
        if (presenter.isManualCaptureMode()) {
            setShutterButtonVisible(z);
            int i = stateBase + 15;
            stateCounter = i % 128;
            int i2 = i % 2;
        }
        setValidationActive(z);
    }

    @Override
    public void setCameraUIVisibility(boolean z, Transition.TransitionListener callback) {
        int i = stateCounter + 119;
        stateBase = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            updateCaptureVisibility(z);
            final ValidationActivity validationActivity = this;
            // attachTransitionListener is queued on root, so it runs after the visibility
            // changes above, not during them.
            validationActivity.root.post(() -> {
                validationActivity.attachTransitionListener(callback, z);
            });
            throw null;
        } else {
            updateCaptureVisibility(z);
            final ValidationActivity validationActivity = this;
            validationActivity.root.post(() -> {
                validationActivity.attachTransitionListener(callback, z);
            });

            int i3 = stateCounter + 21;
            stateBase = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }
    }
    // Counters stepped along the obfuscated control flow.
    private static int stateA;
    private static int stateB;
    int phaseCode;

    private TextView glareIndicator;
    private ImageView blurIndicator;
    private ViewGroup scanDocumentContainer;

    private View exitConfirmationView;
    private void handlePhaseResult(boolean z) {
        // With true, the indicator goes to DotAnimation's dispatch; with false, the theme view
        // fades out and the preview is cleared. Both paths end by skipping the current phase.
        if (z) {
            Object[] args = new Object[1];
            DotAnimation.dispatch(args, 1788963667, -1788963666, System.identityHashCode(args[0] = loadingIndicator));
            stateA = (stateB + 3) % 128;
        } else {
            stateB = (stateA + 77) % 128;
            hideThemeView();
            removePreview();
        }
        skipCurrentValidationPhase();
    }

    private Runnable createPhaseRunnable(final boolean manual) {
        // Wraps handlePhaseResult with the manual flag captured at creation.
        stateA = (stateB + 125) % 128;
        Runnable runnable = () -> handlePhaseResult(manual);
        stateB = (stateA + 45) % 128;
        return runnable;
    }


    private void resetIndicators() {
        // Stops any running animation on the blur and glare indicators.
        int i = stateB + 43;
        stateA = i % 128;
        if (i % 2 != 0) {
            this.blurIndicator.clearAnimation();
            this.glareIndicator.clearAnimation();
            throw null;
        }
        this.blurIndicator.clearAnimation();
        this.glareIndicator.clearAnimation();
        stateB = (stateA + 27) % 128;

    }

    // Arguments: activity, runnable, exit flag, clicked view.
    private static Object updateCloseViews(Object[] os) {
        // Dispatch case 18, reached from onRetryClicked. The scan is reset and the action run
        // first; unless it was the final attempt, the exit confirmation, close label and language
        // button are then hidden.
        ValidationActivity activity = (ValidationActivity) os[0];
        Runnable runnable = (Runnable) os[1];
        boolean exit = (Boolean) os[2];
        View view = (View) os[3];
        stateB = (stateA + 111) % 128;
        activity.resetScanAndRun(runnable, exit);
        if (!exit) {
            int step = stateB + 37;
            stateA = step % 128;
            View closeLabel;
            int visibility;
            if (step % 2 != 0) {
                activity.exitConfirmationView.setVisibility(88);
                closeLabel = activity.closeLabel;
                visibility = 127;
            } else {
                View exitConfirmationView = activity.exitConfirmationView;
                visibility = View.GONE;
                exitConfirmationView.setVisibility(View.GONE);
                closeLabel = activity.closeLabel;
            }
            closeLabel.setVisibility(visibility);
            activity.setLanguageVisibility(false);
        }
        int next = stateB + 91;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void setCloseVisibility(boolean show) {
        // INVISIBLE rather than GONE keeps the close button's space in the layout, so nearby views
        // don't move when it hides.
        int i = stateA + 111;
        stateB = i % 128;
        int visibility = View.VISIBLE;
        View view;
        if (i % 2 == 0) {
            view = this.closeButton;
            int unused = 63 / 0;
            if (!show) {
                visibility = View.INVISIBLE;
            }
        } else {
            view = this.closeButton;
            if (!show) {
                visibility = View.INVISIBLE;
            }
        }
        view.setVisibility(visibility);
        stateB = (stateA + 47) % 128;
    }

    /**
     * Sends the help screen event and one of five help events; with close true, the matching close
     * events are sent instead. Front ID and passport share the front help screen, and first and
     * second IDs are told apart by getIdCategory.
     */
    private void sendHelpEvent(boolean close) {
        stateB = (stateA + 93) % 128;
        Event hfone = Event.NEED_HELP_FRONT_ID;
        Event hfst = Event.NEED_HELP_FRONT_SECOND_ID;
        Event hbn = Event.NEED_HELP_BACK_ID;
        Event hbst = Event.NEED_HELP_BACK_SECOND_ID;
        Event lvid = Event.NEED_HELP_DOCUMENT_VALIDATION;

        if (close) {
            hfone = Event.CLOSE_NEED_HELP_FRONT_ID;
            hfst = Event.CLOSE_NEED_HELP_FRONT_SECOND_ID;
            hbn = Event.CLOSE_NEED_HELP_BACK_ID;
            hbst = Event.CLOSE_NEED_HELP_BACK_SECOND_ID;
            lvid = Event.CLOSE_NEED_HELP_DOCUMENT_VALIDATION;
        }

        final HashMap<String, Object> editableMap = new HashMap<>();
        // Each event carries the current screen name under the SCREEN_NAME key.
        editableMap.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());

        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.FRONT_ID_HELP, Modules.ID, close);
                if (getIdCategory() == IdCategory.FIRST) {
                    int i = stateA + 67;
                    stateB = i % 128;
                    if (i % 2 == 0) {
                        EventUtils.sendEvent(getRepo(), hfone,
                                getModule(),
                                editableMap);
                        int condition = 81 / 0;
                        return;
                    }
                    EventUtils.sendEvent(getRepo(), hfone,
                            getModule(),
                            editableMap);
                    return;
                }
                EventUtils.sendEvent(getRepo(), hfst,
                        getModule(),
                        editableMap);
                return;
            case SCAN_ID_BACK:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.BACK_ID_HELP, Modules.ID, close);
                if (getIdCategory() == IdCategory.FIRST) {
                    stateA = (stateB + 63) % 128;
                    EventUtils.sendEvent(getRepo(), hbn,
                            getModule(),
                            editableMap);
                    return;
                }
                EventUtils.sendEvent(getRepo(), hbst,
                        getModule(),
                        editableMap);
                return;
            // Documents report the screen event under DOCUMENT_CAPTURE; phases outside the four
            // listed send nothing.
            case SCAN_DOCUMENT:
                EventUtils.sendScreenEvent(getRepo(), ScreenName.DOCUMENT_HELP, Modules.DOCUMENT_CAPTURE, close);
                EventUtils.sendEvent(getRepo(), lvid,
                        getModule(),
                        editableMap);
                break;
            default:
                break;
        }

    }
    private void advancePhase(Long value) throws Exception {
        // Timer callback; onTimerTick only steps the flow counters.
        int i = stateA + 69;
        stateB = i % 128;
        onTimerTick(value);
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Hiding the scan container shows the close button and fades out the theme view. The document
     * phase toggles scanDocumentContainer and the others toggle spoofContainer, between VISIBLE
     * and GONE.
     */
    private void updateScanContainer(boolean visible) {
        int i = stateA + 23;
        int next = i % 128;
        stateB = next;
        int visibility = 0;
        boolean hide;
        if (!visible) {
            next += 55;
            stateA = next % 128;
            hide = true;
        } else {
            hide = false;
        }
        // hide is the inverse of visible, so the close button is shown exactly when the container
        // is hidden, e.g. visible false gives setCloseVisibility(true).
        setCloseVisibility(hide);
        if (!visible) {
            hideThemeView();
        }

        TransitionManagerUtils.beginDelayedTransition(contentContainer, isAccessibilityTalkBackActive());

        if (this.getValidationPhase() == ValidationPhase.SCAN_DOCUMENT) {
            int step = stateB + 67;
            stateA = step % 128;
            View viewGroup;
            if (step % 2 != 0) {
                viewGroup = this.scanDocumentContainer;
                int unused = 93 / 0;
                if (!visible) {
                    visibility = 8;
                }
            } else {
                viewGroup = this.scanDocumentContainer;
                if (!visible) {
                    visibility = 8;
                }
            }
            viewGroup.setVisibility(visibility);
            return;
        }
        spoofContainer.setVisibility(!visible ? 8 : visibility);
    }

    private static int logValidationResult(BaseValidationPresenter.IdValidationResult result) {
        // Scoring for manual mode: -2 when the check produced no values, 0 otherwise; the values
        // are logged in both cases.
        int i = stateB + 29;
        stateA = i % 128;
        if (i % 2 != 0) {
            int length = 49 / ExpandableListView.getPackedPositionChild(1L);
            Object[] args = new Object[1];
            unscrambleText("",
                    length, args);
            String message = ((String) args[0]).intern();
            Object[] logArgs = new Object[0];
            logArgs[0] = result.values;
            Timber.d(message, logArgs);
            if (result.values == null) {
                stateA = (stateB + 19) % 128;
                return -2;
            }
        } else {
            int length = ExpandableListView.getPackedPositionChild(0L) + 35;
            Object[] args = new Object[1];
            unscrambleText("",
                    length, args);
            Timber.d(((String) args[0]).intern(), result.values);
            if (result.values == null) {
                stateA = (stateB + 19) % 128;
                return -2;
            }
        }
        int length = Color.rgb(0, 0, 0) + 16777251;
        Object[] args = new Object[1];
        unscrambleText("",
                length, args);
        Timber.d(((String) args[0]).intern());
        return 0;
    }

    private void refreshStatus(Long n) throws Exception {
        // Timer callback: stops the indicator animations and logs a message.
        stateB = (stateA + 59) % 128;
        this.resetIndicators();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int sign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] args = new Object[1];
        unscrambleText("", sign, args);
        this.logMessage(((String) args[0]).intern());
        stateB = (stateA + 85) % 128;

    }

    private void setRecognitionEnabled(boolean enabled) {
        // Does nothing when the picture came from outside. Otherwise the same flag enables the
        // button and shows it (VISIBLE) or hides it (GONE).
        stateB = (stateA + 19) % 128;
        if (this.isPictureProvidedExternally()) {
            return;
        }
        this.recognitionButton.setEnabled(enabled);
        View view = this.recognitionButton;
        int visibility;
        if (!enabled) {
            visibility = 8;
        } else {
            stateB = (stateA + 109) % 128;
            visibility = 0;
        }
        view.setVisibility(visibility);
    }

    // Arguments: activity, transition listener (may be null), hide flag.
    private static Object animateTransition(Object[] os) {
        // Dispatch case 4. The slide targets only previewFrame inside overlayLayout, and a
        // listener, when given, is added before the transition begins so it sees both its start
        // and its end.
        int visibility = 0;
        ValidationActivity activity = (ValidationActivity) os[0];
        Transition.TransitionListener listener = (Transition.TransitionListener) os[1];
        boolean hide = (Boolean) os[2];
        Transition o = new Slide();
        o.addTarget(activity.previewFrame);
        o.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            int i = stateA + 57;
            stateB = i % 128;
            if (i % 2 == 0) {
                o.addListener(listener);
                int condition = 49 / 0;
            } else {
                o.addListener(listener);
            }
        }
        TransitionManager.beginDelayedTransition(activity.overlayLayout, o);
        View previewFrame = activity.previewFrame;
        if (hide) {
            stateA = (stateB + 77) % 128;
            visibility = 8;
        }
        previewFrame.setVisibility(visibility);
        return null;
    }

    private void runThemeTask(Long l) throws Exception {
        // Dispatch case 1: stops the indicator animations and logs a message.
        dispatch(new Object[]{this, l}, 1821921858, -1821921857, System.identityHashCode(this));
    }



    private static Object fetchThemeConfiguration(Object[] objArr) {
        // Dispatch case 15: returns the Runnable from createThemeRunnable.
        ValidationActivity validationActivity = (ValidationActivity) objArr[0];
        stateB = (stateA + 3) % 128;
        Runnable themeConfiguration = validationActivity.createThemeRunnable();
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 == 0) {
            int condition = 0 / 0;
        }
        return themeConfiguration;
    }

    private void setLanguageVisibility(boolean z) {
        // VISIBLE for true and GONE for false.
        View view = this.languageButton;
        int visibility;
        if (z) {
            stateA = (stateB + 119) % 128;
            visibility = 0;
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
        stateB = (stateA + 109) % 128;
    }

    // Counters driving the opaque branch predicates.
    private static int opaqueCounter;
    private static int opaqueState;

    private FrameLayout blurDetectionBorder;
    private ImageView iconBlur;
    private TextView title;
    private LinearLayout idValidationButtons;
    private View closeView;
    TextView messageText;
    private ImageView leftIcon;
    private ImageView faceValidationFrame;
    private Button faceValidationButton;
    private TextView secondaryTextView;

    /**
     * Shows a rejection panel in three timed steps: the border changes at once, after 750 ms the
     * preview shakes and the messages appear, and one second later the result buttons are set up.
     * A message id of -1 skips that message.
     */
    @SuppressLint("CheckResult")
    private void showRejectionFeedback(int messageRes, int secondaryMessageRes, boolean retake, boolean useAnotherId, boolean failed, Runnable onDone, boolean finalAttempt) {
        float length = PointF.length(0.0F, 0.0F);
        int keyLength = 31 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        ValidationOrientationEventListener.decodeString("",
                keyLength, decoded);
        Timber.d(((String) decoded[0]).intern());
        Object[] animationArgs = new Object[1];
        DotAnimation.dispatch(animationArgs, 1788963667, -1788963666,
                System.identityHashCode(animationArgs[0] = loadingIndicator));
        // A one-second automatic transition animates the border and layout changes that follow.
        TransitionManager.beginDelayedTransition(previewContainerLayout, new androidx.transition.AutoTransition().setDuration(1000L));
        // failed picks the fail border; otherwise the referred border is used.
        if (failed) {
            int flow = opaqueState + 123;
            opaqueCounter = flow % 128;
            if (flow % 2 != 0) {
                previewImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
                throw null;
            }
            previewImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
            int flowEnd = opaqueCounter + 85;
            opaqueState = flowEnd % 128;
            int parity = flowEnd % 2;
        } else {
            previewImage.setBackgroundResource(R.drawable.onboard_sdk_bg_border_referred);
        }

        // do it after a delay to allow retake to finish
        ValidationActivity activity = this;
        // The chain uses the main thread for the view work, io only for the one-second wait, and
        // the main thread again so doOnTerminate can touch the buttons. doOnTerminate also runs on
        // error, so the buttons appear even when the message step fails.
        Observable.timer(750L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .map(tick -> activity.applyProgressStep(messageRes, failed, secondaryMessageRes, tick))
                .observeOn(Schedulers.io()).flatMap(tick -> delayOneSecond(tick)).observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> activity.applyResultButtons(retake, useAnotherId, onDone, finalAttempt))
                .subscribe(tick -> ignoreTick(tick), error -> logRejectionError(error));
    }

    private void dispatchFlag(boolean flag) {
        // Dispatch case 7: uploadDescription is VISIBLE for true and INVISIBLE otherwise.
        dispatch(new Object[]{this, Boolean.valueOf(flag)}, -315594116, 315594123, System.identityHashCode(this));
    }

    /** The title line shows the text. */
    private void setTitleTextAndVisibility(int textRes) {
        // The text is announced through setSubtitleText before the subtitle and its icon are
        // shown.
        setSubtitleText(getString(textRes));
        setSubtitleVisible(true);
    }

    private void setSubtitleText(String text) {
        // Announces the text through TalkBack and sets it on the subtitle.
        int flow = opaqueState + 69;
        opaqueCounter = flow % 128;
        if (flow % 2 != 0) {
            talkBackAccessibilityText(text);
            subtitleText.setText(text);
            throw null;
        }
        talkBackAccessibilityText(text);
        subtitleText.setText(text);
    }

    /**
     * Hides feedback and announces capturing, then counts 5 down to 1 on screen in six equal steps
     * and presses the shutter at the end.
     */
    private void startCaptureCountdown(long durationMs) {
        int flow = opaqueState + 45;
        opaqueCounter = flow % 128;
        int parity = flow % 2;
        hideFeedback();
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_autocapture_capturing);
        Object[] logArgs = new Object[1];
        // Integer division: 3000 ms gives 500 ms steps, while 1000 ms gives 166 ms, so the total
        // can fall a few ms short of the duration.
        long stepMs = durationMs / 6L;
        int keyLength = 13 - TextUtils.lastIndexOf("", '0', 0);
        byte key = (byte) (TextUtils.indexOf("", '0') + 127);
        Object[] decoded = new Object[1];
        unscrambleTextWithKey(keyLength, "", key, decoded);
        String message = ((String) decoded[0]).intern();
        logArgs[0] = stepMs;
        Timber.d(message, logArgs);
        CompositeDisposable disposable = this.subscriptions;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ValidationActivity activity = this;
        // delay emits on RxJava's computation scheduler, so each step moves back to the main
        // thread before touching views. With 500 ms steps: 5 at 0 ms, 4 at 500, 3 at 1000, 2 at
        // 1500, 1 at 2000, hidden at 2500, capture at 3000. Adding the chain to subscriptions lets
        // safeOnDestroy cancel it.
        disposable.add(Observable.timer(0L, unit).observeOn(AndroidSchedulers.mainThread()).doOnNext(tick -> activity.showCountdownStart(tick))
                .delay(stepMs, unit).observeOn(AndroidSchedulers.mainThread()).doOnNext(tick -> activity.showCountdownFirstStep(tick)).delay(stepMs, unit)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(tick -> activity.showCountdownSecondStep(tick)).delay(stepMs, unit)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(tick -> activity.showCountdownThirdStep(tick)).delay(stepMs, unit).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> activity.showCountdownFourthStep(tick)).delay(stepMs, unit).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> activity.showCountdownFifthStep(tick)).delay(stepMs, unit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> finishCountdown(tick), Timber::e));
        int flowEnd = opaqueCounter + 29;
        opaqueState = flowEnd % 128;
        if (flowEnd % 2 == 0) {
            throw null;
        }
    }

    private static Object waitForRoundedImage(Object[] args) {
        // Dispatch case 14 waits in the presenter until the rounded image is saved, so it must run
        // on a background thread.
        ValidationActivity activity = (ValidationActivity) args[0];
        int flow = opaqueState + 9;
        opaqueCounter = flow % 128;
        int parity = flow % 2;
        activity.presenter.waitUntilRoundedImageSaved();
        if (parity != 0) {
            throw null;
        }
        int flowEnd = opaqueState + 123;
        opaqueCounter = flowEnd % 128;
        if (flowEnd % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object showIssueMessages(Object[] args) {
        // Dispatch case 8 arguments: activity, message id, failed flag, secondary message id and
        // tick. The tick is returned so the rejection stream goes on.
        ValidationActivity activity = (ValidationActivity) args[0];
        int messageRes = ((Number) args[1]).intValue();
        boolean failed = (Boolean) args[2];
        int secondaryMessageRes = ((Number) args[3]).intValue();
        Long tick = (Long) args[4];
        ImageView iconBlur = activity.previewImage;
        int keyLength = (KeyEvent.getMaxKeyCode() >> 16) + 12;
        Object[] decoded = new Object[1];
        ValidationOrientationEventListener.decodeString("", keyLength, decoded);
        // The preview shakes for 1000 ms through offsets 25, -25, 25, -25, 15, -15, 6, -6 and back
        // to 0, on a property whose name is rebuilt at run time.
        ObjectAnimator.ofFloat(iconBlur, ((String) decoded[0]).intern(),
                new float[]{0.0F, 25.0F, -25.0F, 25.0F, -25.0F, 15.0F, -15.0F, 6.0F, -6.0F, 0.0F}).setDuration(1000L)
                .start();
        // -1 means no main message; the text, icon, close view and announcement are then left
        // alone.
        if (messageRes != -1) {
            activity.uploadFailedDescriptionView.setText(messageRes);
            ImageView faceValidationFrame = activity.titleIcon;
            int iconRes;
            if (failed) {
                int flow = opaqueCounter + 7;
                opaqueState = flow % 128;
                if (flow % 2 == 0) {
                    throw null;
                }
                iconRes = R.drawable.onboard_sdk_ic_fail;
            } else {
                iconRes = R.drawable.onboard_sdk_id_verification_referred;
            }
            faceValidationFrame.setImageResource(iconRes);
            activity.closeView.setVisibility(View.VISIBLE);
            activity.talkBackAccessibilityText(messageRes);
            int flowEnd = opaqueCounter + 113;
            opaqueState = flowEnd % 128;
            int parity = flowEnd % 2;
        }
        // -1 skips the hint line; calls through dispatch case 17 always pass -1, so only
        // showRejection shows a hint.
        if (secondaryMessageRes != -1) {
            int flow = opaqueCounter + 53;
            opaqueState = flow % 128;
            int parity = flow % 2;
            activity.uploadFailedHint.setText(secondaryMessageRes);
            activity.uploadFailedHint.setVisibility(View.VISIBLE);
            int flowEnd = opaqueCounter + 101;
            opaqueState = flowEnd % 128;
            int parityEnd = flowEnd % 2;
        }
        return tick;
    }

    private static boolean isCaptureIssueState(ValidationState state) {
        // True for null and for the too-small, too-large, blurred, glare and swapped-side states;
        // false for every other state.
        int flow = opaqueCounter + 49;
        opaqueState = flow % 128;
        int parity = flow % 2;
        if (state != null && state != ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED
                && state != ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED
                && state != ValidationState.ID_PROCESSING_BLURRED) {
            int flowNext = opaqueState + 49;
            opaqueCounter = flowNext % 128;
            if (flowNext % 2 != 0) {
                ValidationState ignored = ValidationState.SCAN_ID_FRONT;
                throw null;
            }
            if (state != ValidationState.ID_PROCESSING_GLARE_DETECTED
                    && state != ValidationState.ID_FRONT_BACK_ID_DETECTED
                    && state != ValidationState.ID_BACK_FRONT_ID_DETECTED) {
                return false;
            }
        }
        return true;
    }

    private void setSubtitleVisible(boolean visible) {
        // INVISIBLE keeps the icon's and the subtitle's space, so the layout doesn't shift when
        // they hide.
        int flow = opaqueState + 109;
        int counter = flow % 128;
        opaqueCounter = counter;
        if (flow % 2 != 0) {
            throw null;
        }
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            counter += 19;
            opaqueState = counter % 128;
            int parity = counter % 2;
            visibility = View.INVISIBLE;
        }
        leftIcon.setVisibility(visibility);
        subtitleText.setVisibility(visibility);
    }

    private void showRejection(int messageRes, int secondaryMessageRes, Runnable onDone) {
        // A failed rejection with a hint line and no use-another-ID button; the parity of the
        // counter step decides whether the retry button offers a retake.
        int flow = opaqueCounter + 59;
        opaqueState = flow % 128;
        if (flow % 2 == 0) {
            showRejectionFeedback(messageRes, secondaryMessageRes, false, false, true, onDone, false);
        } else {
            showRejectionFeedback(messageRes, secondaryMessageRes, true, false, true, onDone, false);
        }
        int flowEnd = opaqueCounter + 101;
        opaqueState = flowEnd % 128;
        int parity = flowEnd % 2;
    }

    private static void logRejectionError(Throwable error) throws Exception {
        // Error handler for showRejectionFeedback's stream: it logs the throwable with a rebuilt
        // message.
        int flow = opaqueCounter + 99;
        opaqueState = flow % 128;
        int parity = flow % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        int keyLength = 24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        ValidationOrientationEventListener.decodeString("",
                keyLength, decoded);
        Timber.e(error, ((String) decoded[0]).intern());
        int flowEnd = opaqueState + 125;
        opaqueCounter = flowEnd % 128;
        int parityEnd = flowEnd % 2;
    }

    private void onAttemptFailed(boolean retake, boolean useAnotherId, Runnable onDone, boolean finalAttempt) {
        // Reports the failed attempt, labels the retry button and wires it. ID and passport phases
        // use the attempts view when retake is set and dispatch case 13 otherwise; documents go
        // straight to case 13.
        int flow = opaqueCounter + 19;
        opaqueState = flow % 128;
        if (flow % 2 == 0) {
            getValidationPhase().ordinal();
            throw null;
        }
        Event event;
        Modules modules;
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                event = Event.FRONT_ID_ATTEMPT_FAILED;
                modules = Modules.ID;
                break;
            case SCAN_ID_BACK:
                event = Event.BACK_ID_ATTEMPT_FAILED;
                modules = Modules.ID;
                break;
            default:
                event = Event.DOCUMENT_ATTEMPT_FAILED;
                modules = Modules.DOCUMENT_CAPTURE;
                break;
        }
        // Front ID and passport count as front attempts; any other non-ID phase is a document
        // attempt under DOCUMENT_CAPTURE.
        EventUtils.sendEvent(getRepo(), event, modules, getScreenName());
        Runnable callback = () -> runAction(onDone);
        TransitionManager.beginDelayedTransition(previewContainerLayout);
        idValidationButtons.setVisibility(View.GONE);
        // Label priority: "use another ID" first, then "continue" when no retake is offered, then
        // "retake photo".
        if (useAnotherId) {
            tryAgainButton.setText(R.string.onboard_sdk_validation_btn_use_another_id);
        } else if (!retake) {
            tryAgainButton.setText(R.string.onboard_sdk_validation_btn_continue);
        } else {
            tryAgainButton.setText(R.string.onboard_sdk_validation_btn_retake_photo);
        }
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
            case SCAN_ID_BACK:
                if (retake) {
                    int flowNext = opaqueCounter + 81;
                    opaqueState = flowNext % 128;
                    if (flowNext % 2 == 0) {
                        showRetakeWithAttempts(callback, finalAttempt);
                        int crash = 16 / 0;
                    } else {
                        showRetakeWithAttempts(callback, finalAttempt);
                    }
                    return;
                }
                prepareRetry(callback, finalAttempt);
                return;
            case SCAN_DOCUMENT:
                dispatch(new Object[]{this, callback, Boolean.valueOf(finalAttempt)}, -1218295105, 1218295118,
                        System.identityHashCode(this));
                break;
            default:
                break;
        }
    }

    /**
     * Checks the validation result against the last recorded validation state.
     *
     * @return -2 when both states are capture issues, 0 otherwise
     */
    private int checkValidationResult(BaseValidationPresenter.IdValidationResult result) {
        Object[] logArgs = new Object[2];
        ValidationState lastState = getLastValidationState();
        int keyLength = 71 - ExpandableListView.getPackedPositionGroup(0L);
        byte key = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 70);
        Object[] decoded = new Object[1];
        unscrambleTextWithKey(keyLength, "",
                key, decoded);
        String message = ((String) decoded[0]).intern();
        logArgs[0] = result.validationState;
        logArgs[1] = lastState;
        Timber.d(message, logArgs);
        // A capture issue only counts when the previous state was one too, so a single bad frame
        // doesn't fail the test: glare after blurred gives -2, while glare after any non-issue
        // state gives 0.
        if (isCaptureIssueState(result.validationState)) {
            int flow = opaqueCounter + 77;
            opaqueState = flow % 128;
            int parity = flow % 2;
            if (isCaptureIssueState(lastState)) {
                int flowNext = opaqueCounter + 107;
                opaqueState = flowNext % 128;
                int parityNext = flowNext % 2;
                return -2;
            }
        }
        int successKeyLength = TextUtils.indexOf("", "") + 35;
        Object[] successDecoded = new Object[1];
        ValidationOrientationEventListener.decodeString("",
                successKeyLength, successDecoded);
        Timber.d(((String) successDecoded[0]).intern());
        return 0;
    }

    private void onRejectionButtonClick(Runnable onDone, boolean finalAttempt, View view) {
        // The scan is reset and the action run. Unless this was the final attempt, the close view
        // and hint are then hidden and the recognition button disabled.
        resetScanAndRun(onDone, finalAttempt);
        if (!finalAttempt) {
            int flow = opaqueState + 85;
            opaqueCounter = flow % 128;
            View secondaryView;
            int visibility;
            if (flow % 2 != 0) {
                this.closeView.setVisibility(124);
                secondaryView = this.uploadFailedHint;
                visibility = 127;
            } else {
                View closeView = this.closeView;
                visibility = View.GONE;
                closeView.setVisibility(View.GONE);
                secondaryView = this.uploadFailedHint;
            }
            secondaryView.setVisibility(visibility);
            setRecognitionEnabled(false);
        }
        int flowEnd = opaqueCounter + 75;
        opaqueState = flowEnd % 128;
        int parity = flowEnd % 2;
    }

    private static void ignoreTick(Long tick) throws Exception {
        int flow = opaqueState + 37;
        opaqueCounter = flow % 128;
        int parity = flow % 2;
    }

    /**
     * Upload progress at which the loading indicator starts.
     */
    private static final int PROGRESS_HALF = 50;

    // Counters that only steer the obfuscated control flow.
    private static int branchState;
    private static int branchSeed;

    private FrameLayout blurOverlay;
    private ImageView thumbnailView;
    private ViewGroup container;
    private TextView attemptsText;
    private Button secondaryButton;
    private View primaryPanel;

    /**
     * The document phase returns before any change, so the retry button keeps its old listener
     * there. Otherwise the button is shown, the remaining attempts are written unless capture-only
     * mode is on, and a click runs onRetakeClicked.
     */
    @SuppressLint("CheckResult")
    private void showRetakeWithAttempts(Runnable onRetake, boolean skipReset) {
        int entryStep = branchSeed + 5;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        ValidationPhase validationPhase = getValidationPhase();
        if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            return;
        }
        int attemptsRemaining;
        int caseStep;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT: {
                // Front ID and passport share the front attempt counter.
                attemptsRemaining = IdScanAttempts.getFrontIdScanAttemptsRemaining();
                caseStep = branchSeed + 7;
                branchState = caseStep % 128;
                int caseParity = caseStep % 2;
                break;
            }
            case SCAN_ID_BACK: {
                attemptsRemaining = IdScanAttempts.getBackIdScanAttemptsRemaining();
                caseStep = branchState + 97;
                branchSeed = caseStep % 128;
                int caseParity = caseStep % 2;
                break;
            }
            default:
                attemptsRemaining = 0;
                break;
        }
        setActionButtonVisible(true);
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int modeStep = branchState + 91;
            branchSeed = modeStep % 128;
            if (modeStep % 2 == 0) {
                TextView attemptsView = this.attemptsRemainingText;
                Resources resources = getResources();
                int pluralRes = com.telrofen.welcome_sdk.R.plurals.onboard_sdk_validation_attempts_remaining;
                Object[] formatArgs = new Object[0];
                formatArgs[0] = attemptsRemaining;
                attemptsView.setText(resources.getQuantityString(pluralRes, attemptsRemaining, formatArgs));
                dispatch(new Object[]{this, Boolean.FALSE}, -315594116, 315594123, System.identityHashCode(this));
            } else {
                // The plural resource picks its form by count, and the same count fills the
                // placeholder, e.g. 1 picks the singular form.
                this.attemptsRemainingText.setText(getResources()
                        .getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_validation_attempts_remaining,
                                attemptsRemaining, Integer.valueOf(attemptsRemaining)));
                dispatch(new Object[]{this, Boolean.TRUE}, -315594116, 315594123, System.identityHashCode(this));
            }
        }
        ValidationActivity activity = this;
        tryAgainButton.setOnClickListener(view -> instrumentedAnimatedClick(activity, onRetake, skipReset, view));
    }

    private void applyResultButtons(boolean showAttempts, boolean isRetry, Runnable onRetake, boolean skipReset) throws Exception {
        // Runs when showRejectionFeedback's stream ends. The parameters go straight to
        // onAttemptFailed as retake, useAnotherId, retry and finalAttempt.
        int entryStep = branchState + 13;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        onAttemptFailed(showAttempts, isRetry, onRetake, skipReset);
        int exitStep = branchState + 25;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static void runAction(Runnable action) {
        // Runs the action on the calling thread; onAttemptFailed wraps this so the button calls it
        // later.
        int entryStep = branchSeed + 65;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            action.run();
            throw null;
        }
        action.run();
    }

    private void bindRetryButton(Runnable onRetry, boolean skipReset) {
        // Shows the retry button and binds it to onRetryClicked (dispatch case 18); parity only
        // chooses between two wrappers with the same target.
        int entryStep = branchState + 45;
        branchSeed = entryStep % 128;
        View button;
        View.OnClickListener listener;
        if (entryStep % 2 == 0) {
            setActionButtonVisible(true);
            button = this.tryAgainButton;
            ValidationActivity activity = this;
            listener = view -> instrumentedSecondToggleClick(activity, onRetry, skipReset, view);
        } else {
            setActionButtonVisible(true);
            button = this.tryAgainButton;
            ValidationActivity activity = this;
            listener = view -> instrumentedToggleClick(activity, onRetry, skipReset, view);
        }
        button.setOnClickListener(listener);
    }

    private static void logTimerTick(Long tick) throws Exception {
        // Timer callback that logs a rebuilt message.
        int entryStep = branchSeed + 43;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        int decodedLength = 15 - (android.os.Process.myTid() >> 22);
        Object[] decoded = new Object[1];
        ValidationOrientationEventListener.decodeString("", decodedLength, decoded);
        Timber.d(((String) decoded[0]).intern());
        int exitStep = branchState + 3;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static Object dispatchRescanDocument(Object[] args) {
        // Dispatch case 16: restart the document scan, then move focus to the retry button under
        // TalkBack.
        ValidationActivity activity = (ValidationActivity) args[0];
        int entryStep = branchState + 31;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        activity.scanAgainDocument();
        activity.retryAccessibilityFocus();
        int exitStep = branchState + 117;
        branchSeed = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object dispatchStageReadyRunnable(Object[] args) {
        // Dispatch case 9: returns a Runnable for stopAndSkip.
        ValidationActivity activity = (ValidationActivity) args[0];
        int entryStep = branchSeed + 71;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            Runnable runnable = () -> activity.stopAndSkip();
            throw null;
        }
        return (Runnable) () -> activity.stopAndSkip();
    }

    private void resetScanAndRun(Runnable action, boolean skipReset) {
        int entryStep = branchSeed + 13;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            throw null;
        }
        // With skipReset false, the title goes back to the side to show (back for the back phase,
        // front otherwise), and the camera is reconfigured with restartValidation as its callback.
        // The action below runs straight away, without waiting for that callback.
        if (!skipReset) {
            switch (getValidationPhase()) {
                case SCAN_ID_BACK:
                    setTitleTextAndVisibility(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_show_back);
                    break;
                default:
                    setTitleTextAndVisibility(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_show_front);
                    break;
            }
            ValidationActivity activity = this;
            reconfigureCamera(getDefaultCameraId(), () -> activity.restartValidation());
            int innerStep = branchSeed + 31;
            branchState = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        action.run();
    }

    private void startConfirmStageWithDefaults(int titleRes, Runnable onTerminate) {
        // Calls dispatch case 17 with retake true, failed true and finalAttempt false, i.e.
        // showRejectionFeedback(title, -1, true, false, true, onTerminate, false).
        int entryStep = branchState + 69;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = titleRes;
        Boolean yes = Boolean.TRUE;
        Boolean no = Boolean.FALSE;
        args[2] = yes;
        args[3] = yes;
        args[4] = onTerminate;
        args[5] = no;
        dispatch(args, -1704341932, 1704341949, titleRes);
        int exitStep = branchSeed + 121;
        branchState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static Object dispatchTerminateAction(Object[] args) {
        // Dispatch case 10: an Action whose body is dispatchStaticCheck.
        int entryStep = branchState + 123;
        branchSeed = entryStep % 128;
        io.reactivex.functions.Action action;
        if (entryStep % 2 == 0) {
            action = () -> dispatchStaticCheck();
            int trap = 96 / 0;
        } else {
            action = () -> dispatchStaticCheck();
        }
        return action;
    }

    private void hideSuccessOverlay(boolean animate) {
        // Hides the success overlay, sliding it up when animate is set (48 is Gravity.TOP), and
        // returns the preview to a full-size image with the light border.
        int entryStep = branchState + 115;
        branchSeed = entryStep % 128;
        if (entryStep % 2 == 0) {
            throw null;
        }
        if (animate) {
            TransitionManager.beginDelayedTransition(blurOverlay, new Slide(48));
            int innerStep = branchState + 43;
            branchSeed = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        blurOverlay.setVisibility(View.GONE);
        previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        previewImage.setLayoutParams(params);
        previewImage.invalidate();
    }

    private void updateUploadProgress(int progress) {
        // Animates the bar to the new value. Once progress reaches 50 while the progress container
        // is visible, the loading indicator starts, and the isAnimating check stops later updates
        // from restarting it.
        int entryStep = branchSeed + 113;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            ProgressBarAnimation.setProgressAnimated(uploadProgressBar, progress);
            isUploadProgressVisible();
            throw null;
        }
        ProgressBarAnimation.setProgressAnimated(uploadProgressBar, progress);
        if (isUploadProgressVisible() && progress >= PROGRESS_HALF) {
            int innerStep = branchSeed + 53;
            branchState = innerStep % 128;
            int innerParity = innerStep % 2;
            if (!loadingIndicator.isAnimating()) {
                loadingIndicator.start();
                int exitStep = branchSeed + 75;
                branchState = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }
    }

    private static ObservableSource<Long> delayOneSecond(Long tick) throws Exception {
        // flatMap target in showRejectionFeedback: a one-second timer that holds the stream
        // between the messages and the buttons.
        int entryStep = branchState + 97;
        branchSeed = entryStep % 128;
        if (entryStep % 2 == 0) {
            Observable.timer(1000L, TimeUnit.MILLISECONDS);
            throw null;
        }
        Observable<Long> timer = Observable.timer(1000L, TimeUnit.MILLISECONDS);
        int exitStep = branchState + 11;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return timer;
    }

    private void openReviewPhoto(DocumentType type) throws Exception {
        // Starts ReviewPhotoActivity for the document type with the shared-element bundle from
        // dispatch case 3; its result comes back through onActivityResult.
        int entryStep = branchSeed + 63;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            ReviewPhotoActivity.startForResult(this, type,
                    (Bundle) dispatch(new Object[]{this}, -444976896, 444976899, System.identityHashCode(this)));
            throw null;
        }
        ReviewPhotoActivity.startForResult(this, type,
                (Bundle) dispatch(new Object[]{this}, -444976896, 444976899, System.identityHashCode(this)));
        int exitStep = branchSeed + 19;
        branchState = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 37 / 0;
        }
    }

    private Long applyProgressStep(int progress, boolean finished, int target, Long tick) throws Exception {
        // Dispatch case 8 (showIssueMessages) returns the tick, so the rejection stream goes on.
        return (Long) dispatch(new Object[]{this, Integer.valueOf(progress), Boolean.valueOf(finished), Integer.valueOf(target), tick},
                1085375294, -1085375286, progress);
    }

    private void onRetryClicked(Runnable onRetry, boolean skipReset, View view) {
        // Dispatch case 18: updateCloseViews.
        dispatch(new Object[]{this, onRetry, Boolean.valueOf(skipReset), view}, -1085102406, 1085102424,
                System.identityHashCode(this));
    }

    private void prepareRetry(Runnable onRetry, boolean skipReset) {
        // Dispatch case 13 shows the retry button and binds it to onRejectionButtonClick.
        dispatch(new Object[]{this, onRetry, Boolean.valueOf(skipReset)}, -1218295105, 1218295118,
                System.identityHashCode(this));
    }

    /**
     * Success path: the indicator goes to DotAnimation's dispatch, the message is shown and
     * announced, and the success border is set. After 500 ms case 5 swaps in the light border, a
     * 750 ms timer (case 19) follows, and onTerminate fires on the main thread about 1250 ms in.
     */
    private void showSuccess(io.reactivex.functions.Action onTerminate, int messageRes) {
        Object[] args = new Object[1];
        DotAnimation.dispatch(args, 1788963667, -1788963666,
                System.identityHashCode(args[0] = loadingIndicator));
        messageText.setText(messageRes);
        talkBackAccessibilityText(messageRes);
        TransitionManager.beginDelayedTransition(blurOverlay, new androidx.transition.AutoTransition().setDuration(750L));

        previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_success);

        ValidationActivity activity = this;
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> activity.highlightDocumentFrame(tick))
                .observeOn(Schedulers.io())
                .flatMap(tick -> nextSuccessStep(tick))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(onTerminate)
                .subscribe(tick -> ignoreTick(tick), error -> logSuccessError(error));
        int exitStep = branchSeed + 101;
        branchState = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 43 / 0;
        }
    }

    private void onRetakeClicked(Runnable onRetake, boolean skipReset, View view) {
        // Resets the scan and runs the retry. On a non-final attempt the panel, hint and retry
        // button are then hidden, and the upload description is set INVISIBLE through dispatch
        // case 7.
        int entryStep = branchSeed + 121;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        resetScanAndRun(onRetake, skipReset);
        if (!skipReset) {
            int innerStep = branchSeed + 15;
            branchState = innerStep % 128;
            int innerParity = innerStep % 2;
            primaryPanel.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            setActionButtonVisible(false);
            dispatch(new Object[]{this, Boolean.FALSE}, -315594116, 315594123, System.identityHashCode(this));
        }
    }

    private static ObservableSource<Long> nextSuccessStep(Long tick) throws Exception {
        // Dispatch case 19: a 750 ms timer.
        return (ObservableSource<Long>) dispatch(new Object[]{tick}, -1299491844, 1299491863, (int) System.currentTimeMillis());
    }

    /**
     * Dispatch case 17 with the parameters in order: titleRes as the message, then retake, failed,
     * onTerminate and finalAttempt; the hint line is always -1.
     */
    @SuppressLint("CheckResult")
    private void startConfirmStage(int titleRes, boolean showOpenValidationMode, boolean tiltEnabled,
                                   Runnable onTerminate, boolean handleCompletion) {
        dispatch(new Object[]{this, Integer.valueOf(titleRes), Boolean.valueOf(showOpenValidationMode),
                Boolean.valueOf(tiltEnabled), onTerminate, Boolean.valueOf(handleCompletion)}, -1704341932, 1704341949, titleRes);
    }

    private static void logSuccessError(Throwable e) throws Exception {
        // Error handler for showSuccess's stream.
        int entryStep = branchState + 43;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        float length = PointF.length(0.0F, 0.0F);
        int decodedLength = 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        ValidationOrientationEventListener.decodeString("", decodedLength, decoded);
        Timber.e(e, ((String) decoded[0]).intern());
        int exitStep = branchState + 83;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private void reconfigureCamera(int documentWidth, int documentHeight) {
        // Snaps the preview image to the document frame's size and shows the overlay, then after
        // layout animates it to the given size.
        int entryStep = branchSeed + 53;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
        // getTriggerRectAbsolute builds a new Rect on each call, so width and height are read from
        // two separate measurements.
        params.width = getTriggerRectAbsolute().width();
        params.height = getTriggerRectAbsolute().height();
        previewImage.setLayoutParams(params);
        blurOverlay.setVisibility(View.VISIBLE);
        ValidationActivity activity = this;
        previewImage.post(() -> activity.resizeDocumentFrame(documentWidth, documentHeight));
        int exitStep = branchState + 21;
        branchSeed = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 45 / 0;
        }
    }

    private void onViewClicked(View view) {
        // Dispatch case 11: the base class learns that manual capture was picked, auto capture is
        // turned off and the shutter shown.
        dispatch(new Object[]{this, view}, 727574714, -727574703, System.identityHashCode(this));
    }
    // Counters that only vary the control flow.
    private static int flowSeed;
    FrameLayout rotatingView;
    int lastOrientation;

    private void attachTransitionListener(Transition.TransitionListener listener, boolean enabled) {
        // Dispatch case 4 (animateTransition), with enabled used as the hide flag.
        dispatch(new Object[]{this, listener, Boolean.valueOf(enabled)}, -2080619925, 2080619929,
                System.identityHashCode(this));
    }

    private Long highlightDocumentFrame(Long tick) throws Exception {
        // Dispatch case 5 starts a 750 ms transition to the light border and returns the tick.
        return (Long) dispatch(new Object[]{this, tick}, -808522577, 808522582, System.identityHashCode(this));
    }

    private static void onTimerTick(Long tick) throws Exception {
        // Only steps the flow counters; the tick is not read.
        int step = flowState + 29;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    /**
     * Animates previewImage's bounds to width x height over 1200 ms with a slight overshoot, then
     * starts the shimmer.
     */
    private void resizeDocumentFrame(int width, int height) {
        Transition transition = new androidx.transition.ChangeBounds();
        transition.setDuration(1200L);
        transition.addTarget(previewImage);
        transition.setInterpolator(new AnticipateOvershootInterpolator(0.9F));
        TransitionManager.beginDelayedTransition(previewContainerLayout, transition);
        ViewGroup.LayoutParams layoutParams = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        previewImage.setLayoutParams(layoutParams);
        shimmerLayout.startShimmer();
        int step = flowState + 69;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Runs the body selected by a key computed from the three int arguments.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int salt) {
        // args carries each case's inputs, usually with the activity first; result stays null for
        // cases that return nothing.
        int visibility = 4;
        Object result = null;
        // The expression reduces to key1 + key2. The two bitwise terms add up to ~key1 + ~key2,
        // i.e. -key1 - key2 - 2, so 530(key1 + key2) + 1058 + 529(-key1 - key2 - 2) = key1 + key2.
        // Int wraparound doesn't change this and salt drops out, e.g. -1704341932 and 1704341949
        // select case 17 whatever the salt.
        switch (key1 * 530 + 1058 + key2 * 530 + (~(~salt | key1) | ~(key1 | key2)) * 529 + (~(key1 | salt) | ~key2) * 529) {
            case 1:
                {
                    // Arguments: activity and tick. Stops the indicator animations and logs a
                    // message.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Long tick = (Long) args[1];
                    int step = flowSeed + 69;
                    flowState = step % 128;
                    Object decoded;
                    if (step % 2 == 0) {
                        activity.resetIndicators();
                        int seed = 0 / TextUtils.indexOf("", "", 0);
                        Object[] out = new Object[1];
                        ValidationOrientationEventListener.decodeString("", seed, out);
                        decoded = out[0];
                    } else {
                        activity.resetIndicators();
                        int seed = TextUtils.indexOf("", "", 0) + 1;
                        Object[] out = new Object[1];
                        ValidationOrientationEventListener.decodeString("", seed, out);
                        decoded = out[0];
                    }
                    activity.logMessage(((String) decoded).intern());
                    int next = flowSeed + 23;
                    flowState = next % 128;
                    int parity = next % 2;
                    break;
                }
            case 2:
                result = showTextIfPresent(args);
                break;
            case 3:
                {
                    // Builds a scene-transition Bundle with previewImage as the shared view and a
                    // transition name rebuilt at run time.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    int step = flowState + 61;
                    flowSeed = step % 128;
                    ImageView sharedView;
                    Object decoded;
                    if (step % 2 != 0) {
                        sharedView = activity.previewImage;
                        int seed = 94 % TextUtils.getCapsMode("", 0, 0);
                        Object[] out = new Object[1];
                        ValidationOrientationEventListener.decodeString("",
                                seed, out);
                        decoded = out[0];
                    } else {
                        sharedView = activity.previewImage;
                        int seed = 23 - TextUtils.getCapsMode("", 0, 0);
                        Object[] out = new Object[1];
                        ValidationOrientationEventListener.decodeString("",
                                seed, out);
                        decoded = out[0];
                    }
                    result = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView,
                            ((String) decoded).intern()).toBundle();
                    break;
                }
            case 4:
                result = animateTransition(args);
                break;
            case 5:
                {
                    // Arguments: activity and tick; the tick is returned unchanged after the
                    // border transition starts.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    result = (Long) args[1];
                    TransitionManager.beginDelayedTransition(activity.previewContainerLayout, new androidx.transition.AutoTransition().setDuration(750L));
                    activity.previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
                    int step = flowSeed + 53;
                    flowState = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 6:
                {
                    int step = flowState + 103;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 7:
                {
                    // visibility starts at 4 (INVISIBLE) and becomes 0 (VISIBLE) only for true.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    boolean visible = (Boolean) args[1];
                    View statusView = activity.uploadDescription;
                    if (visible) {
                        int step = flowState + 123;
                        int seed = flowSeed = step % 128;
                        int parity = step % 2;
                        int next = seed + 7;
                        flowState = next % 128;
                        int nextParity = next % 2;
                        visibility = 0;
                    }
                    statusView.setVisibility(visibility);
                    break;
                }
            case 8:
                result = showIssueMessages(args);
                break;
            case 9:
                result = dispatchStageReadyRunnable(args);
                break;
            case 10:
                result = dispatchTerminateAction(args);
                break;
            case 11:
                {
                    // Arguments: activity and the clicked view, which is not read.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    View view = (View) args[1];
                    int step = flowState + 105;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    activity.callSuperUserSelectedManualCapture();
                    activity.setAutoCaptureEnabled(false);
                    activity.setManualCaptureMode(true);
                    break;
                }
            // Ends document validation with an ERROR result; the activity is args[0].
            case 12:
                {
                    ((ValidationActivity) args[0])
                            .onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.ERROR));
                    int step = flowState + 125;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 13:
                {
                    // Arguments: activity, retry action and final-attempt flag. The retry button
                    // is shown and bound to onRejectionButtonClick.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Runnable runnable = (Runnable) args[1];
                    boolean flag = (Boolean) args[2];
                    int step = flowSeed + 115;
                    flowState = step % 128;
                    int parity = step % 2;
                    activity.setActionButtonVisible(true);
                    activity.tryAgainButton.setOnClickListener(clicked -> instrumentedConfirmClick(activity,
                            runnable, flag, clicked));
                    int next = flowSeed + 113;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 14:
                result = waitForRoundedImage(args);
                break;
            case 15:
                result = fetchThemeConfiguration(args);
                break;
            case 16:
                result = dispatchRescanDocument(args);
                break;
            case 17:
                {
                    // Arguments: activity, message id, retake, failed, action and finalAttempt;
                    // showRejectionFeedback gets -1 for the hint and false for use another ID.
                    ValidationActivity activity = (ValidationActivity) args[0];
                    int messageId = ((Number) args[1]).intValue();
                    boolean firstFlag = (Boolean) args[2];
                    boolean secondFlag = (Boolean) args[3];
                    Runnable runnable = (Runnable) args[4];
                    boolean thirdFlag = (Boolean) args[5];
                    int step = flowState + 37;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    activity.showRejectionFeedback(messageId, -1, firstFlag, false, secondFlag, runnable, thirdFlag);
                    break;
                }
            case 18:
                result = updateCloseViews(args);
                break;
            case 19:
                {
                    // Argument: the tick, which is not read; the result is a fresh 750 ms timer.
                    Long tick = (Long) args[0];
                    int step = flowSeed + 59;
                    flowState = step % 128;
                    int parity = step % 2;
                    result = Observable.timer(750L, TimeUnit.MILLISECONDS);
                    int next = flowState + 91;
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            default:
                {
                    // Any other sum, such as 0 from dispatchStaticCheck, only steps the counters
                    // and returns null.
                    int step = flowSeed + 49;
                    flowState = step % 128;
                    int parity = step % 2;
                    break;
                }
        }
        return result;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * declared return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Rotates the activity's rotatingView as the device turns. On a change to 270 degrees it
     * animates from 0 to 90, and on a change to 0 from 90 back to 0; unknown and other
     * orientations are ignored. It reads and writes the activity's lastOrientation and acts only
     * once a camera preview exists.
     */
    class ValidationOrientationEventListener extends OrientationEventListener {
        private static byte[] nameBytes = null;
        private static int nameOffset;
        private static int decodeSeed;
        private static int decodeState;
        private static int orientationSeed;
        private static int orientationState;
        private static long decodeKey;
        private ValidationActivity activity;

        static {
            // Loads the name table and seeds the counters and the key once, at class load.
            initNameBytes();
            decodeSeed = 0;
            decodeState = 1;
            orientationSeed = 0;
            orientationState = 1;
            decodeKey = 8252071054832211529L;
        }

        // Builds a method name from the byte table.
        private static String decodeName(byte base, int count, short start) {
            // The output has 1 - count * 4 bytes, so count is zero or negative, e.g. -2 gives 9
            // bytes. Each byte after the first subtracts the next table entry from the running
            // value.
            int index = start + 4;
            byte[] table = nameBytes;
            int scaled = count * 4;
            int value = 114 - base * 3;
            byte[] out = new byte[1 - scaled];
            int last = 0 - scaled;
            int position;
            if (table == null) {
                value = -value + last;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                out[position] = (byte) value;
                index++;
                if (position == last) {
                    return new String(out, 0);
                }
                position++;
                value = -table[index] + value;
            }
        }

        public ValidationOrientationEventListener(Context context) {
            // The activity is the enclosing instance; the listener reaches lastOrientation,
            // rotatingView and the camera preview through it.
            super(context);
            activity = ValidationActivity.this;
        }

        // Decodes an encoded string through reflectively resolved helpers.
        private static void decodeString(String encoded, int seed, Object[] out) {
            int step = decodeState + 41;
            decodeSeed = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // A null input stays null, so the expand helper must accept it.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            // The buffer's first four chars act as the key: each later char is XORed with
            // buffer[position % 4] and then passed, with its offset and decodeKey, to a reflective
            // function.
            char[] buffer = DecodeState.expand(decodeKey ^ 0xfe685000cebaf12cL, chars, seed);
            state.position = 4;
            while (true) {
                int position = state.position;
                if (position >= buffer.length) {
                    break;
                }
                int offset = state.offset = position - 4;
                long mixed = buffer[position] ^ buffer[position % 4];
                long offsetValue = offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    Map cache;
                    char decodedChar;
                    try {
                        Object[] params = new Object[3];
                        params[2] = key;
                        params[1] = offsetValue;
                        params[0] = mixed;
                        cache = ClassResolver.methodCache;
                        Object method = cache.get(1991269357);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class resolved = (Class) ClassResolver.resolveClass((char) ((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    1572 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    ExpandableListView.getPackedPositionType(0L) + 78);
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            String name = decodeName(zero, count, (byte) (count - 1));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = resolved.getMethod(name, types);
                            cache.put(1991269357, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The decoded char replaces the encoded one in place, and a second reflective
                    // helper advances state.position.
                    buffer[position] = decodedChar;
                    try {
                        Object[] params = {state, state};
                        Object method = cache.get(593258491);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ClassResolver.resolveClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1), 3689 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 62))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(593258491, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int next = decodeState + 57;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    continue;
                }
                // The cause of a reflective failure is thrown in preference to its wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
            // The four leading key chars are dropped from the result.
            out[0] = new String(buffer, 4, buffer.length - 4);
        }

        static void initNameBytes() {
            // Sets the name table and offset read by decodeName.
            nameBytes = new byte[]{};
            nameOffset = 130;
        }

        @Override
        public void onOrientationChanged(int i) {
            int step = orientationSeed + 81;
            orientationState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies
            // flat; nothing changes then.
            if (i == -1) {
                return;
            }
            // snapToOrientation takes the raw degrees and the last snapped value.
            int orientation = OrientationUtils.snapToOrientation(i, this.activity.lastOrientation);
            // With no camera preview yet, turns are ignored and lastOrientation keeps its value.
            if (this.activity.getCameraPreview() != null) {
                int next = orientationState + 69;
                int seed = next % 128;
                orientationSeed = seed;
                if (((next % 2 != 0 ? orientation == 15967 : orientation == 270) || orientation == 0)
                        && this.activity.lastOrientation != orientation) {
                    seed += 35;
                    orientationState = seed % 128;
                    int parity = seed % 2;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int messageSeed = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] message = new Object[1];
                    decodeString("",
                            messageSeed, message);
                    Timber.d(((String) message[0]).intern(), orientation);
                    if (orientation == 270) {
                        FrameLayout rotatingView = this.activity.rotatingView;
                        int propertySeed = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] property = new Object[1];
                        decodeString("", propertySeed, property);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rotatingView,
                                ((String) property[0]).intern(), new float[]{0.0F, 90.0F});
                        AnimatorSet set = new AnimatorSet();
                        set.play(animator);
                        set.start();
                    } else if (orientation == 0) {
                        FrameLayout rotatingView = this.activity.rotatingView;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int propertySeed = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                        Object[] property = new Object[1];
                        decodeString("", propertySeed, property);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rotatingView,
                                ((String) property[0]).intern(), new float[]{90.0F, 0.0F});
                        AnimatorSet set = new AnimatorSet();
                        set.play(animator);
                        set.start();
                    }
                    // lastOrientation is updated only for the orientations accepted above, so a
                    // turn to 90 or 180 leaves the previous value in place.
                    this.activity.lastOrientation = orientation;
                }
            }
        }
    }

    /**
     * A static dispatch case can't call super, so this instance method gives case 11 access to the
     * base class's userSelectedManualCapture.
     */
    private void callSuperUserSelectedManualCapture() {
        super.userSelectedManualCapture();
    }

    // The screen's steps that no piece of it holds, written from their calls.

    @Override
    public int getDefaultCameraId() {
        // Camera index 0, CAMERA_FACING_BACK; resetScanAndRun reconfigures the camera with it.
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public void handlePermissionDenied(Exception exception) {
        // Without camera permission the flow ends with an ERROR result.
        onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.ERROR));
    }

    /** The help for the phase's document opens over the paused capture. */
    private void onNeedHelpClick(View view) {
        // Validation pauses before the help opens; onBtnHelpContinue starts it again.
        stopValidation();
        // The document phase gets the document help; every other phase gets the ID help.
        boolean document = getValidationPhase() == ValidationPhase.SCAN_DOCUMENT;
        documentScanHelpView.setVisibility(document ? View.VISIBLE : View.GONE);
        idCaptureHelpView.setVisibility(document ? View.GONE : View.VISIBLE);
        modalScreensContainer.setVisibility(View.VISIBLE);
        sendHelpEvent(false);
    }

    /** The help closes and the capture goes on. */
    private void onBtnHelpContinue() {
        // Both help views are hidden whichever was open, the close events are sent, and then
        // validation restarts.
        documentScanHelpView.setVisibility(View.GONE);
        idCaptureHelpView.setVisibility(View.GONE);
        modalScreensContainer.setVisibility(View.GONE);
        sendHelpEvent(true);
        startValidation();
    }

    private void releaseLoadingIndicator() {
        // The null check makes a second call do nothing, and clearing the field lets
        // ensureDotAnimation add a new indicator later.
        if (loadingIndicator != null) {
            loadingIndicator.stop();
            previewContainerLayout.removeView(loadingIndicator);
            loadingIndicator = null;
        }
    }

    private void setPreviewEnabled(boolean enabled) {
        // VISIBLE or GONE, so a hidden preview takes no space.
        previewImage.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void restoreBackground() {
        previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
    }

    private void updatePreview(boolean clear) {
        // The base class clears its preview first; with clear set, the image drawable is dropped
        // too.
        super.removePreview();
        if (clear) {
            previewImage.setImageDrawable(null);
        }
    }

    private void setActionButtonVisible(boolean visible) {
        tryAgainButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setAutoCaptureEnabled(boolean enabled) {
        // Auto capture and manual mode are one presenter flag seen from two sides: enabled true
        // sets manual to false.
        presenter.setManualCaptureMode(!enabled);
    }

    private boolean isIdAutoCaptureEnabled() {
        return !presenter.isManualCaptureMode();
    }

    private void setManualCaptureMode(boolean manual) {
        presenter.setManualCaptureMode(manual);
        // Manual mode shows the shutter; auto capture hides it.
        setShutterButtonVisible(manual);
    }

    /** The document frame as it stands on the screen. */
    private android.graphics.Rect getTriggerRectAbsolute() {
        // Screen coordinates of overlayLayout's visible part, in a new Rect on each call.
        android.graphics.Rect rect = new android.graphics.Rect();
        overlayLayout.getGlobalVisibleRect(rect);
        return rect;
    }

    private void hideCountdown() {
        countdownIconView.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
    }

    private void showCountdownValue(int value) {
        // The icon and the number are shown together.
        countdownIconView.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText(String.valueOf(value));
    }

    private void showCountdownStart(Long tick) {
        // Countdown steps show 5, 4, 3, 2 and 1 and then hide, one per delay in
        // startCaptureCountdown; the tick is ignored.
        showCountdownValue(5);
    }

    private void showCountdownFirstStep(Long tick) {
        showCountdownValue(4);
    }

    private void showCountdownSecondStep(Long tick) {
        showCountdownValue(3);
    }

    private void showCountdownThirdStep(Long tick) {
        showCountdownValue(2);
    }

    private void showCountdownFourthStep(Long tick) {
        showCountdownValue(1);
    }

    private void showCountdownFifthStep(Long tick) {
        hideCountdown();
    }

    /** The countdown ran out: the picture is taken. */
    private void finishCountdown(Long tick) {
        // Goes straight to the base class's shutter handler, so onShutterClick's disabling of the
        // shutter doesn't run here.
        onShutterButtonPressed();
    }

    private io.reactivex.functions.Action frontValidatedStep() {
        // After front or passport success, the base class moves on to the next phase.
        return this::skipCurrentValidationPhase;
    }

    private io.reactivex.functions.Action passportValidatedStep() {
        return this::skipCurrentValidationPhase;
    }

    private Runnable frontRetryAction() {
        // Retry runnables for rejections, one per phase.
        return this::scanAgainFront;
    }

    private Runnable backRetryAction() {
        return this::scanAgainBack;
    }

    private Runnable passportRetryAction() {
        return this::scanAgainPassport;
    }

    private Runnable noDocumentRetryAction() {
        return this::scanAgainDocument;
    }

    /** Starts the document over from its first side. */
    private Runnable restartAction() {
        // A passport restarts the passport scan; every other phase restarts from the front.
        return () -> {
            if (getValidationPhase() == ValidationPhase.SCAN_PASSPORT) {
                scanAgainPassport();
            } else {
                scanAgainFront();
            }
        };
    }

    /** Takes the side that was shown wrong again. */
    private Runnable wrongSideRetryAction() {
        // The back phase rescans the back; every other phase rescans the front.
        return () -> {
            if (getValidationPhase() == ValidationPhase.SCAN_ID_BACK) {
                scanAgainBack();
            } else {
                scanAgainFront();
            }
        };
    }

    /** A document that can't be classified goes on as it is: the button says continue. */
    private Runnable frontClassificationRetryAction(boolean skipBackIdCapture) {
        // When the back side is skipped the flow ends with SUCCESS; otherwise the phase moves on.
        return () -> {
            if (skipBackIdCapture) {
                onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.SUCCESS));
            } else {
                skipCurrentValidationPhase();
            }
        };
    }

    private Runnable backClassificationRetryAction() {
        // Back and passport classification failures move on to the next phase.
        return this::skipCurrentValidationPhase;
    }

    private Runnable passportClassificationRetryAction() {
        return this::skipCurrentValidationPhase;
    }
}
