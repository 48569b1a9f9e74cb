package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SelfieScanResultUtils;
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import io.reactivex.r_2;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import disposal.Disposable;
import scheduling.Schedulers;
import threading.ThreadSchedulers;
import timber.log.Timber;

/*
 * This file holds one part of the SelfieActivity class. Members used here but declared
 * in other parts of the class:
 *
 * private void loadGlareThreshold()
 * private void hideProgress()
 * private void clearScanState()
 * private void showHint(int i, boolean z)
 * private void fadeIn(View view)
 * public ScreenName getScreenName()
 * public static Object dispatch(Object[] os, int i, int i1, int i2)
 * private static void buildString(int i, int i1, char c1, Object[] os)
 * private void submitScan(DeviceStats stats, Boolean b1, Boolean b2, Boolean b3, double d, String s, String s1, int i, FaceLoginResult result)
 * private void updateTextWithFade(TextView textView, int i, int i1)
 * private static void onContinueClickedStatic(SelfieActivity activity, boolean z, Boolean b1, String s, String s1, int i, View view)
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    // Counters updated by the branch guards spread through the class.
    private static int flowCounter;
    private static int flowCursor;

    @Inject SelfiePresenter presenter;

    /**
     * Holds the scheduled continue chain started in scheduleContinue.
     */
    private Disposable subscription;

    OnboardSdkActivitySelfieCircleCameraBinding binding;

    private ImageView overlayImage;

    private boolean glareThresholdSet = false;
    private int delayedIntroStep;

    /**
     * When true, setMessage ignores new messages.
     */
    private boolean isLocked = false;
    private boolean animationRequested = false;
    SelfieScan.Mode scanMode;

    /**
     * The Long argument is ignored.
     */
    private void showPositionHint(Long unused) throws Exception {
        int start = 886 - AndroidCharacter.getMirror('0');
        int length = 25 - (android.os.Process.myPid() >> 22);
        char key = (char) (3897 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] decoded = new Object[1];
        buildString(start, length, key, decoded);
        Timber.d(((String) decoded[0]).intern());
        int messageId;
        // Age-assurance flows get a different positioning message.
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
        showHint(messageId, true);
    }

    /**
     * The Long argument is ignored. The guard below is checked only after the threshold has been
     * loaded.
     */
    private void reloadGlareThreshold(Long unused) throws Exception {
        int step = flowCursor + 103;
        flowCounter = step % 128;
        int parity = step % 2;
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
        // clearAnimation stops any running view animation before the view is removed from layout
        // with GONE.
        view.clearAnimation();
        view.setVisibility(View.GONE);
        int next = flowCounter + 19;
        flowCursor = next % 128;
        int nextParity = next % 2;
    }

    private void continueScan(double glareProbability, Boolean faceDetected, String faceImagePath, String uncropFaceImage, int actionType, Object object) throws Exception {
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
        // When the activity is no longer running, the work goes to submitScan and this method
        // returns before any bitmap is decoded or the presenter is called.
        if (!isActivityRunning()) {
            submitScan(deviceStats, enableProbability, multipleFaces, faceDetected, glareProbability, faceImagePath, uncropFaceImage, scanType, faceLoginResult);
            return;
        }
        // Both files are decoded and Base64-encoded before the result is built, so both paths must
        // point to readable image files at this point.
        String encodedFace = BitmapUtils.getBase64FromBitmap(BitmapFactory.decodeFile(faceImagePath));
        String encodedUncropFace = BitmapUtils.getBase64FromBitmap(BitmapFactory.decodeFile(uncropFaceImage));
        // The two -1.0 arguments are the same value isAcceptedProbability treats as unset. Each
        // image goes in three forms: its file path, plain Base64 and encrypted Base64.
        SelfieScanResult scanResult = new SelfieScanResult(ResultCode.SUCCESS, null, deviceStats, -1.0, enableProbability, -1.0, multipleFaces, glareProbability, faceDetected, faceImagePath, uncropFaceImage, scanType, BitmapUtils.getEncryptedBase64(encodedFace), encodedFace, BitmapUtils.getEncryptedBase64(encodedUncropFace), encodedUncropFace, faceLoginResult);
        // The full result is stored on the IncodeWelcome instance in both modes. Only what is
        // published to the presenter differs below.
        IncodeWelcome.getInstance().setSelfieScanResult(scanResult);

        // In submit-only mode the presenter gets a result built from the face-login transaction id
        // alone, not the images.
        if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
            int cursor = SelfieActivity.flowCursor;
            int next = cursor + 37;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            SelfiePresenter presenter = this.presenter;
            // With no face-login result the transaction id stays null, and fromTransactionId is
            // called with null.
            if (faceLoginResult != null) {
                cursor += 67;
                flowCounter = cursor % 128;
                int resultParity = cursor % 2;
                transactionId = faceLoginResult.transactionId;
            }
            presenter.publishResult(SelfieScanResultUtils.fromTransactionId(transactionId));
            int after = SelfieActivity.flowCursor + 67;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return;
        }
        this.presenter.publishResult(scanResult);
    }

    private void showFeedback(ErrorUtils.ErrorFeedbackAnimation feedback) {
        dispatch(new Object[]{this, feedback}, -1803532129, 1803532129, System.identityHashCode(this));
    }

    private void retryScan(String faceImagePath, String uncropFaceImage, Object object) throws Exception {
        // Records the attempt as face detected with glare 1.0 and scan type 9. processFailedScan
        // uses the same shape with 0.0 and false.
        processScanResult(new DeviceStats(this.presenter.getMotionStatus()), null, null, 1.0, true, faceImagePath, uncropFaceImage, 9, null);
        int step = flowCursor + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void scheduleContinue(double glareProbability, Boolean enableProbability, String faceImagePath, String uncropFaceImage, int actionType) {
        SelfieActivity activity = this;
        // onUploadSucceeded runs on the main thread because it changes views. The item then waits
        // one second, and the second observeOn brings it back to the main thread before
        // continueScan runs. Errors go to Timber. Adding the chain to subscription lets disposing
        // it cancel a continue that is still pending.
        this.subscription.a(r_2.just(new Object())
                .subscribeOn(Schedulers.c())
                .observeOn(ThreadSchedulers.mainThread())
                .map(activity::onUploadSucceeded)
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(ThreadSchedulers.mainThread())
                .subscribe(object -> activity.continueScan(glareProbability, enableProbability, faceImagePath, uncropFaceImage, actionType, object), Timber::g));
        int step = flowCursor + 7;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private Object handleScanStep(Object object) throws Exception {
        return dispatch(new Object[]{this, object}, -1217886272, 1217886287, System.identityHashCode(this));
    }

    private void showMessage(String text, String accentColor) {
        dispatch(new Object[]{this, text, accentColor}, -1116983752, 1116983755, System.identityHashCode(this));
    }

    private Object onUploadSucceeded(Object object) throws Exception {
        int step = flowCursor + 81;
        flowCounter = step % 128;
        int parity = step % 2;
        hideProgress();
        binding.progressView.setVisibility(View.VISIBLE);

        // The title fades to the enroll-success text in the default text color.
        updateTextWithFade(binding.titleText, R.string.onboard_sdk_enroll_success, R.color.onboard_sdk_TextColorDefault);

        clearScanState();

        // The success event is sent only after the views are updated and the scan state is
        // cleared.
        EventUtils.sendEvent(getRepo(), Event.SELFIE_UPLOAD_SUCCEEDED, Modules.SELFIE, getScreenName());
        int next = flowCounter + 23;
        flowCursor = next % 128;
        int nextParity = next % 2;
        // The item is returned unchanged so it passes on to continueScan after the delay.
        return object;
    }

    private int checkFaceDetected(FaceProcessingUtils.DetectionData faceDetectionData, FaceProcessingUtils.DetectionData rxFaceDetectionData) {
        // The result is -2 only when both detections report FACE_DETECTED and the pair check then
        // returns false. Every other case, including no face in the first detection, gives 0.
        if (isFaceDetected(rxFaceDetectionData.detectionResultState)) {
            // The second detection runs without constraints on the bitmap of faceDetectionData,
            // not on the one from rxFaceDetectionData.
            FaceProcessingUtils.DetectionData resultRegularCheck = this.presenter.getSelfieDetectionResultNoConstraints(faceDetectionData.bitmap);
            if (resultRegularCheck.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                int step = flowCursor + 43;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    ((Boolean) dispatch(new Object[]{resultRegularCheck, rxFaceDetectionData}, -1995787858, 1995787863, (int) System.currentTimeMillis())).booleanValue();
                    throw null;
                }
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
        hideProgress();
        clearScanState();
        // The failure event is sent before any failure UI is set up.
        EventUtils.sendEvent(getRepo(), Event.SELFIE_ATTEMPT_FAILED, Modules.SELFIE, getScreenName());

        // Same dispatch target and arguments as showFeedback, so the failure screen gets the same
        // feedback animation.
        dispatch(new Object[]{this, feedbackAnimation}, -1803532129, 1803532129, System.identityHashCode(this));
        binding.primaryText.setText(headTextId);
        binding.secondaryText.setText(bodyTextId);
        // INVISIBLE keeps the camera view's space in the layout while the failure content is shown
        // over it.
        binding.cameraView.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        binding.continueButton.setVisibility(View.VISIBLE);
        binding.continueButton.setText(R.string.onboard_sdk_btn_continue);
        SelfieActivity activity = this;
        // The listener captures this attempt's image paths and flags, so pressing Continue
        // publishes the failed attempt rather than a later one.
        binding.continueButton.setOnClickListener(view -> onContinueClickedStatic(activity, failedGlare, enableProbability, faceImagePath, uncropFaceImage, actionType, view));
        int next = flowCounter + 57;
        flowCursor = next % 128;
        int nextParity = next % 2;
    }

    private Object handleFailureStep(Object object) throws Exception {
        return dispatch(new Object[]{this, object}, 1721558507, -1721558499, System.identityHashCode(this));
    }

    @SuppressLint("DiscouragedApi")
    private void showErrorFeedback(ErrorUtils.ErrorFeedbackAnimation feedbackAnimation) {
        dispatch(new Object[]{this, feedbackAnimation}, -887559319, 887559328, System.identityHashCode(this));
    }

    private static void refreshView(View view) {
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
        // Written as a negated comparison so NaN is rejected. For example, 0.5 is accepted, while
        // 0.49, NaN and any negative value other than -1.0 are rejected.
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
        Timber.h(error, ((String) decoded[0]).intern());
        int next = flowCounter + 79;
        flowCursor = next % 128;
        int nextParity = next % 2;
    }

    private void setMessage(int messageResId, boolean isFadeIn, int color) {
        int step = flowCounter + 91;
        int next = step % 128;
        flowCursor = next;
        int parity = step % 2;
        // While locked, new messages are dropped and the current text stays on screen.
        if (isLocked) {
            return;
        }

        IncodeTextView messageTextView = binding.messageText;

        int visibility;
        // For a fade-in the view starts INVISIBLE so fadeIn has a hidden state to animate from.
        // Otherwise the current visibility is kept while the text changes.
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
        // Whatever the branch above did, the message ends up visible.
        messageTextView.setVisibility(View.VISIBLE);
        // color is a color resource id. It is resolved with no theme.
        messageTextView.setTextColor(ResourcesCompat.d(getResources(), color, null));
    }

    private void onContinueClicked(boolean enableProbability, Boolean failedGlare, String faceImagePath, String uncropFaceImage, int actionType, View view) {
        // The glare value is passed as -1.0, the unset value.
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
        // Nothing is shown when feedback is null or has neither a message resource nor an
        // animation name.
        if (feedback != null && (feedback.getMessageRes() != 0 || feedback.getAnimationName() != null)) {
            Resources resources = activity.getResources();
            String animationName = feedback.getAnimationName();
            float complexToFloat = TypedValue.complexToFloat(0);
            int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 766;
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
            char key = (char) TextUtils.getTrimmedLength("");
            Object[] decoded = new Object[1];
            buildString(start, length, key, decoded);
            // getIdentifier returns 0 when the app package has no resource with this name and
            // type.
            int resourceId = resources.getIdentifier(animationName, ((String) decoded[0]).intern(), activity.getPackageName());
            if (resourceId == 0) {
                // With no matching resource, the text of the message resource is used as the
                // animation URL.
                String animationUrl = activity.getResources().getString(feedback.getMessageRes());
                activity.binding.animationView.setAnimationFromUrl(animationUrl);
                int next = flowCursor + 79;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return null;
            }
            activity.binding.animationView.setAnimation(resourceId);
        }
        return null;
    }

}
