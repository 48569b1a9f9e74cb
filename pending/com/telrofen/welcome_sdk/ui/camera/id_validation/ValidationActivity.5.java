package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScanSession;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import java.util.Objects;

import flow.FlowStep;
import subscriptions.SubscriptionBag;
import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View{
    // Counters that drive the parity checks spread through the class
    private static int counterA;
    private static int counterB;

    private boolean intentFlag = false;
    private ViewGroup overlayContainer;

    private Animation alternateScaleAnimation;

    protected ValidationPresenter presenter;

    private ViewGroup contentContainer;

    private ValidationOrientationEventListener orientationListener;
    private Animation scaleAnimation;
    SubscriptionBag subscriptions;
    private ConstraintLayout rootLayout;
    private ImageView statusImage;
    TextView hintText;

    private DotAnimation dotAnimation;

    private TextView statusText;

    private ProgressBar streamingProgressBar;

    private ShimmerFrameLayout shimmerLayout;

    private TextView captureText;

    private FrameLayout previewFrame;
    private FrameLayout overlayFrame;

    @Override
    public void onUploadStarted(ValidationPhase uploadPhase) {
        int i = counterB + 115;
        counterA = i % 128;
        if (i % 2 != 0) {
            updateCaptureUi(true);
            setUploadProgressVisible(false);
        } else {
            updateCaptureUi(false);
            setUploadProgressVisible(true);
        }
        int i1 = counterA + 81;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 73 / 0;
        }
    }

    @Override
    public void onValidationStateChanged(ValidationState state) {
        int i = counterA + 7;
        counterB = i % 128;
        int i1 = i % 2;
        int i2 = 98 - TextUtils.indexOf("", "", 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        byte b1 = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 121);
        Object[] os = new Object[1];
        decodeText(i2, "", b1, os);
        Timber.d(((String) os[0]).intern(), state, getValidationPhase(), getAutocaptureUXMode());
        super.onValidationStateChanged(state);
        switch (ValidationActivity$4.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[state.ordinal()]) {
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
            case 8:
                setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_front_secondary_text);
                updateCaptureUi(false);
                return;
            case 9:
                setTitleTextAndVisibility(R.string.onboard_sdk_validation_show_back_secondary_text);
                updateCaptureUi(false);
                return;
            case 10:
                updateCaptureUi(false);
                return;
            case 11:
            case 12:
            case 13:
            case 14:
                this.statusText.setText(R.string.onboard_sdk_validation_on_server_in_progress);
                talkBackAccessibilityText(R.string.onboard_sdk_validation_on_server_in_progress);
                return;
            case 15:
                showValidated(frontValidatedStep(), R.string.onboard_sdk_validation_front_id_validated);
                return;
            case 16:
                showErrorWithHint(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, frontRetryAction());
                return;
            case 17:
                showErrorWithHint(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint, frontRetryAction());
                return;
            case 18:
                showError(R.string.onboard_sdk_validation_shadow_failed, frontRetryAction());
                return;
            case 19:
                showError(R.string.onboard_sdk_validation_front_id_no_face, frontRetryAction());
                return;
            case 20:
                showErrorWithHint(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, frontRetryAction());
                return;
            case 21:
                showError(R.string.onboard_sdk_validation_classification_failed, restartAction());
                return;
            case 22:
                showError(R.string.onboard_sdk_validation_capture_failed_title, frontRetryAction());
                return;
            case 23: {
                // Arguments are passed through the dispatch table
                Object[] os1 = new Object[6];
                os1[0] = this;
                boolean skipBackIdCapture = ScanSession.getIdScanResult().skipBackIdCapture;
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
            case 26:
                showErrorWithHint(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, backRetryAction());
                return;
            case 27:
                showErrorWithHint(R.string.onboard_sdk_validation_sharpness_failed, R.string.onboard_sdk_validation_sharpness_failed_hint, backRetryAction());
                return;
            case 28:
                showError(R.string.onboard_sdk_validation_shadow_failed, backRetryAction());
                return;
            case 29:
                showErrorWithHint(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, backRetryAction());
                return;
            case 30:
                showError(R.string.onboard_sdk_validation_classification_failed, (Runnable) dispatch(new Object[]{this}, -19821879, 19821894, System.identityHashCode(this)));
                return;
            case 31:
                showError(R.string.onboard_sdk_validation_capture_failed_title, backRetryAction());
                return;
            case 32: {
                showValidated((FlowStep) dispatch(new Object[0], -170767907, 170767917, (int) System.currentTimeMillis()), R.string.onboard_sdk_validation_back_id_validated);
                int i3 = counterB + 69;
                counterA = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return;
            }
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
            case 34:
                showError(R.string.onboard_sdk_validation_no_document_detected_title, noDocumentRetryAction());
                return;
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
            case 36:
                showValidated(passportValidatedStep(), R.string.onboard_sdk_validation_passport_validated);
                return;
            case 37:
                showErrorWithHint(R.string.onboard_sdk_validation_glare_detected, R.string.onboard_sdk_validation_glare_detected_hint, restartAction());
                return;
            case 38:
                showErrorWithHint(R.string.onboard_sdk_validation_passport_sharpness_failed, R.string.onboard_sdk_validation_passport_sharpness_failed_hint, restartAction());
                return;
            case 39:
                showError(R.string.onboard_sdk_validation_shadow_failed, restartAction());
                return;
            case 40:
                showError(R.string.onboard_sdk_validation_passport_classification_failed, passportRetryAction());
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
                showError(R.string.onboard_sdk_validation_capture_failed_title, passportRetryAction());
                return;
            case 43:
                showErrorWithHint(R.string.onboard_sdk_validation_id_readability_failed, R.string.onboard_sdk_validation_id_readability_failed_hint, passportRetryAction());
                return;
            case 44:
                showFailure(R.string.onboard_sdk_validation_id_type_unacceptable, R.string.onboard_sdk_validation_id_type_unacceptable_hint, false, true, true, restartAction(), false);
                return;
            case 45:
                showErrorWithHint(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_front_id_hint, wrongSideRetryAction());
                return;
            case 46:
                showErrorWithHint(R.string.onboard_sdk_validation_wrong_side_id, R.string.onboard_sdk_validation_wrong_side_back_id_hint, wrongSideRetryAction());
                return;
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
        int i = counterA + 101;
        counterB = i % 128;
        int i1 = i % 2;
        updatePreview(true);
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        bindViews();
        setupViews();
        TextViewUtils.saveTextSize(this.captureText);
        this.presenter = new ValidationPresenter(this);
        Intent intent = getIntent();
        int i = View.getDefaultSize(0, 0) + 26;
        Object[] os = new Object[1];
        decodeKey("", i, os);
        this.intentFlag = intent.getBooleanExtra(((String) os[0]).intern(), false);
        this.targetWidth = 720;
        this.targetHeight = 1280;
        this.orientationListener = new ValidationOrientationEventListener(this);
        this.scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.alternateScaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_scale_in_and_disappear);
        this.subscriptions = new SubscriptionBag();
        ValidationActivity activity = this;
        ViewCompat.setOnApplyWindowInsetsListener(this.rootLayout, (view, compat) -> activity.applyWindowInsets(view, compat));
        initValidation();
        if(isStreamingEnabled()){
            int i1 = counterB + 77;
            int i2 = i1 % 128;
            counterA = i2;
            if (i1 % 2 != 0) {
                ProgressBar progressBar = this.streamingProgressBar;
                int i3 = 79 / 0;
                if (progressBar == null) {
                    return;
                }
            } else if (this.streamingProgressBar == null) {
                return;
            }
            i2 += 47;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            this.streamingProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void safeOnDestroy() {
        int i = counterA + 47;
        counterB = i % 128;
        Object[] os;
        if (i % 2 == 0) {
            DotAnimation dotAnimation2 = this.dotAnimation;
            int i1 = 49 / 0;
            if (dotAnimation2 != null) {
                os = new Object[1];
                DotAnimation.dispatch(os, 1788963667, -1788963666, System.identityHashCode(os[0] = this.dotAnimation));
            }
        } else if (this.dotAnimation != null) {
            os = new Object[1];
            DotAnimation.dispatch(os, 1788963667, -1788963666, System.identityHashCode(os[0] = this.dotAnimation));
        }
        this.presenter.onDestroy();
        this.subscriptions.release();
        super.safeOnDestroy();
        int i1 = counterA + 1;
        counterB = i1 % 128;
        int i2 = i1 % 2;
    }
}
