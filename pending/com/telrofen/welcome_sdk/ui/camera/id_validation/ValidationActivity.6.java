package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import b5.g0_2;
import b5.j0_2;
import b5.l_2;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.SdkSettings;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import wq.b_2;

/**
 * Camera screen for document and ID capture. It shows feedback, the shutter, upload progress and
 * the review step, and sends shutter and help actions to the base class.
 */
public class ValidationActivity extends BaseValidationActivity
        implements ValidationContract.View {

    protected ValidationPresenter presenter;

    int localizationLanguage;

    Button shutterButton;

    TextView closeButton;

    FrameLayout feedbackContainer;
    b_2 disposables;

    private ViewGroup rootContainer;
    private TextView feedbackText;
    private View feedbackView;
    private Runnable hideFeedbackTask;
    private ImageView borderView;
    private LinearLayout uploadProgressContainer;
    private boolean uploadProgressVisible;

    /**
     * Set while a non-cancelable feedback is on screen. While set, showFeedback drops cancelable
     * feedback.
     */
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
        updateCaptureState(z);
    }

    @Override
    public void scanAgainDocument() {
        int i = stateBase + 31;
        stateCounter = i % 128;
        i %= 2;
        // An externally provided picture has no camera to return to, so a retake becomes the back
        // action.
        if (!isPictureProvidedExternally()) {
            // The old preview is removed before the phase changes and the camera UI comes back, so
            // it never sits over the new capture.
            removePreview();
            setShutterButtonVisible(true);
            setValidationPhase(ValidationPhase.SCAN_DOCUMENT);
            setCameraUIVisibility(true);
            updateCaptureState(true);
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
        int i = stateBase + 27;
        stateCounter = i % 128;
        int i2 = i % 2;
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_ID_FRONT);
        setCameraUIVisibility(true);
        updateCaptureState(true);

        int i3 = stateCounter + 51;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 57 / 0;
        }
    }

    @Override
    public void scanAgainPassport() {
        int i = stateBase + 45;
        stateCounter = i % 128;
        int i2 = i % 2;
        removePreview();
        setValidationPhase(ValidationPhase.SCAN_PASSPORT);
        setCameraUIVisibility(true);
        updateCaptureState(true);
        int i3 = stateCounter + 19;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setCameraUIVisibility(boolean z) {
        int i = stateCounter + 105;
        stateBase = i % 128;
        int i2 = i % 2;
        // The short form passes a null callback, so postCameraUiUpdate must accept null.
        setCameraUIVisibility(z, null);
        int i3 = stateCounter + 101;
        stateBase = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void setContentView() {
        int i = stateBase + 37;
        stateCounter = i % 128;
        int i2 = i % 2;
        // Uses the fullscreen camera layout.
        setContentView(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_fullscreen_camera);
        int i3 = stateCounter + 49;
        stateBase = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setShutterButtonVisible(boolean z) {
        int i = stateBase + 43;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        shutterButton.setVisibility(z ? 0 : 8);
        // Hiding the shutter also hides a visible close button. Showing the shutter does not bring
        // the close button back.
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
        int i2 = stateCounter + 33;
        stateBase = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 0) {
            final ValidationActivity validationActivity = this;
            // runOnUiThread lets callers on any thread report progress. The view is only touched
            // on the UI thread.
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

    public void setUploadProgressVisible(boolean z) {
        LinearLayout linearLayout = this.uploadProgressContainer;
        int i;

        // GONE when false, so the hidden container takes no layout space.
        if (z == false) {
            i = 8;
        } else {
            int i2 = stateBase + 119;
            stateCounter = i2 % 128;
            i = 0;
            int i3 = i2 % 2;
        }

        linearLayout.setVisibility(i);
        // Records what the container now shows, so the flag and the view always agree.
        this.uploadProgressVisible = z;
        int i4 = stateBase + 115;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void showAutocaptureUI(long countdownMillis) {
        super.showAutocaptureUI(countdownMillis);
        IdScan.AutocaptureUXMode mode = this.getAutocaptureUXMode();
        // Countdown mode runs a timer before capture. Every other mode only shows the in-progress
        // feedback.
        if (mode instanceof IdScan.AutocaptureUXMode.Countdown) {
            int i = stateCounter + 79;
            stateBase = i % 128;
            if (i % 2 != 0) {
                this.startCountdown(countdownMillis);
                throw null;
            }
            this.startCountdown(countdownMillis);
        } else {
            this.showFeedback(ValidationFeedback.AUTOCAPTURE_IN_PROGRESS);
            int i4 = stateCounter + 41;
            stateBase = i4 % 128;
            int i3 = i4 % 2;
        }
    }

    @Override
    public void showCaptureHint() {
        // A hint appears only for ID or PASSPORT. Objects.equals also accepts a null detected
        // type, and then no hint is shown.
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
        int i = stateBase + 39;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Only cancelable feedback is dropped here. A non-cancelable one always gets through and
        // sets the lock again, and nothing in this method clears it once it is set.
        if (feedbackLocked && feedback.isCancelable()) {
            int i2 = stateBase + 11;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return;
        }

        this.feedbackLocked = !feedback.isCancelable();

        // Cancel the pending hide from earlier feedback first, or that timer would hide this new
        // message before its own delay.
        this.feedbackView.removeCallbacks(this.hideFeedbackTask);
        j0_2.c(this.feedbackContainer);
        TextViewUtils.autoSizeText(this.feedbackText);
        l_2 transition = new l_2();

        j0_2.b(this.feedbackContainer, transition.c(this.feedbackView));
        this.feedbackText.setText(getString(feedback.getMessageResId()));
        this.feedbackText.setCompoundDrawablesWithIntrinsicBounds(0, feedback.getDrawableResId(), 0, 0);
        this.feedbackView.setVisibility(0);

        // Persistent feedback stays until other feedback replaces it. All other feedback hides
        // after its getDelayMillis.
        if (!feedback.isPersistent()) {
            this.feedbackView.postDelayed(this.hideFeedbackTask, feedback.getDelayMillis());
        }

        // The spoken text comes from its own resource and can differ from the text shown on
        // screen.
        this.talkBackAccessibilityText(feedback.getVoiceOverMessageResId());
    }

    @Override
    public void showNoNetworkSnackbar() {
        int i = stateCounter + 111;
        stateBase = i % 128;
        if (i % 2 != 0) {
            this.borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_fail);
            showNoNetworkMessage();
            throw null;
        } else {
            // The border switches to the fail drawable before the message, so both signal the same
            // state.
            this.borderView.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_fail);
            showNoNetworkMessage();
        }

        int i2 = stateBase + 23; // +23
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    @SuppressLint("CheckResult")
    public void showReviewActivity(final DocumentType documentType) {
        int i = stateBase + 43;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            final ValidationActivity validationActivity = this;
            validationActivity.disposables.a(io.reactivex.b_2.w(() -> {
                validationActivity.loadCameraFrame();
            }).I(tr.a_2.c()).n(1000, TimeUnit.MILLISECONDS).A(vq.a_2.a()).F(() -> {
                validationActivity.onReviewReady(documentType);
            }));
            throw null;
        } else {
            final ValidationActivity validationActivity = this;
            // The subscription is stored in disposables with the others. documentType is captured
            // for the final step, which runs only after loadCameraFrame and the 1000 ms step
            // finish.
            validationActivity.disposables.a(io.reactivex.b_2.w(() -> {
                validationActivity.loadCameraFrame();
            }).I(tr.a_2.c()).n(1000, TimeUnit.MILLISECONDS).A(vq.a_2.a()).F(() -> {
                validationActivity.onReviewReady(documentType);
            }));
        }
    }

    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = stateBase + 17;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            ViewCompat.g(insetContainer1, windowInsetsCompat);
            ViewCompat.g(insetContainer2, windowInsetsCompat);
            ViewCompat.g(insetContainer3, windowInsetsCompat);
            ViewCompat.g(insetContainer4, windowInsetsCompat);
            int i1 = 39 / 0;
        } else {
            // All four containers get the same insets object. It is returned as the same
            // reference, unchanged.
            ViewCompat.g(insetContainer1, windowInsetsCompat);
            ViewCompat.g(insetContainer2, windowInsetsCompat);
            ViewCompat.g(insetContainer3, windowInsetsCompat);
            ViewCompat.g(insetContainer4, windowInsetsCompat);
        }

        return windowInsetsCompat;
    }

    private void onShutterClick(View view) {
        int i = stateBase + 3;
        stateCounter = i % 128;
        int i2 = i % 2;
        // The shutter is disabled and capture stopped before the base class handles the press. A
        // second tap cannot start another capture while this one runs.
        setShutterEnabled(false);
        updateCaptureState(false);

        super.onShutterButtonPressed();
        int i3 = stateBase + 5;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private void onBackClicked(View view) {
        int i = stateCounter + 117;
        stateBase = i % 128;
        int i2 = i % 2;
        clearMask();
        if (i2 != 0) {
            throw null;
        }
    }

    private Runnable getExitConfirmationTask() {
        int i = stateBase + 65;
        stateCounter = i % 128;
        int i2 = i % 2;
        // Each call builds a new task from createExitConfirmationTask.
        Runnable showExitConfirmation = createExitConfirmationTask();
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

    /**
     * args holds the activity, a TextView that may be null, and a Number string resource id, in
     * that order. This can only make the view visible and never hides it. It always returns null.
     */
    private static Object showTextIfPresent(Object[] args) {
        ValidationActivity activity = (ValidationActivity) args[0];
        TextView textView = (TextView) args[1];
        int textResId = ((Number) args[2]).intValue();
        int i = stateBase + 73;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // A null view or an empty string leaves the view as it was.
        if (textView != null && !activity.getString(textResId).isEmpty()) {
            int i3 = stateBase + 39;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            textView.setVisibility(0);
        }

        return null;
    }

    private void onHelpContinueClicked(View view) {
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
        int i = stateBase + 117;
        stateCounter = i % 128;
        int i2 = i % 2;
        applyLocalization();
        if (i2 == 0) {
            int i3 = 91 / 0;
        }
    }

    private void updateCaptureVisibility(boolean z) {
        // The title follows z only in the SCAN_ID_FRONT and SCAN_ID_BACK phases. In other phases
        // it is left as it is.
        ValidationPhase phase = getValidationPhase();
        if (phase != ValidationPhase.SCAN_ID_FRONT) {
            int i = stateBase + 75;
            stateCounter = i % 128;
            int i2 = i % 2;
            if (phase == ValidationPhase.SCAN_ID_BACK) {
                setTitleVisible(z);
            }
        } else {
            setTitleVisible(z);
        }
        // The shutter button is shown or hidden only in manual capture mode. Otherwise capture is
        // not started from this button.
        if (SdkSettings.isManualCaptureMode()) {
            setShutterButtonVisible(z);
            int i = stateBase + 15;
            stateCounter = i % 128;
            int i2 = i % 2;
        }
        // The capture state is updated in every phase and mode, whatever happened to the title and
        // shutter.
        updateCaptureState(z);
    }

    @Override
    public void setCameraUIVisibility(boolean z, g0_2.g_2 callback) {
        int i = stateCounter + 119;
        stateBase = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            updateCaptureVisibility(z);
            final ValidationActivity validationActivity = this;
            // postCameraUiUpdate is queued on rootContainer, so it runs after the visibility
            // changes above, not during them.
            validationActivity.rootContainer.post(() -> {
                validationActivity.postCameraUiUpdate(callback, z);
            });
            throw null;
        } else {
            updateCaptureVisibility(z);
            final ValidationActivity validationActivity = this;
            validationActivity.rootContainer.post(() -> {
                validationActivity.postCameraUiUpdate(callback, z);
            });

            int i3 = stateCounter + 21;
            stateBase = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }
    }
}
