/*
 * Declares what the selfie screen and its presenter call on each other. The view exposes the
 * camera preview and the accessibility state. It also receives detection states, error feedback
 * and the outcome of each flow: enrollment, login, mask check and plain capture. The presenter is
 * configured through its setters and driven by detection starts and stops, frames, environment
 * checks and takePicture.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

/**
 * The view and presenter contracts of the selfie capture screen.
 */
public final class SelfieContract {

    public interface View extends CameraContract.View {

        CameraPreview getCameraPreview();

        boolean isVoiceOverActive();

        void enteredManualCaptureMode();

        /**
         * The view, not the presenter, rates a frame for the capture environment test from an
         * integer camera angle verdict.
         */
        IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int cameraAngleVerdict);

        void onDetectionResult(FaceProcessingUtils.FaceProcessingState faceState);

        /**
         * quality is a boxed Boolean, so unlike status it may be null; titleRes, hintRes and
         * animation carry the feedback to show.
         */
        void onEnrollComplete(double score, Boolean quality, String croppedPath, String fullFramePath, int status,
                int titleRes, int hintRes, ErrorUtils.ErrorFeedbackAnimation animation);

        /**
         * The error counterpart of onEnrollComplete, with the same feedback parameters plus the
         * attempts left.
         */
        void onEnrollError(int titleRes, int hintRes, ErrorUtils.ErrorFeedbackAnimation animation, int attemptsLeft);

        void onFaceScanFailed(Throwable error);

        /**
         * imageQuality is boxed and may be null, while isOperational and activityResult are plain
         * booleans.
         */
        void onLoginComplete(boolean isOperational, boolean activityResult, Boolean imageQuality, String thumbnail,
                String faceImageId, FaceLoginResult faceLoginResult);

        void onMaskCheckComplete(boolean ok, String info, String error);

        void onSelfieCaptureComplete(String imagePath, String faceImageId);

        void retryCapture();

        void setShutterButtonVisible(boolean visible);

        void showInfo(int textResId);
    }

    public interface Presenter extends BasePresenter {

        int getProcessingText();

        /**
         * Takes the bitmap to examine, while getDetectionData takes none and so gives back data
         * the presenter already holds.
         */
        FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap sourceBitmap);

        FaceProcessingUtils.DetectionData getDetectionData();

        void checkDeviceEnvironmentInCaptureOnlyMode();

        boolean isAutoCaptureEnabled();

        SelfieScan.Mode getMode();

        boolean isManualCaptureMode();

        void onDetectionError(Throwable e);

        void onIdealCaptureEnvironmentFound();

        void prepare();

        void publishResult(SelfieScanResult result);

        void retryProcessingBytes(boolean processBitmap);

        void saveUnsafeEnvironmentResult(int verdict);

        void setAllowFaceAuthModeFallback(boolean allow);

        void setAutoCaptureEnabled(boolean enabled);

        void setAutoCaptureTimeout(int seconds);

        void setCaptureAttempts(int attempts);

        void setCustomerUUID(String customerUuid);

        void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode);

        @Deprecated
        void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode);

        void setFacePositionConstraint(FacePositionConstraint facePositionConstraint);

        void setIntent(Intent intent);

        void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode livenessDetectionMode);

        void setMinFaceWidth(float minFaceWidth);

        void setMode(SelfieScan.Mode mode);

        /**
         * The boolean asks for the start to be delayed; stopFaceDetection is the matching stop.
         */
        void startFaceDetection(boolean delay);

        void stopFaceDetection();

        void takePicture();
    }
}
