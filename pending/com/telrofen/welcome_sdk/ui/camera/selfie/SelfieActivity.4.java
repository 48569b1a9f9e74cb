package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;

import javax.inject.Inject;

import ms.y_2;

import timber.log.Timber;

import ur.b_2;

public class SelfieActivity extends CameraActivity implements SelfieContract.View
{

    private static long seed;
    // Branch counters updated throughout the class
    private static int flowIndex;
    /**
     * Every update to either counter is taken modulo 128, so both stay within 0..127.
     */
    private static int flowCounter;
    private ImageView overlayView;
    private int defaultCameraId;
    private wq.b_2 spoofDisposable;
    @Inject
    SelfiePresenter presenter;
    SelfieScan.Mode mode;
    private wq.c_2 subscription;
    OnboardSdkActivitySelfieCircleCameraBinding binding;
    private wq.b_2 onboardingDisposable;
    private final b_2<Object> eventSubject = b_2.f();
    private SelfieScanResult lastResult = null;
    private boolean idBlurChecked = false;

    /**
     * Sets idBlurChecked before hiding the content and moving on, so the flag is already true when
     * proceedAfterCheck runs.
     */
    private void onCheckCompleted() {
        int next = flowCounter + 25;
        flowIndex = next % 128;
        int parity = next % 2;
        idBlurChecked = true;
        int offset = TextUtils.getOffsetBefore("", 0) + 572;
        int length = 20 - View.MeasureSpec.getSize(0);
        char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        Timber.i(((String) decoded[0]).intern());
        updateFeedback(false);
        binding.contentContainer.setVisibility(View.INVISIBLE);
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

    private y_2 dispatchUnitAction() {
        int next = flowCounter + 19;
        flowIndex = next % 128;
        int parity = next % 2;
        dispatch(new Object[]{this}, 2130008037, -2130008026, System.identityHashCode(this));
        y_2 unit = y_2.a;
        int after = flowIndex + 111;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return unit;
    }

    /**
     * Hides the hint container and puts the feedback text back to the alignment prompt.
     */
    private void resetHintText() {
        int next = flowCounter + 121;
        flowIndex = next % 128;
        int parity = next % 2;
        binding.hintContainer.setVisibility(View.INVISIBLE);
        binding.feedbackText.setText(getAlignmentTextRes());
        int after = flowCounter + 121;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The face frame is hidden and the alignment prompt shown before any environment check starts.
     */
    private void startIdealEnvironmentTest() {
        faceFrameView.setVisibility(View.INVISIBLE);
        animateTextChange(binding.feedbackText, getAlignmentTextRes(),
                com.telrofen.welcome_sdk.R.color.onboard_sdk_TextColorDefault, true);
        // Only ENROLL mode runs the ideal-environment test; every other mode reports the
        // environment as found straight away.
        if (presenter.getMode() == SelfieScan.Mode.ENROLL) {
            int next = flowCounter + 23;
            flowIndex = next % 128;
            int parity = next % 2;
            // The test result is delivered through tr.a_2.c() and errors go to Timber::g. The
            // subscription is added to spoofDisposable.
            spoofDisposable.a(presenter.getIdealCaptureEnvironmentTestSingle()
                                       .S(tr.a_2.c())
                                       .Q(verdict -> onIdealEnvironmentTestResult(verdict), Timber::g));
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
        dispatch(new Object[]{this}, 1942391012, -1942390998, System.identityHashCode(this));
    }

    private void handleViewClick(View view) {
        int next = flowIndex + 103;
        flowCounter = next % 128;
        int parity = next % 2;
        dispatch(new Object[]{this}, 436591381, -436591374, System.identityHashCode(this));
        int after = flowIndex + 121;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Chooses which overlay view is shown and stores it in overlayView.
     */
    private void setupOverlayImages() {
        int next = flowCounter + 77;
        flowIndex = next % 128;
        int parity = next % 2;
        Intent intent = getIntent();
        int offset = 361 - (ViewConfiguration.getTapTimeout() >> 16);
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 15;
        char key = (char) (45949 - KeyEvent.normalizeMetaState(0));
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        // A value of 0 means the intent carried no drawable, because 0 is the default passed to
        // getIntExtra.
        int intentDrawable = intent.getIntExtra(((String) decoded[0]).intern(), 0);
        boolean hasOverlayImage = (Boolean) dispatch(new Object[]{this, binding.overlayImage.getDrawable()},
                1861249237, -1861249227, System.identityHashCode(this));
        // Prefer the custom overlay when it has an image or one is passed in the intent
        setup:
        {
            // Custom overlay first: it is used when it already has a drawable or the intent
            // supplies one. Otherwise the built-in overlay is used if it has a drawable. If
            // neither has one, both are hidden and overlayView keeps its previous value.
            if (!(Boolean) dispatch(new Object[]{this, binding.customOverlayImage.getDrawable()},
                    1861249237, -1861249227, System.identityHashCode(this))) {
                int check = flowIndex + 73;
                flowCounter = check % 128;
                int checkParity = check % 2;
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
            // The intent's drawable replaces the custom image only when one was given; otherwise
            // the image already set on the view stays.
            if (intentDrawable != 0) {
                overlayView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), intentDrawable, getTheme()));
            }
        }

        // A blank subtitle is set to GONE so it takes no space in the layout.
        if (StringUtils.isBlank(binding.subtitleText.getText())) {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    final void setTextWithAnimation(TextView view, int textResId, int colorResId) {
        int next = flowIndex + 33;
        flowCounter = next % 128;
        int parity = next % 2;
        animateTextChange(view, textResId, colorResId, false);
        int after = flowCounter + 1;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Switches to manual capture. The close and capture buttons and the capture-event subscription
     * are set up before startCaptureTrigger runs last.
     */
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
        decodeString(offset, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        showManualCaptureUi();
        setupCloseButton();
        setupCaptureButton();
        subscribeToCaptureEvents();
        prepareView(binding.manualCaptureView);
        updateOnboardingLabel();
        startCaptureTrigger();
        int after = flowCounter + 101;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int cameraAngleVerdict) {
        // A negative verdict from the angle check is passed through unchanged, with no frame,
        // bitmap or source, and no detection is run.
        if (cameraAngleVerdict < 0) {
            IdealEnvironmentTestResult result = new IdealEnvironmentTestResult(cameraAngleVerdict, null, null);
            int next = flowIndex + 103;
            flowCounter = next % 128;
            int parity = next % 2;
            return result;
        }
        byte[] frame = cameraView.getLastCompleteFrameBytes();
        // No complete frame is available yet: returns verdict -2 with a null bitmap and null
        // source.
        if (frame == null) {
            return new IdealEnvironmentTestResult(-2, null, null);
        }

        // Runs detection twice: presenter.getDetectionData() with constraints, and an
        // unconstrained run on the bitmap made from this frame. Both states are logged before a
        // verdict is chosen.
        Object[] logArgs = new Object[1];
        FaceProcessingUtils.DetectionData detectionData = presenter.getDetectionData();
        // Builds the bitmap synchronously from the same frame bytes. It feeds the unconstrained
        // detection and is also returned with the result.
        Bitmap frameBitmap = cameraView.getSinglePreviewFrameSynchronous(frame);
        FaceProcessingUtils.DetectionData detectionDataNoConstraints =
                presenter.getSelfieDetectionResultNoConstraints(frameBitmap);
        int offset = 768 - ExpandableListView.getPackedPositionChild(0L);
        int length = TextUtils.lastIndexOf("", '0', 0) + 36;
        char key = (char) (-1 - TextUtils.indexOf("", '0'));
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        String format = ((String) decoded[0]).intern();
        logArgs[0] = detectionData.detectionResultState;
        Timber.d(format, logArgs);
        int offsetNoConstraints = ExpandableListView.getPackedPositionChild(0L) + 805;
        int lengthNoConstraints = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
        char keyNoConstraints = (char) (15174 - ExpandableListView.getPackedPositionType(0L));
        Object[] decodedNoConstraints = new Object[1];
        decodeString(offsetNoConstraints, lengthNoConstraints, keyNoConstraints, decodedNoConstraints);
        Timber.d(((String) decodedNoConstraints[0]).intern(), detectionDataNoConstraints.detectionResultState);

        int verdict;
        // The manual and automatic paths each combine both detection results, but by different
        // rules.
        if (presenter.isManualCaptureMode()) {
            verdict = getManualCaptureVerdict(detectionData, detectionDataNoConstraints);
        } else {
            verdict = getAutoCaptureVerdict(detectionData, detectionDataNoConstraints);
            int next = flowCounter + 77;
            flowIndex = next % 128;
            int parity = next % 2;
        }

        // On this path the result always carries the frame bitmap and the camera-facing frame
        // source name.
        return new IdealEnvironmentTestResult(verdict, frameBitmap, ZoomFrameSource.CameraFacing.name());
    }

    @Override
    public CameraPreviewType getCameraType() {
        int next = flowIndex + 103;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            CameraPreviewType type = CameraPreviewType.FULLSCREEN;
            throw null;
        }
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
        // A denied permission ends the selfie step with an ERROR result that carries the
        // exception.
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
        // The exit choice is handled by onExitDialogClick.
        handleExit((dialog, which) -> onExitDialogClick(dialog, which));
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
            // The angle tip is hidden only when the measured angle is infinite. The view change
            // runs on the UI thread.
            runOnUiThread(() -> hideAngleTipNormal());
        }
        int after = flowIndex + 33;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }
}
