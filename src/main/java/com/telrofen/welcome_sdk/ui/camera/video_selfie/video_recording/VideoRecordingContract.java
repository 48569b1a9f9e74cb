package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The view contract of the video selfie's recording step.
 */
public final class VideoRecordingContract {

    public interface View extends BaseView {
    }
}
