package com.telrofen.welcome_sdk.ui.camera.id_validation;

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
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;

import timber.log.Timber;
import wq.b_2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    private static final int emptyMarker = 0;
    private static int operationCounterA;
    private static int operationCounterB;
    private static int guardIndexA;
    private static int guardIndexB;
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    private static char charKeyE;
    private static byte[] encodedBytes = null;
    private static char[] charKeys;

    protected ValidationPresenter presenter;
    private boolean localizationFlag = false;
    private boolean themeApplied = false;

    private View titleContainer;

    private Animation maskAnimation;
    private Animation themeAnimation;

    private int previewMarginHorizontal;
    private int previewFrameThickness;
    private int outerRadius;
    private Runnable themeConfigurationAction;

    static {
        initStaticState();
        operationCounterA = 0;
        operationCounterB = 1;
        guardIndexA = 0;
        guardIndexB = 1;
        initLookupTables();
        ExpandableListView.getPackedPositionType(0L);
        View.getDefaultSize(0, 0);
        View.resolveSize(0, 0);
        ViewConfiguration.getTapTimeout();
        int step = guardIndexB + 71;
        guardIndexA = step % 128;
        int parity = step % 2;
    }

    // Rebuilds a string from running sums over the encoded byte table.
    private static String decodeString(byte offset, byte start, byte length) {
        int value = offset + 106;
        int index = 4 - start * 3;
        int last = length * 3;
        byte[] table = encodedBytes;
        byte[] decoded = new byte[last + 1];
        int position;
        if (table == null) {
            value = index + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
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
        themeConfigurationAction = () -> applyThemeConfiguration();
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
    b_2 disposable;

    private ValidationOrientationEventListener orientationListener;

    private boolean themeLoadedFlag;
    Button shutterButton;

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

        Resources r = getResources();
        previewMarginHorizontal = r.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_margin_horizontal);
        previewFrameThickness = r.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_frame_thickness);
        outerRadius = r.getDimensionPixelSize(R.dimen.onboard_sdk_rounded_rectangle_outer_radius);

        int nextStep = guardIndexA + 119;
        guardIndexB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void setUpClickListeners() {
        int step = guardIndexB + 101;
        guardIndexA = step % 128;
        int parity = step % 2;

        needHelpButton.setOnClickListener(view -> onNeedHelpClicked(this, view));

        View.OnClickListener helpContinue = view -> onHelpContinueClicked(this, view);
        findViewById(R.id.btnHelpDocumentScanContinue).setOnClickListener(helpContinue);
        findViewById(R.id.btnHelpIdCaptureContinue).setOnClickListener(helpContinue);

        manualCaptureHelpButton.setOnClickListener(view -> onManualCaptureHelpClicked(this, view));
        shutterButton.setOnClickListener(view -> onShutterClicked(this, view));

        int nextStep = guardIndexB + 15;
        guardIndexA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static yq.a_2 createRecognitionAction() {
        int step = guardIndexA + 105;
        guardIndexB = step % 128;
        yq.a_2 action;
        if (step % 2 == 0) {
            action = () -> applyRecognitionState();
            int trap = 95 / 0;
        } else {
            action = () -> applyRecognitionState();
        }
        return action;
    }

    private Runnable createIdBlurRunnable() {
        int step = guardIndexA + 7;
        guardIndexB = step % 128;
        int parity = step % 2;

        Runnable action = () -> applyIdBlurState();

        int nextStep = guardIndexB + 57;
        guardIndexA = nextStep % 128;
        int nextParity = nextStep % 2;

        return action;
    }

    private Runnable createIdGlareRunnable() {
        int step = guardIndexB + 41;
        guardIndexA = step % 128;
        int parity = step % 2;

        Runnable r = () -> refreshIdBlurState();

        int nextStep = guardIndexA + 15;
        guardIndexB = nextStep % 128;
        int nextParity = nextStep % 2;

        return r;
    }

    private static yq.a_2 createLocalizationAction() {
        // Resolved through the reflective dispatcher
        return (yq.a_2) dispatchCall(new Object[0], -170767907, 170767917, (int) System.currentTimeMillis());
    }

    private Runnable createRecognitionRunnable() {
        int step = guardIndexB + 95;
        guardIndexA = step % 128;
        int parity = step % 2;
        Runnable action = () -> applyCloseButtonState();
        int nextStep = guardIndexA + 3;
        guardIndexB = nextStep % 128;
        int nextParity = nextStep % 2;
        return action;
    }

    private Runnable createCloseButtonRunnable() {
        // Resolved through the reflective dispatcher
        Object result = ValidationActivity.dispatchCall(new Object[]{this}, 935291125, -935291116, System.identityHashCode(this));
        return (Runnable) result;
    }

    private void showIntroAnimation() {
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

        shutterButton.startAnimation(slideUp);
        shutterButton.setVisibility(View.VISIBLE);
        setExitConfirmationShown(true);
        int step = guardIndexB + 39;
        guardIndexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private yq.a_2 createSpoofAction() {
        int step = guardIndexA + 97;
        guardIndexB = step % 128;
        int parity = step % 2;
        yq.a_2 action = () -> refreshSpoofState();
        int nextStep = guardIndexA + 5;
        guardIndexB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 17 / 0;
        }
        return action;
    }

    private Runnable createExitRunnable() {
        int step = guardIndexB + 87;
        guardIndexA = step % 128;
        int parity = step % 2;
        Runnable r = createExitConfirmationAction();
        int nextStep = guardIndexA + 11;
        guardIndexB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return r;
    }
}
