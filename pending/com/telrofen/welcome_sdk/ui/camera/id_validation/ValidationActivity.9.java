package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b5.e0_2;
import b5.j0_2;
import com.telrofen.welcome_sdk.IdScanAttempts;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.ui.ProgressBarAnimation;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;

import io.reactivex.r_2;
import io.reactivex.w_2;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    private static final int PROGRESS_HALF = 50;

    // Counters that only steer the obfuscated control flow.
    private static int branchState;
    private static int branchSeed;

    private FrameLayout blurOverlay;
    private TextView messageText;
    private ProgressBar progressBar;
    private ImageView thumbnailView;
    private DotAnimation dotAnimation;
    private ViewGroup container;
    private TextView attemptsText;
    private Button secondaryButton;
    private View primaryPanel;
    private Button actionButton;
    private TextView hintText;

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
            case SCAN_FRONT_DOCUMENT:
            case CONFIRM_FRONT: {
                attemptsRemaining = IdScanAttempts.getFrontIdScanAttemptsRemaining();
                caseStep = branchSeed + 7;
                branchState = caseStep % 128;
                int caseParity = caseStep % 2;
                break;
            }
            case SCAN_BACK_DOCUMENT: {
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
        showRetake(true);
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int modeStep = branchState + 91;
            branchSeed = modeStep % 128;
            if (modeStep % 2 == 0) {
                TextView attemptsView = this.attemptsText;
                Resources resources = getResources();
                int pluralRes = com.telrofen.welcome_sdk.R.plurals.onboard_sdk_validation_attempts_remaining;
                Object[] formatArgs = new Object[0];
                formatArgs[0] = attemptsRemaining;
                attemptsView.setText(resources.getQuantityString(pluralRes, attemptsRemaining, formatArgs));
                dispatch(new Object[]{this, Boolean.FALSE}, -315594116, 315594123, System.identityHashCode(this));
            } else {
                this.attemptsText.setText(getResources()
                        .getQuantityString(com.telrofen.welcome_sdk.R.plurals.onboard_sdk_validation_attempts_remaining,
                                attemptsRemaining, Integer.valueOf(attemptsRemaining)));
                dispatch(new Object[]{this, Boolean.TRUE}, -315594116, 315594123, System.identityHashCode(this));
            }
        }
        ValidationActivity activity = this;
        actionButton.setOnClickListener(view -> instrumentedRetakeClick0(activity, onRetake, skipReset, view));
    }

    private void applyResultButtons(boolean showAttempts, boolean isRetry, Runnable onRetake, boolean skipReset) throws Exception {
        int entryStep = branchState + 13;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        configureResultButtons(showAttempts, isRetry, onRetake, skipReset);
        int exitStep = branchState + 25;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static void runAction(Runnable action) {
        int entryStep = branchSeed + 65;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            action.run();
            throw null;
        }
        action.run();
    }

    private void bindRetryButton(Runnable onRetry, boolean skipReset) {
        int entryStep = branchState + 45;
        branchSeed = entryStep % 128;
        View button;
        View.OnClickListener listener;
        if (entryStep % 2 == 0) {
            showRetake(true);
            button = this.actionButton;
            ValidationActivity activity = this;
            listener = view -> instrumentedRetryClick1(activity, onRetry, skipReset, view);
        } else {
            showRetake(true);
            button = this.actionButton;
            ValidationActivity activity = this;
            listener = view -> instrumentedRetryClick0(activity, onRetry, skipReset, view);
        }
        button.setOnClickListener(listener);
    }

    private static void logTimerTick(Long tick) throws Exception {
        int entryStep = branchSeed + 43;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        int decodedLength = 15 - (android.os.Process.myTid() >> 22);
        Object[] decoded = new Object[1];
        decodeString("", decodedLength, decoded);
        Timber.d(((String) decoded[0]).intern());
        int exitStep = branchState + 3;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static Object dispatchRescanDocument(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int entryStep = branchState + 31;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        activity.scanAgainDocument();
        activity.afterRescanDocument();
        int exitStep = branchState + 117;
        branchSeed = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object dispatchStageReadyRunnable(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        int entryStep = branchSeed + 71;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            Runnable runnable = () -> activity.onStageReady();
            throw null;
        }
        return (Runnable) () -> activity.onStageReady();
    }

    private void resetScanAndRun(Runnable action, boolean skipReset) {
        int entryStep = branchSeed + 13;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            throw null;
        }
        if (!skipReset) {
            switch (getValidationPhase()) {
                case SCAN_BACK_DOCUMENT:
                    setTitleTextAndVisibility(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_show_back);
                    break;
                default:
                    setTitleTextAndVisibility(com.telrofen.welcome_sdk.R.string.onboard_sdk_validation_show_front);
                    break;
            }
            ValidationActivity activity = this;
            reconfigureCamera(cameraConfig, () -> activity.onCameraReconfigured());
            int innerStep = branchSeed + 31;
            branchState = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        action.run();
    }

    private void startConfirmStageWithDefaults(int titleRes, Runnable onTerminate) {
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
        int entryStep = branchState + 123;
        branchSeed = entryStep % 128;
        yq.a_2 action;
        if (entryStep % 2 == 0) {
            action = () -> onConfirmTerminated();
            int trap = 96 / 0;
        } else {
            action = () -> onConfirmTerminated();
        }
        return action;
    }

    private void hideSuccessOverlay(boolean animate) {
        int entryStep = branchState + 115;
        branchSeed = entryStep % 128;
        if (entryStep % 2 == 0) {
            throw null;
        }
        if (animate) {
            j0_2.b(blurOverlay, new e0_2(48));
            int innerStep = branchState + 43;
            branchSeed = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        blurOverlay.setVisibility(View.GONE);
        thumbnailView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbnailView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        thumbnailView.setLayoutParams(params);
        thumbnailView.invalidate();
    }

    private void updateUploadProgress(int progress) {
        int entryStep = branchSeed + 113;
        branchState = entryStep % 128;
        if (entryStep % 2 != 0) {
            ProgressBarAnimation.setProgressAnimated(progressBar, progress);
            isUploadProgressVisible();
            throw null;
        }
        ProgressBarAnimation.setProgressAnimated(progressBar, progress);
        if (isUploadProgressVisible() && progress >= PROGRESS_HALF) {
            int innerStep = branchSeed + 53;
            branchState = innerStep % 128;
            int innerParity = innerStep % 2;
            if (!dotAnimation.isRunning()) {
                dotAnimation.start();
                int exitStep = branchSeed + 75;
                branchState = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }
    }

    private static w_2 delayOneSecond(Long tick) throws Exception {
        int entryStep = branchState + 97;
        branchSeed = entryStep % 128;
        if (entryStep % 2 == 0) {
            r_2.timer(1000L, TimeUnit.MILLISECONDS);
            throw null;
        }
        r_2<Long> timer = r_2.timer(1000L, TimeUnit.MILLISECONDS);
        int exitStep = branchState + 11;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return timer;
    }

    private void openReviewPhoto(DocumentType type) throws Exception {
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
        return (Long) dispatch(new Object[]{this, Integer.valueOf(progress), Boolean.valueOf(finished), Integer.valueOf(target), tick},
                1085375294, -1085375286, progress);
    }

    private void onRetryClicked(Runnable onRetry, boolean skipReset, View view) {
        dispatch(new Object[]{this, onRetry, Boolean.valueOf(skipReset), view}, -1085102406, 1085102424,
                System.identityHashCode(this));
    }

    private void prepareRetry(Runnable onRetry, boolean skipReset) {
        dispatch(new Object[]{this, onRetry, Boolean.valueOf(skipReset)}, -1218295105, 1218295118,
                System.identityHashCode(this));
    }

    private void showSuccess(yq.a_2 onTerminate, int messageRes) {
        Object[] args = new Object[1];
        DotAnimation.dispatch(args, 1788963667, -1788963666,
                System.identityHashCode(args[0] = dotAnimation));
        messageText.setText(messageRes);
        talkBackAccessibilityText(messageRes);
        j0_2.b(blurOverlay, new nq.a_2().v0(750L));

        thumbnailView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_success);

        ValidationActivity activity = this;
        r_2.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(vq.a_2.a())
                .map(tick -> activity.onSuccessDelayElapsed(tick))
                .observeOn(tr.a_2.c())
                .flatMap(tick -> nextSuccessStep(tick))
                .observeOn(vq.a_2.a())
                .doOnTerminate(onTerminate)
                .subscribe(tick -> onSuccessSequenceFinished(tick), error -> logSuccessError(error));
        int exitStep = branchSeed + 101;
        branchState = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 43 / 0;
        }
    }

    private void onRetakeClicked(Runnable onRetake, boolean skipReset, View view) {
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
            showRetake(false);
            dispatch(new Object[]{this, Boolean.FALSE}, -315594116, 315594123, System.identityHashCode(this));
        }
    }

    private static w_2 nextSuccessStep(Long tick) throws Exception {
        return (w_2) dispatch(new Object[]{tick}, -1299491844, 1299491863, (int) System.currentTimeMillis());
    }

    @SuppressLint("CheckResult")
    private void startConfirmStage(int titleRes, boolean showOpenValidationMode, boolean tiltEnabled,
                                   Runnable onTerminate, boolean handleCompletion) {
        dispatch(new Object[]{this, Integer.valueOf(titleRes), Boolean.valueOf(showOpenValidationMode),
                Boolean.valueOf(tiltEnabled), onTerminate, Boolean.valueOf(handleCompletion)}, -1704341932, 1704341949, titleRes);
    }

    private static void logSuccessError(Throwable e) throws Exception {
        int entryStep = branchState + 43;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        float length = PointF.length(0.0F, 0.0F);
        int decodedLength = 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString("", decodedLength, decoded);
        Timber.h(e, ((String) decoded[0]).intern());
        int exitStep = branchState + 83;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private void reconfigureCamera(int documentWidth, int documentHeight) {
        int entryStep = branchSeed + 53;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbnailView.getLayoutParams();
        params.width = getTriggerRectAbsolute().width();
        params.height = getTriggerRectAbsolute().height();
        thumbnailView.setLayoutParams(params);
        blurOverlay.setVisibility(View.VISIBLE);
        ValidationActivity activity = this;
        thumbnailView.post(() -> activity.onThumbnailSized(documentWidth, documentHeight));
        int exitStep = branchState + 21;
        branchSeed = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 45 / 0;
        }
    }

    private void onViewClicked(View view) {
        dispatch(new Object[]{this, view}, 727574714, -727574703, System.identityHashCode(this));
    }

}
