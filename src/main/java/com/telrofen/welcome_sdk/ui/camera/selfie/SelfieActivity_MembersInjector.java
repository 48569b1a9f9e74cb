/*
 * Dagger members injector that fills SelfieActivity's injected fields from two providers.
 * injectMembers first passes a VideoStreamingManager to CameraActivity_MembersInjector, then sets
 * the activity's presenter from the presenter provider. Each call asks both providers again, so
 * whether instances are shared depends on the providers' bindings.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelfieActivity_MembersInjector implements MembersInjector<SelfieActivity> {
    private static int lastState;
    private static int state = 1;
    /**
     * Providers are kept rather than values, so nothing is created until injectMembers runs.
     */
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;
    private final Provider<SelfiePresenter> mSelfiePresenterProvider;

    public SelfieActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider, Provider<SelfiePresenter> mSelfiePresenterProvider) {
        this.videoStreamingManagerProvider = videoStreamingManagerProvider;
        this.mSelfiePresenterProvider = mSelfiePresenterProvider;
    }

    /**
     * Only wraps the two providers; neither provider is called here.
     */
    public static MembersInjector<SelfieActivity> create(Provider<VideoStreamingManager> videoStreamingManagerProvider, Provider<SelfiePresenter> mSelfiePresenterProvider) {
        SelfieActivity_MembersInjector injector = new SelfieActivity_MembersInjector(videoStreamingManagerProvider, mSelfiePresenterProvider);
        int counter = state + 91;
        lastState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return injector;
    }

    /**
     * Writes the presenter straight into activity.presenter; it is static so it can be called
     * without an injector instance.
     */
    public static void injectMSelfiePresenter(SelfieActivity activity, SelfiePresenter selfiePresenter) {
        int counter = lastState + 13;
        state = counter % 128;
        if (counter % 2 == 0) {
            activity.presenter = selfiePresenter;
            int trap = 44 / 0;
        } else {
            activity.presenter = selfiePresenter;
        }

        counter = state + 83;
        lastState = counter % 128;
        int parity = counter % 2;
    }

    public final void injectMembers(SelfieActivity activity) {
        int counter = state + 49;
        lastState = counter % 128;
        int parity = counter % 2;
        // Delegates the video streaming manager to CameraActivity_MembersInjector; the presenter
        // is set only after that call returns.
        CameraActivity_MembersInjector.injectVideoStreamingManager(activity, this.videoStreamingManagerProvider.get());
        injectMSelfiePresenter(activity, this.mSelfiePresenterProvider.get());
        counter = state + 93;
        lastState = counter % 128;
        parity = counter % 2;
    }
}
