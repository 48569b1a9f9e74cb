package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * The presenter shared by the document and ID capture screens: it holds the repository, the bus of
 * the recognition models' download progress, the recognition kit once it is ready, and the screen.
 */
public class BaseValidationPresenter implements BaseValidationContract.Presenter {

    protected final IncodeWelcomeRepository repository;
    protected final PublishSubject<ProgressState> downloadProgressBus;
    protected final Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable;
    protected final BaseValidationContract.View view;
    private boolean manualCaptureMode;

    /**
     * What the checks found in a frame: the state they reached and the values they measured, none
     * when the frame wasn't checked.
     */
    public static class IdValidationResult {
        public final ValidationState validationState;
        public final float[] values;

        public IdValidationResult(ValidationState validationState, float[] values) {
            this.validationState = validationState;
            this.values = values;
        }
    }

    @Inject
    public BaseValidationPresenter(IncodeWelcomeRepository repository,
                                   PublishSubject<ProgressState> downloadProgressBus,
                                   Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
                                   BaseValidationContract.View view) {
        this.repository = repository;
        this.downloadProgressBus = downloadProgressBus;
        this.idCaptureKitAndroidObservable = idCaptureKitAndroidObservable;
        this.view = view;
    }

    @Override
    public void onDestroy() {
    }

    /** Whether the user takes the picture with the shutter instead of auto capture. */
    public boolean isManualCaptureMode() {
        return manualCaptureMode;
    }

    public void setManualCaptureMode(boolean manualCaptureMode) {
        this.manualCaptureMode = manualCaptureMode;
    }

    /**
     * Checks a frame with the recognition kit once it is ready. The kit here is the stand-in that
     * has no recognition model, so a frame is never checked and the result holds no state.
     */
    public IdValidationResult getIdValidationResult(Bitmap frame, boolean isBackSide) {
        return new IdValidationResult(null, null);
    }
}
