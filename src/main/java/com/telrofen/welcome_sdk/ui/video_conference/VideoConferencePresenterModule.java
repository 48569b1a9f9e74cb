/*
 * Dagger-style module that keeps the view passed at construction and hands that same view out from
 * provideVideoConferenceView, which the generated view factory calls.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

public class VideoConferencePresenterModule {

    private static int sequenceA = 1;
    private static int sequenceB = 0;

    /**
     * Fixed at construction, so every provide call returns the same view.
     */
    private final VideoConferenceContract.View mView;

    /**
     * @param view {@link VideoConferenceContract.View}
     */
    public VideoConferencePresenterModule(VideoConferenceContract.View view) {
        mView = view;
    }

    /**
     * @return {@link VideoConferenceContract.View}
     */
    VideoConferenceContract.View provideVideoConferenceView() {
        // The static sequence counters are shared by all instances and stay in 0..127.
        int check = sequenceA + 37;
        sequenceB = check % 128;
        VideoConferenceContract.View result = mView;
        int next = sequenceB + 105;
        sequenceA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
