package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The base of the camera screens' presenters: it holds the screen and the SDK's repository, runs the
 * frames' detection on a thread of its own, keeps the camera's frame size, and lets a frame through
 * only while processing is on and no other frame is in progress.
 */
public abstract class CameraPresenter implements CameraContract.Presenter {

    private final IncodeWelcomeRepository repository;
    private final ExecutorService detectionExecutor = Executors.newSingleThreadExecutor();
    /** Detection runs here, one frame at a time. */
    protected final Scheduler mDetectionScheduler = Schedulers.from(detectionExecutor);

    protected int cameraWidth;
    protected int cameraHeight;
    protected int rotatedWidth;
    protected int rotatedHeight;
    protected CropUtils.CropDimension cropDimension;
    protected Rect cropSettings;

    private volatile boolean processingEnabled;
    private volatile boolean processingInProgress;

    /** The screen is held by the subclass, under its own contract. */
    public CameraPresenter(CameraContract.View view, IncodeWelcomeRepository repository) {
        this.repository = repository;
    }

    public IncodeWelcomeRepository getRepository() {
        return repository;
    }

    public Scheduler getDetectionScheduler() {
        return mDetectionScheduler;
    }

    /** The screen's preview frames, as bitmaps, through detection; the worker runs on frames let through. */
    public abstract Observable<Object> processPreviewFrame(Observable<Bitmap> observable, Runnable frameProcessorWorker);

    @Override
    public void onCameraSizeParamsChanged(int cameraWidth, int cameraHeight, int rotatedWidth, int rotatedHeight,
            CropUtils.CropDimension cropDimension, Rect cropSettings) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        this.rotatedWidth = rotatedWidth;
        this.rotatedHeight = rotatedHeight;
        this.cropDimension = cropDimension;
        this.cropSettings = cropSettings;
    }

    /** Turns the processing of frames on or off. */
    protected void enableProcessing(boolean enabled) {
        processingEnabled = enabled;
    }

    /** Marks a frame as being processed, so that the next ones are skipped until it is done. */
    protected void setProcessingInProgress(boolean inProgress) {
        processingInProgress = inProgress;
    }

    /** Whether the current frame is to be skipped: processing is off, or another frame is in progress. */
    public boolean skipProcessingFrame() {
        return !processingEnabled || processingInProgress;
    }

    /**
     * Whether the bitmap's mean luminance (0 black to 255 white, over a grid of samples) is under the
     * threshold.
     */
    public boolean isTooDark(Bitmap bitmap, float threshold) {
        int step = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 32);
        double sum = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int pixel = bitmap.getPixel(x, y);
                sum += luminance(pixel);
                count++;
            }
        }
        return count > 0 && sum / count < threshold;
    }

    /**
     * Whether the bitmap is blurred: the variance of the Laplacian of its luminance is under
     * {@link #BLUR_THRESHOLD}, as a sharp face's edges give a high one.
     */
    public boolean isBlurred(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 3 || height < 3) {
            return false;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double[] luma = new double[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            luma[i] = luminance(pixels[i]);
        }
        double sum = 0;
        double sumSquares = 0;
        int count = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                double laplacian = luma[i - 1] + luma[i + 1] + luma[i - width] + luma[i + width] - 4 * luma[i];
                sum += laplacian;
                sumSquares += laplacian * laplacian;
                count++;
            }
        }
        double mean = sum / count;
        return sumSquares / count - mean * mean < BLUR_THRESHOLD;
    }

    /** The Laplacian variance under which a crop counts as blurred. */
    private static final double BLUR_THRESHOLD = 100.0;

    /** A pixel's luminance, 0 black to 255 white. */
    private static double luminance(int pixel) {
        return 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
    }

    /** The screen went to the background: no frame is processed until processing is turned on again. */
    public void onPause() {
        enableProcessing(false);
    }

    @Override
    public void onDestroy() {
        enableProcessing(false);
        detectionExecutor.shutdown();
    }

    // The selfie checks on a face's attributes, which the selfie screen and the video selfie's step share.

    /** The attributes of the face at the landmarks, or none without the attributes detector. */
    public FaceAttributes detectFaceAttributes(RecogManager recogManager, Bitmap bitmap,
                                               FaceProcessingUtils.FaceLandmarksState landmarksState) {
        if (recogManager.getFaceAttributesDetectorKitAndroid() == null || landmarksState == null) {
            return new FaceAttributes();
        }
        return recogManager.getFaceAttributesDetectorKitAndroid().detect(bitmap);
    }

    public boolean faceHasLenses(FaceAttributes attributes) {
        return attributes != null && attributes.lenses;
    }

    public boolean faceHasMask(FaceAttributes attributes) {
        return attributes != null && attributes.mask;
    }

    /** Either eye less than half open counts as closed; without both eyes found, none is. */
    public boolean faceHasClosedEyes(FaceAttributes attributes, FaceProcessingUtils.FaceLandmarksState landmarksState) {
        return attributes != null && landmarksState != null && landmarksState.recognitionLandmarksDetected()
                && (attributes.leftEyeOpen < 0.5F || attributes.rightEyeOpen < 0.5F);
    }
}
