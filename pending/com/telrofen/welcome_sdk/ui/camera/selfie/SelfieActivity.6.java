package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate;
import io.reactivex.r_2;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;
import ur.b_2;

/**
 * Selfie capture screen. It copies the launch options from the intent into the presenter, runs the
 * base camera setup, and then wires the exit, shutter and streaming UI.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    /**
     * Fallback values, used only when the launching intent lacks the matching extra.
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
    // Counters that drive the opaque branch conditions spread through the lifecycle methods
    private static int flowCounter;
    private static int flowState;

    SelfieScan.Mode mode;
    OnboardSdkActivitySelfieCircleCameraBinding binding;

    /**
     * Exit confirmations pushed here reach onExitConfirmed at most once per 2 seconds, because of
     * the throttle applied in safeOnCreate.
     */
    private final b_2<Object> exitConfirmationSubject = b_2.f();

    private int onboardingIntroDelay;
    int attemptCount;

    private ImageView modeIndicatorView;
    private Vibrator vibrator;

    private FaceProcessingUtils.FaceProcessingState faceState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
    private wq.b_2 onboardingDisposable;
    private wq.b_2 spoofDisposable;
    private wq.b_2 recognitionDisposable;

    @Inject
    SelfiePresenter presenter;
    /**
     * When this is non-null at onStart, the capture flow is skipped and the result is handled
     * after a delay.
     */
    private SelfieScanResult pendingResult = null;
    private boolean isDetecting = false;
    /**
     * Switches onStart from a fresh resume to a resume that reprocesses the held bytes.
     */
    private boolean isRetryRequested = false;

    @Override
    public void setContentView() {
        int i = flowState + 59;
        flowCounter = i % 128;
        int i1 = i % 2;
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
        // Injection has to happen first, because presenter is used straight after.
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
        // buildString leaves its result in the first slot of the out array. Each extra key below
        // is read back from there and interned.
        buildString(modeOffset, modeLength, modeSeed, modeOut);
        // The mode is kept both on the activity and on the presenter. It is null when the extra is
        // absent, and in that case the mode indicator stays hidden.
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
        // Stays null when the intent carries no such extra, because there is no fallback value
        // here.
        this.presenter.setCustomerUUID(intent.getStringExtra(((String) customerOut[0]).intern()));

        int closedEyesOffset = 93 - TextUtils.getOffsetBefore("", 0);
        int closedEyesLength = View.MeasureSpec.getSize(0) + 27;
        float maxVolume = AudioTrack.getMaxVolume();
        char closedEyesSeed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 63982);
        Object[] closedEyesOut = new Object[1];
        buildString(closedEyesOffset, closedEyesLength, closedEyesSeed, closedEyesOut);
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
        // The timeout falls back to 25 and the attempt count to 3 when the intent does not set
        // them.
        this.presenter.setAutoCaptureTimeout(intent.getIntExtra(((String) timeoutOut[0]).intern(), AUTO_CAPTURE_TIMEOUT));

        int attemptsOffset = 243 - TextUtils.indexOf("", "", 0, 0);
        int attemptsLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
        char attemptsSeed = (char) (5007 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] attemptsOut = new Object[1];
        buildString(attemptsOffset, attemptsLength, attemptsSeed, attemptsOut);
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
        // Falls back to the front camera's facing value when the extra is absent.
        this.onboardingIntroDelay = intent.getIntExtra(((String) facingOut[0]).intern(), CameraFacing.FRONT.getCameraFacing());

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

        // Runs only after every intent option has been handed to the presenter and both stream
        // flags are set, so the base setup receives a presenter that is already configured.
        super.safeOnCreate(savedInstanceState, this.presenter);

        int serviceOffset = 353 - TextUtils.indexOf("", "", 0);
        int serviceLength = Color.blue(0) + 8;
        char serviceSeed = (char) TextUtils.indexOf("", "");
        Object[] serviceOut = new Object[1];
        buildString(serviceOffset, serviceLength, serviceSeed, serviceOut);
        vibrator = (Vibrator) getSystemService(((String) serviceOut[0]).intern());
        TextViewUtils.applyTextStyle(binding.titleView);
        setupViews();

        // In capture-only mode the device environment is checked before any subscription or start
        // event is set up.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int i34 = flowCounter + 95;
            SelfieActivity.flowState = i34 % 128;
            if (i34 % 2 == 0) {
                this.presenter.checkDeviceEnvironmentInCaptureOnlyMode();
                throw null;
            }
            this.presenter.checkDeviceEnvironmentInCaptureOnlyMode();
        }

        // Created here and nowhere else, so the subscription holders exist only after safeOnCreate
        // has reached this point.
        spoofDisposable = new wq.b_2();
        onboardingDisposable = new wq.b_2();
        recognitionDisposable = new wq.b_2();

        SelfieActivity activity = this;
        // throttleFirst keeps only the first exit confirmation in each 2 second window. Repeated
        // taps inside that window lead to a single onExitConfirmed call.
        spoofDisposable.a(exitConfirmationSubject.throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(event -> activity.onExitConfirmed(event), e -> onExitConfirmationError(e)));

        // The start event carries the screen name under the screen-name key.
        final HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventValues.SCREEN_NAME.getValue(), getScreenName().name());

        EventUtils.sendEvent(getRepo(), Event.START_SELFIE, getModule(), properties);

        // The presenter gets the intent before prepare is called.
        this.presenter.setIntent(intent);
        this.presenter.prepare();

        final SelfieScan.Mode currentMode = this.mode;
        // The indicator is shown only in the ENROLL and LOGIN modes. The null check allows for the
        // view never having been bound.
        if (currentMode == SelfieScan.Mode.ENROLL || currentMode == SelfieScan.Mode.LOGIN) {
            ImageView indicator = modeIndicatorView;
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
            }
        }

        // Detection is stopped and the state forced to NO_FACE before finishSetup, so the screen
        // always starts from the no-face state whatever the detector held before.
        stopFaceDetection();
        onDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        finishSetup();

        binding.shutterButton.setOnClickListener(view -> instrumented$2$safeOnCreate$_Landroid_os_Bundle__V(activity, view));

        // The overlay is made visible only when streaming is enabled.
        if (isStreamingEnabled()) {
            int state = SelfieActivity.flowState;
            int i34 = state + 123;
            flowCounter = i34 % 128;
            if (i34 % 2 != 0) {
                ProgressBar overlayView = binding.overlayView;
                throw null;
            }
            View overlayView = binding.overlayView;
            if (overlayView != null) {
                state += 23;
                flowCounter = state % 128;
                int i35 = state % 2;
                overlayView.setVisibility(View.VISIBLE);
            }
        }

        // The badge is shown only when the version gate selects V2.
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
        binding.closeButton.setVisibility(View.GONE);
        resetFeedback();
        resetView(binding.rootView);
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
                // A result waiting from before the activity went to the background takes priority
                // over resuming capture. The shutter is hidden and the result is handled after a
                // fixed 2 second delay, and capture is not resumed on this path.
                final SelfieScanResult result = this.pendingResult;
                setShutterButtonVisible(false);
                SelfieActivity activity = this;
                // The delayed handling is registered with spoofDisposable, the same holder that is
                // released in safeOnDestroy.
                spoofDisposable.a(r_2.just(new Object()).subscribeOn(tr.a_2.c()).delay(2L, TimeUnit.SECONDS)
                        .observeOn(vq.a_2.a())
                        .subscribe(event -> activity.handlePendingResult(result, event), Timber::g));
                break startBlock;
            }
            // With no pending result, a requested retry resumes capture with false and reprocesses
            // the held bytes. Otherwise capture resumes normally with true.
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
        // Phones only: on tablets this dispatch call is skipped.
        if (!LayoutUtils.isRunningOnTablet(this)) {
            int i1 = flowCounter + 123;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            dispatch(new Object[]{this}, 1780241678, -1780241665, System.identityHashCode(this));
        }
        int i1 = flowCounter + 51;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The base teardown runs first, then resources, the onboarding and spoof subscription holders,
     * and finally the camera.
     */
    @Override
    public void safeOnDestroy() {
        int i = flowState + 21;
        flowCounter = i % 128;
        int i1 = i % 2;
        super.safeOnDestroy();

        releaseResources();
        onboardingDisposable.d();
        spoofDisposable.d();
        releaseCamera();
        int i2 = flowCounter + 25;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }
}
