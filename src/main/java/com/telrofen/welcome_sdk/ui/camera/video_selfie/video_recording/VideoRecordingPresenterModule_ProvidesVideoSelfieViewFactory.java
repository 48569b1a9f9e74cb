/*
 * Dagger factory that supplies the view held by a VideoRecordingPresenterModule. get delegates to
 * getView, which passes the stored module to the static providesVideoSelfieView, so every path
 * ends in the same module call. create and the constructor only capture the module; nothing is
 * fetched until get or getView runs.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory implements Factory {
    private static int video;
    private static int videoScope = 1;
    /**
     * Captured at construction and reused on every call, so each request returns whatever view
     * this module was built with.
     */
    private final VideoRecordingPresenterModule module;

    public VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        this.module = videoRecordingPresenterModule;
    }

    public static VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory create(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory = new VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(videoRecordingPresenterModule);
        int i = video + 53;
        videoScope = i % 128;
        int i2 = i % 2;
        return videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory;
    }

    /**
     * Asks the module for its view and passes the result through Preconditions.checkNotNullFromProvides before returning it.
     * getView goes through here too.
     */
    public static VideoRecordingContract.View providesVideoSelfieView(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        int i = video + 57;
        videoScope = i % 128;
        int i2 = i % 2;
        VideoRecordingContract.View view = Preconditions.checkNotNullFromProvides(videoRecordingPresenterModule.providesVideoSelfieView());
        if (i2 == 0) {
            int i3 = 25 / 0;
        }
        int i4 = video + 7;
        videoScope = i4 % 128;
        if (i4 % 2 != 0) {
            return view;
        }
        int i5 = 49 / 0;
        return view;
    }

    /**
     * Implements the raw Factory interface, so the result is typed Object; callers that want the
     * typed view can use getView instead.
     */
    @Override
    public final Object get() {
        int i = videoScope + 73;
        video = i % 128;
        int i2 = i % 2;
        VideoRecordingContract.View view = getView();
        if (i2 == 0) {
            return view;
        }
        throw null;
    }

    /**
     * Typed entry point with no caching of its own, so each call asks the module again.
     */
    public final VideoRecordingContract.View getView() {
        int i = videoScope + 67;
        video = i % 128;
        int i2 = i % 2;
        VideoRecordingContract.View providesVideoSelfieView = providesVideoSelfieView(this.module);
        int i3 = video + 115;
        videoScope = i3 % 128;
        if (i3 % 2 != 0) {
            return providesVideoSelfieView;
        }
        throw null;
    }
}
