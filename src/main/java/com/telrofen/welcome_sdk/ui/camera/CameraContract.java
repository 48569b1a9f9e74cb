package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Rect;

import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The contracts between a camera screen, its presenter and the camera preview that both share.
 */
public final class CameraContract {

    public interface View extends BaseView {

        /**
         * The preview has been laid out: it shows at cameraPreviewWidth x cameraPreviewHeight on
         * screen, from frames of previewWidth x previewHeight (already turned to the display).
         */
        void onPreviewLayoutChanged(int cameraPreviewWidth, int cameraPreviewHeight, int previewWidth,
                int previewHeight);
    }

    public interface Presenter extends BasePresenter {

        /**
         * The camera's frame size (as the camera gives it, and turned to the display), the side the
         * preview fills its layout along, and the part of the frame to use (null for all of it).
         */
        void onCameraSizeParamsChanged(int cameraWidth, int cameraHeight, int rotatedWidth,
                int rotatedHeight, CropUtils.CropDimension cropDimension, Rect cropSettings);
    }

    private CameraContract() {
    }
}
