package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.ui.BaseView;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;

/**
 * The view contract of the video selfie's recording step.
 */
public final class VideoRecordingContract {

    public interface View extends BaseView {

        void startVideoSelfieProgressStep(VideoSelfieScanState state);

        void finishVideoSelfieProgressStep(VideoSelfieScanState state);

        void setFeedbackTopVisible(boolean visible, boolean secondaryVisible);

        void setFeedbackBottomVisible(boolean visible);

        /** Shows the selfie frame in the given state, with the message of the given string resource. */
        void setSelfieUIState(UiState state, int messageResId);

        /** Shows or hides the selfie frame; onHidden, when given, runs once it is hidden. */
        void setSelfieUIVisible(boolean visible, Runnable onHidden);

        void hideCircleCameraOutline();

        void showNoNetworkMessage(VideoSelfieScanState state);

        void onError(Throwable error);
    }
}
