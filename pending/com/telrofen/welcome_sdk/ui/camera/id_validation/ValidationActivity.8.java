package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import b5.j0_2;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ValidationStateHolder;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

import io.reactivex.r_2;
import java.util.concurrent.TimeUnit;

import wq.b_2;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    // Counters driving the opaque branch predicates.
    private static int opaqueCounter;
    private static int opaqueState;

    private FrameLayout blurDetectionBorder;
    private ImageView iconBlur;
    private DotAnimation dotAnimation;
    private TextView title;
    b_2 disposable;
    private LinearLayout idValidationButtons;
    private View closeView;
    TextView messageText;
    protected ValidationPresenter presenter;
    private ImageView leftIcon;
    private ImageView faceValidationFrame;
    private TextView subtitleText;
    private Button faceValidationButton;
    private TextView secondaryTextView;

    @SuppressLint("CheckResult")
    private void showRejectionFeedback(int messageRes, int secondaryMessageRes, boolean retake, boolean useAnotherId, boolean failed, Runnable onDone, boolean finalAttempt) {
        float length = PointF.length(0.0F, 0.0F);
        int keyLength = 31 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString("",
                keyLength, decoded);
        timber.log.a_2.d(((String) decoded[0]).intern());
        Object[] animationArgs = new Object[1];
        DotAnimation.dispatch(animationArgs, 1788963667, -1788963666,
                System.identityHashCode(animationArgs[0] = dotAnimation));
        j0_2.b(blurDetectionBorder, new nq.a_2().v0(1000L));
        if (failed) {
            int flow = opaqueState + 123;
            opaqueCounter = flow % 128;
            if (flow % 2 != 0) {
                iconBlur.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
                throw null;
            }
            iconBlur.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail);
            int flowEnd = opaqueCounter + 85;
            opaqueState = flowEnd % 128;
            int parity = flowEnd % 2;
        } else {
            iconBlur.setBackgroundResource(R.drawable.onboard_sdk_bg_border_referred);
        }

        // do it after a delay to allow retake to finish
        ValidationActivity activity = this;
        r_2.timer(750L, TimeUnit.MILLISECONDS).observeOn(vq.a_2.a())
                .map(tick -> activity.applyIssueMessages(messageRes, failed, secondaryMessageRes, tick))
                .observeOn(tr.a_2.c()).flatMap(tick -> delayAfterMessage(tick)).observeOn(vq.a_2.a())
                .doOnTerminate(() -> activity.onRejectionFeedbackDone(retake, useAnotherId, onDone, finalAttempt))
                .subscribe(tick -> ignoreTick(tick), error -> logRejectionError(error));
    }

    private void dispatchFlag(boolean flag) {
        dispatch(new Object[]{this, Boolean.valueOf(flag)}, -315594116, 315594123, System.identityHashCode(this));
    }

    private void setSubtitleText(String text) {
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

    private void startCaptureCountdown(long durationMs) {
        int flow = opaqueState + 45;
        opaqueCounter = flow % 128;
        int parity = flow % 2;
        hideFeedback();
        talkBackAccessibilityText(R.string.onboard_sdk_validation_voice_over_autocapture_capturing);
        Object[] logArgs = new Object[1];
        long stepMs = durationMs / 6L;
        int keyLength = 13 - TextUtils.lastIndexOf("", '0', 0);
        byte key = (byte) (TextUtils.indexOf("", '0') + 127);
        Object[] decoded = new Object[1];
        decodeKeyedString(keyLength, "", key, decoded);
        String message = ((String) decoded[0]).intern();
        logArgs[0] = stepMs;
        timber.log.a_2.d(message, logArgs);
        b_2 disposable = this.disposable;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ValidationActivity activity = this;
        disposable.a(r_2.timer(0L, unit).observeOn(vq.a_2.a()).doOnNext(tick -> activity.showCountdownStart(tick))
                .delay(stepMs, unit).observeOn(vq.a_2.a()).doOnNext(tick -> activity.showCountdownFirstStep(tick)).delay(stepMs, unit)
                .observeOn(vq.a_2.a()).doOnNext(tick -> activity.showCountdownSecondStep(tick)).delay(stepMs, unit)
                .observeOn(vq.a_2.a()).doOnNext(tick -> activity.showCountdownThirdStep(tick)).delay(stepMs, unit).observeOn(vq.a_2.a())
                .doOnNext(tick -> activity.showCountdownFourthStep(tick)).delay(stepMs, unit).observeOn(vq.a_2.a())
                .doOnNext(tick -> activity.showCountdownFifthStep(tick)).delay(stepMs, unit).observeOn(vq.a_2.a())
                .subscribe(tick -> finishCountdown(tick), timber.log.a_2::g));
        int flowEnd = opaqueCounter + 29;
        opaqueState = flowEnd % 128;
        if (flowEnd % 2 == 0) {
            throw null;
        }
    }

    private static Object waitForRoundedImage(Object[] args) {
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
        ValidationActivity activity = (ValidationActivity) args[0];
        int messageRes = ((Number) args[1]).intValue();
        boolean failed = (Boolean) args[2];
        int secondaryMessageRes = ((Number) args[3]).intValue();
        Long tick = (Long) args[4];
        ImageView iconBlur = activity.iconBlur;
        int keyLength = (KeyEvent.getMaxKeyCode() >> 16) + 12;
        Object[] decoded = new Object[1];
        decodeString("", keyLength, decoded);
        ObjectAnimator.ofFloat(iconBlur, ((String) decoded[0]).intern(),
                new float[]{0.0F, 25.0F, -25.0F, 25.0F, -25.0F, 15.0F, -15.0F, 6.0F, -6.0F, 0.0F}).setDuration(1000L)
                .start();
        if (messageRes != -1) {
            activity.title.setText(messageRes);
            ImageView faceValidationFrame = activity.faceValidationFrame;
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
        if (secondaryMessageRes != -1) {
            int flow = opaqueCounter + 53;
            opaqueState = flow % 128;
            int parity = flow % 2;
            activity.secondaryTextView.setText(secondaryMessageRes);
            activity.secondaryTextView.setVisibility(View.VISIBLE);
            int flowEnd = opaqueCounter + 101;
            opaqueState = flowEnd % 128;
            int parityEnd = flowEnd % 2;
        }
        return tick;
    }

    private static boolean isCaptureIssueState(ValidationState state) {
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
        int flow = opaqueCounter + 99;
        opaqueState = flow % 128;
        int parity = flow % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        int keyLength = 24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString("",
                keyLength, decoded);
        timber.log.a_2.h(error, ((String) decoded[0]).intern());
        int flowEnd = opaqueState + 125;
        opaqueCounter = flowEnd % 128;
        int parityEnd = flowEnd % 2;
    }

    private void onAttemptFailed(boolean retake, boolean useAnotherId, Runnable onDone, boolean finalAttempt) {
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
            case SCAN_BOTH_ID:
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
        EventUtils.sendEvent(getRepo(), event, modules, getScreenName());
        Runnable callback = () -> runCallback(onDone);
        j0_2.a(blurDetectionBorder);
        idValidationButtons.setVisibility(View.GONE);
        if (useAnotherId) {
            faceValidationButton.setText(R.string.onboard_sdk_validation_btn_use_another_id);
        } else if (!retake) {
            faceValidationButton.setText(R.string.onboard_sdk_validation_btn_continue);
        } else {
            faceValidationButton.setText(R.string.onboard_sdk_validation_btn_retake_photo);
        }
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_BOTH_ID:
            case SCAN_ID_BACK:
                if (retake) {
                    int flowNext = opaqueCounter + 81;
                    opaqueState = flowNext % 128;
                    if (flowNext % 2 == 0) {
                        showRetakeRejection(callback, finalAttempt);
                        int crash = 16 / 0;
                    } else {
                        showRetakeRejection(callback, finalAttempt);
                    }
                    return;
                }
                showContinueRejection(callback, finalAttempt);
                return;
            case DOCUMENT:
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
        ValidationState lastState = ValidationStateHolder.current.validationState;
        int keyLength = 71 - ExpandableListView.getPackedPositionGroup(0L);
        byte key = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 70);
        Object[] decoded = new Object[1];
        decodeKeyedString(keyLength, "",
                key, decoded);
        String message = ((String) decoded[0]).intern();
        logArgs[0] = result.validationState;
        logArgs[1] = lastState;
        timber.log.a_2.d(message, logArgs);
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
        decodeString("",
                successKeyLength, successDecoded);
        timber.log.a_2.d(((String) successDecoded[0]).intern());
        return 0;
    }

    private void onRejectionButtonClick(Runnable onDone, boolean finalAttempt, View view) {
        resetAfterRejection(onDone, finalAttempt);
        if (!finalAttempt) {
            int flow = opaqueState + 85;
            opaqueCounter = flow % 128;
            View secondaryView;
            int visibility;
            if (flow % 2 != 0) {
                this.closeView.setVisibility(124);
                secondaryView = this.secondaryTextView;
                visibility = 127;
            } else {
                View closeView = this.closeView;
                visibility = View.GONE;
                closeView.setVisibility(View.GONE);
                secondaryView = this.secondaryTextView;
            }
            secondaryView.setVisibility(visibility);
            updateCaptureControls(false);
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
}
