/*
 * Holds the VideoRecordingContract.View given to its constructor and hands that same instance back
 * from providesVideoSelfieView, which the generated factory calls to supply the view for
 * injection.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

public class VideoRecordingPresenterModule {

    private final VideoRecordingContract.View mView;

    private static int video = 1;
    private static int videoScope;

    public VideoRecordingPresenterModule(VideoRecordingContract.View view) {
        mView = view;
    }

    VideoRecordingContract.View providesVideoSelfieView() {
        int i = videoScope;
        int i2 = i + 17;
        video = i2 % 128;
        int i3 = i2 % 2;
        VideoRecordingContract.View view = mView;
        int i4 = i + 93;
        video = i4 % 128;
        int i5 = i4 % 2;
        return view;
    }
}
