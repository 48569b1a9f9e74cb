package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import b5.j0_2;
import b5.l_2;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import timber.log.Timber;

import ms.y_2;

import wq.b_2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    // Lookup data for the encoded log strings.
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    // Counters that drive the scrambled control flow.
    private static int flowCounter;
    private static int flowState;
    private FrameLayout previewContainer;
    private ImageView previewImage;
    private DotAnimation loadingIndicator;
    FrameLayout transitionRoot;
    private TextView titleText;
    b_2 disposable;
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
    protected ValidationPresenter presenter;
    private ImageView blurImage;
    private ImageView blurIcon;
    private TextView glareText;
    private ViewGroup contentGroup;
    private Button languageButton;
    private Animation maskAnimation;
    private Button recognitionButton;
    private TextView closeLabel;
    private View confirmationView;
    private ViewGroup spoofContainer;
    private Animation themeAnimation;
    private TextView themeLabel;
    private boolean languageChanged = false;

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

    private void dispatchBlurCheck() {
        int i = flowState + 71;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            float minVolume = AudioTrack.getMinVolume();
            int i1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) * 121;
            byte b1 = (byte) (1 / MotionEvent.axisFromString(""));
            Object[] os = new Object[1];
            decodeString(i1, "",
                    b1, os);
            Timber.d(((String) os[0]).intern());
            setCaptureMode(true);
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int i1 = 24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte b1 = (byte) (MotionEvent.axisFromString("") + 14);
            Object[] os = new Object[1];
            decodeString(i1, "",
                    b1, os);
            Timber.d(((String) os[0]).intern());
            setCaptureMode(false);
        }
        refreshOverlay();
        int i1 = flowState + 111;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private static void dispatchStaticTask() throws Exception {
        invokeDispatch(new Object[0], 1260892515, -1260892509, (int) System.currentTimeMillis());
    }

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

    private y_2 continueReviewOnRetry() {
        int i = flowState + 11;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
            onReviewContinueClicked();
            y_2 result = y_2.a;
            throw null;
        }
        previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
        onReviewContinueClicked();
        y_2 result = y_2.a;
        int i1 = flowState + 13;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    private void configureCapture() {
        int i = flowCounter + 109;
        flowState = i % 128;
        if (i % 2 == 0) {
            setPreviewEnabled(true);
            stopValidation();
            setAutoCaptureEnabled(isIdAutoCaptureEnabled());
            setRecordingEnabled(true);
            updateStatus(true);
        } else {
            setPreviewEnabled(false);
            stopValidation();
            setAutoCaptureEnabled(isIdAutoCaptureEnabled());
            setRecordingEnabled(true);
            updateStatus(false);
        }
    }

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
        invokeDispatch(new Object[]{this}, -1395762755, 1395762767, System.identityHashCode(this));
    }

    private void ensureDotAnimation() {
        int i = flowCounter + 71;
        flowState = i % 128;
        int i1 = i % 2;
        for (int i2 = 0; i2 < previewContainer.getChildCount(); i2++) {
            if (previewContainer.getChildAt(i2) instanceof DotAnimation) {
                return;
            }
        }
        loadingIndicator = new DotAnimation(this);
        int i2 = (int) (getScreenDensity() * 20.0F);
        loadingIndicator.setPadding(i2, i2, i2, i2);
        previewContainer.addView(loadingIndicator,
                previewImage.getLayoutParams());
        int i3 = flowState + 67;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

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

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeOffset = 90;
    }

    // Click wrappers that report each click to the tracing callback.
    private static void instrumentedHandleViewClick(ValidationActivity activity, View view) {
        tracing.ClickTracer.onClickEnter(view);
        try {
            activity.handleViewClick(view);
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
            activity.onAnimatedClick(runnable, z, view);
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
            activity.onConfirmClick(runnable, z, view);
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
            activity.onToggleClick(runnable, z, view);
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
            activity.onPreviewTap(view);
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
            activity.onToggleClick(runnable, z, view);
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
            activity.switchCameraFacing(view);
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
            activity.onViewClicked(view);
            tracing.ClickTracer.onClickExit();
            return;
        } catch (Throwable e) {
            tracing.ClickTracer.onClickExit();
            throw e;
        }
    }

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
        return (Runnable) invokeDispatch(new Object[]{this}, -19821879, 19821894, System.identityHashCode(this));
    }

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
        invokeDispatch(new Object[]{this}, -59427746, 59427762, System.identityHashCode(this));
    }

    private void dispatchGlareTask() throws Exception {
        invokeDispatch(new Object[]{this}, -923386109, 923386123, System.identityHashCode(this));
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
        invokeDispatch(new Object[0], -539061431, 539061431, (int) System.currentTimeMillis());
    }

    private void stopAndSkip() {
        int i = flowState + 41;
        flowCounter = i % 128;
        int i1 = i % 2;
        removePreview();
        setPreviewEnabled(false);
        skipCurrentValidationPhase();
    }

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
        j0_2.b(transitionRoot, new l_2().c(confirmationView));
        confirmationView.setVisibility(View.GONE);
        languageChanged = false;
        int i = flowCounter + 53;
        flowState = i % 128;
        int i1 = i % 2;
    }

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
                ZoomFrameSource.BACK_ID.name();
                throw null;
            }
            return ZoomFrameSource.BACK_ID.name();
        }
        return ZoomFrameSource.FRONT_ID.name();
    }
}
