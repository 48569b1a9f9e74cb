package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;

/**
 * One step of the video selfie's scan (the selfie, the ID, ...): it shows its state on the recording
 * screen, processes the camera frames it is handed, and logs what it saw.
 */
public abstract class IScanStep {

    protected final int scanTimeMs;
    protected final VideoRecordingContract.View view;

    public IScanStep(int scanTimeMs, VideoRecordingContract.View view) {
        this.scanTimeMs = scanTimeMs;
        this.view = view;
    }

    /** Whether the step wants the camera frames handed to {@link #findAndProcess}. */
    public abstract boolean processesFrames();

    public abstract void start();

    public abstract void showWinState();

    /** Processes one frame; the result comes when the step is done with it, or never if the frame is dropped. */
    public abstract Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint faceConstraint, Runnable cancel);

    public abstract boolean isComplete();

    public abstract void addProcessingErrorState(Object state);

    public abstract void logProcessingEvents(IncodeWelcomeRepository repository);

    public abstract void showRealtimeFeedback(Object state);

    public abstract void showDoneStateWithError();

    public abstract void logServerEvent(IncodeWelcomeRepository repository);

    public abstract void cleanup(Runnable cancel);

    /** Whether the rectangle lies wholly inside the constraint's box, edges included. */
    protected boolean isWithinConstraints(Rect rect, FacePositionConstraint constraint) {
        return rect.left >= constraint.getMinX() && rect.top >= constraint.getMinY()
                && rect.right <= constraint.getMaxX() && rect.bottom <= constraint.getMaxY();
    }
}
