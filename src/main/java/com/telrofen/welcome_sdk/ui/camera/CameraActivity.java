package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;

import kotlin.Unit;
import timber.log.Timber;

/**
 * The base of the SDK's camera screens. A screen builds its views in {@link #setContentView()}, names
 * the camera it wants by its facing ({@link #getDefaultCameraId()}), and hears when the camera's
 * stream starts ({@link #onCameraStreamingStartedConditionally()}). The base opens and releases the
 * camera, keeps the streaming options, the retry of the no-network message, and the TalkBack
 * announcements.
 */
public abstract class CameraActivity extends BaseActivity implements CameraContract.View {

    protected Camera camera;
    protected CameraPreview cameraView;
    protected int cameraWidth;
    protected int cameraHeight;
    protected CameraContract.Presenter cameraPresenter;
    /** The session's video streaming, which the screen's injector hands in. */
    protected VideoStreamingManager videoStreamingManager;

    private boolean streamFramesEnabled;
    private boolean streamAudioEnabled;
    private Runnable noNetworkRetryAction;

    /** Builds the screen's views. */
    public abstract void setContentView();

    public abstract CameraPreviewType getCameraType();

    /** The facing (Camera.CameraInfo.CAMERA_FACING_*) of the camera to open. */
    public abstract int getDefaultCameraId();

    /** The camera can't be opened: its permission is missing or it is taken. */
    public abstract void handlePermissionDenied(Exception exception);

    /** The screen's views are built first. */
    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        setContentView();
    }

    /** Called by a subclass once its presenter is set up: keeps the presenter and builds the views. */
    public void safeOnCreate(Bundle savedInstanceState, CameraContract.Presenter presenter) {
        this.cameraPresenter = presenter;
        setContentView();
    }

    /** Whether a frame suits a capture, given the camera angle's verdict (negative: the angle fails). */
    public abstract IdealEnvironmentTestResult evaluateFrameForIdealCaptureEnvironmentTest(int cameraAngleVerdict)
            throws Exception;

    public abstract void setShutterButtonVisible(boolean visible);

    /** Auto capture gave up: the user takes the picture with the shutter. */
    public void enteredManualCaptureMode() {
        setShutterButtonVisible(true);
    }

    public Camera getCamera() {
        return camera;
    }

    /** Takes the camera's preview off the screen. */
    public void removePreview() {
        if (cameraView != null && cameraView.getParent() instanceof ViewGroup) {
            ((ViewGroup) cameraView.getParent()).removeView(cameraView);
        }
    }

    /** The camera's preview view. */
    public CameraPreview getCameraPreview() {
        return cameraView;
    }

    public boolean isDelayedOnboardingSupported() {
        return false;
    }

    /**
     * Opens the camera when it isn't open (a failure goes to {@link #handlePermissionDenied}); with
     * startPreview its preview starts and the screen hears that the stream started.
     */
    public void resumeCapture(boolean startPreview) {
        if (camera == null) {
            try {
                camera = Camera.open(findCameraId(getDefaultCameraId()));
                Camera.Size size = camera.getParameters().getPreviewSize();
                cameraWidth = size.width;
                cameraHeight = size.height;
            } catch (RuntimeException e) {
                Timber.e(e);
                camera = null;
                handlePermissionDenied(e);
                return;
            }
        }
        if (startPreview) {
            camera.startPreview();
            onCameraStreamingStartedConditionally();
        }
    }

    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The camera's stream started; a screen starts its detection here. */
    public void onCameraStreamingStartedConditionally() {
    }

    /** The device's roll as the angle sensor measured it; infinite when it can't be told. */
    public void onCameraAngleMeasured(float roll, boolean isAngleInfinite) {
    }

    @Override
    public void onPreviewLayoutChanged(int cameraPreviewWidth, int cameraPreviewHeight, int previewWidth,
            int previewHeight) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPresenter instanceof CameraPresenter) {
            ((CameraPresenter) cameraPresenter).onPause();
        }
    }

    public void setStreamFramesEnabled(boolean enabled) {
        streamFramesEnabled = enabled;
    }

    public void setStreamAudioEnabled(boolean enabled) {
        streamAudioEnabled = enabled;
    }

    /** Whether the session's frames or audio are streamed. */
    public boolean isStreamingEnabled() {
        return streamFramesEnabled || streamAudioEnabled;
    }

    /** What the no-network message's retry runs. */
    public void setNoNetworkSnackbarRetryAction(Runnable action) {
        noNetworkRetryAction = action;
    }

    @Override
    public void showNoNetworkMessage() {
        Runnable action = noNetworkRetryAction;
        showNoNetworkMessage(action == null ? null : () -> {
            action.run();
            return Unit.INSTANCE;
        });
    }

    public boolean isAccessibilityTalkBackActive() {
        AccessibilityManager manager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** Reads the text out with TalkBack, when it is on. */
    public void talkBackAccessibilityText(int textResId) {
        if (isAccessibilityTalkBackActive()) {
            getWindow().getDecorView().announceForAccessibility(getString(textResId));
        }
    }

    public void talkBackAccessibilityText(String text) {
        if (isAccessibilityTalkBackActive()) {
            getWindow().getDecorView().announceForAccessibility(text);
        }
    }
}
