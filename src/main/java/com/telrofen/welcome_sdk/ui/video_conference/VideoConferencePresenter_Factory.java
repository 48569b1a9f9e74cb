/*
 * Builds a VideoConferencePresenter for Dagger from two providers, one for the repository and one
 * for the view. get calls createPresenter, which pulls one value from each provider and passes
 * both to newInstance, which calls the presenter's constructor. The static sequence counters are
 * shared by all instances and stay in 0..127.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see VideoConferencePresenter
 */
@SuppressWarnings("unused")
public final class VideoConferencePresenter_Factory implements Factory {

    private static int sequenceA = 0;
    private static int sequenceB = 1;

    /**
     * Queried on each createPresenter call, so whether the repository is shared depends on the
     * provider given.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    /**
     * Queried after the repository provider for each presenter built.
     */
    private final Provider<VideoConferenceContract.View> viewProvider;

    public VideoConferencePresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
            Provider<VideoConferenceContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @SuppressWarnings("unused")
    public static VideoConferencePresenter_Factory create(
            Provider<IncodeWelcomeRepository> incodeRepoProvider,
            Provider<VideoConferenceContract.View> contractViewProvider) {

        VideoConferencePresenter_Factory instance =
                new VideoConferencePresenter_Factory(incodeRepoProvider, contractViewProvider);

        int check = sequenceA + 83;
        sequenceB = check % 128;
        if (check % 2 == 0) {
            int crash = 5 / 0;
        }

        return instance;
    }

    public static VideoConferencePresenter newInstance(
            IncodeWelcomeRepository repo, VideoConferenceContract.View viewContract) {

        // A new presenter is created on every call; nothing is cached here.
        VideoConferencePresenter result = new VideoConferencePresenter(repo, viewContract);
        sequenceA = (sequenceB + 19) % 128;
        int parity = sequenceA % 2;

        return result;
    }

    @SuppressWarnings("unused")
    @Override
    public final Object get() {
        sequenceA = (sequenceB + 109) % 128;
        int check = sequenceA % 2;
        if (check != 0) {
            createPresenter();
            throw null;
        }

        return createPresenter();
    }

    public final VideoConferencePresenter createPresenter() {
        sequenceB = (sequenceA + 125) % 128;
        int dummy = sequenceB % 2;

        // Java evaluates arguments left to right, so the repository is obtained before the view.
        VideoConferencePresenter instance =
                newInstance(
                        incodeWelcomeRepositoryProvider.get(),
                        viewProvider.get());

        sequenceB = (sequenceA + 79) % 128;
        dummy = sequenceB % 2;

        return instance;
    }
}
