/*
 * Dagger member injector that sets a VideoRecordingFragment's presenter from a Provider of
 * VideoRecordingPresenter. create wraps the provider in a new injector. injectMembers pulls one
 * presenter from the provider per call and hands it to injectPresenter, which writes the
 * fragment's presenter field directly.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoRecordingFragment_MembersInjector implements MembersInjector<VideoRecordingFragment> {
    private static int counter = 1;
    private static int fragmentProcessor;
    /**
     * Kept for the injector's lifetime and queried on every injectMembers call. Whether each
     * fragment gets a shared or a new presenter depends on how this provider was built.
     */
    private final Provider<VideoRecordingPresenter> presenterProvider;

    public VideoRecordingFragment_MembersInjector(Provider<VideoRecordingPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<VideoRecordingFragment> create(Provider<VideoRecordingPresenter> provider) {
        VideoRecordingFragment_MembersInjector fragment_MembersInjector = new VideoRecordingFragment_MembersInjector(provider);
        int i = counter + 79;
        fragmentProcessor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return fragment_MembersInjector;
    }

    public static void injectPresenter(VideoRecordingFragment fragment, VideoRecordingPresenter videoRecordingPresenter) {
        int i = counter + 65;
        fragmentProcessor = i % 128;
        int i2 = i % 2;
        fragment.presenter = videoRecordingPresenter;
        int i3 = fragmentProcessor + 45;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public final void injectMembers(VideoRecordingFragment fragment) {
        int i = fragmentProcessor + 83;
        counter = i % 128;
        if (i % 2 == 0) {
            injectPresenter(fragment, this.presenterProvider.get());
            throw null;
        }
        injectPresenter(fragment, this.presenterProvider.get());
    }
}
