package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import java.io.ByteArrayOutputStream;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;

import java.io.IOException;
import java.util.List;

import io.reactivex.Scheduler;
import timber.log.Timber;

/**
 * The camera view base class: shows a Camera's preview on a surface it holds, and leaves sizing
 * that surface within the view to its subclass (layoutCameraPreview).
 */
public abstract class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {

    /** Told the size and frame size of the preview each time it is laid out. */
    public interface OnLayoutCameraPreviewListener {
        void layoutCameraPreview(int layoutWidth, int layoutHeight, int previewWidth, int previewHeight);
    }

    protected final CameraContract.Presenter presenter;
    protected final CameraContract.View previewCallback;
    protected final Camera camera;
    protected final int displayOrientation;
    protected final View previewView;
    protected Camera.Size previewSize;
    protected List<OnLayoutCameraPreviewListener> layoutListeners;
    protected Rect cropSettings;
    protected int previewWidth;
    protected int previewHeight;
    protected float scaleX;
    protected float scaleY;
    protected float previewScale = 1.0F;
    private volatile byte[] lastCompleteFrameBytes;

    public CameraPreview(CameraContract.View view, CameraContract.Presenter presenter, Camera camera,
            Scheduler subscribeScheduler, int width, int height, int displayOrientation, int layoutWidth,
            int layoutHeight, boolean acceptNonStandartRatio, int prfrdWidth, int prfrdHeight,
            boolean needRotation) {
        super(view.getContext());
        this.previewCallback = view;
        this.presenter = presenter;
        this.camera = camera;
        this.displayOrientation = displayOrientation;
        Camera.Parameters parameters = CameraPreviewUtils.getParametersSafe(camera);
        if (parameters != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (size.width == width && size.height == height) {
                    parameters.setPreviewSize(width, height);
                    CameraPreviewUtils.setParametersSafe(camera, parameters);
                    break;
                }
            }
            previewSize = parameters.getPreviewSize();
        }
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(this);
        previewView = surfaceView;
        addView(previewView);
    }

    /** Places previewView within this view of layoutWidth x layoutHeight. */
    protected abstract void layoutCameraPreview(int layoutWidth, int layoutHeight);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutCameraPreview(right - left, bottom - top);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback((data, previewCamera) -> lastCompleteFrameBytes = data);
            camera.setDisplayOrientation(displayOrientation);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
    }

    /** How far the camera's frames are turned to show upright on the display, in degrees. */
    public int getCameraRotation() {
        return displayOrientation;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    /** Screen pixels per frame pixel, as the preview is laid out. */
    public float getCameraPreviewScale() {
        return previewScale;
    }

    /** The scale this view itself is drawn at. */
    public float getCameraScale() {
        return getScaleX();
    }

    /** Hands the next preview frame, as a bitmap, to the callback. */
    public void getSinglePreviewFrame(io.reactivex.functions.Consumer<android.graphics.Bitmap> callback) {
        camera.setOneShotPreviewCallback((data, previewCamera) -> {
            try {
                callback.accept(getSinglePreviewFrameSynchronous(data));
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    /** An NV21 preview frame of the preview's size as a bitmap. */
    public android.graphics.Bitmap getSinglePreviewFrameSynchronous(byte[] frame) {
        android.graphics.YuvImage image = new android.graphics.YuvImage(frame, android.graphics.ImageFormat.NV21,
                previewSize.width, previewSize.height, null);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 100, out);
        byte[] jpeg = out.toByteArray();
        return android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The last whole preview frame (NV21), or null before the first. */
    public byte[] getLastCompleteFrameBytes() {
        return lastCompleteFrameBytes;
    }
}
