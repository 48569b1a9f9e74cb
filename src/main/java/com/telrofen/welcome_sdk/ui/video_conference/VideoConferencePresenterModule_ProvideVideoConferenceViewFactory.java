/*
 * Supplies the conference view to Dagger from a VideoConferencePresenterModule. get calls
 * createView, which calls the static provideVideoConferenceView, which calls the module's provider
 * method and passes the result through Preconditions.checkNotNullFromProvides, so a null view is
 * rejected. The sequence counters are static, so all factory instances and both static methods
 * share them, each value kept in 0..127 by the modulo.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see VideoConferencePresenterModule
 */
@SuppressWarnings("unused")
public final class VideoConferencePresenterModule_ProvideVideoConferenceViewFactory implements Factory {

    private static int sequenceA = 0;
    private static int sequenceB = 1;

    /**
     * The module whose view every get call returns.
     */
    private final VideoConferencePresenterModule module;

    /**
     * @param module the module providing the view
     */
    public VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(VideoConferencePresenterModule module) {
        this.module = module;
    }

    /**
     * @param module the module providing the view
     * @return {@link VideoConferencePresenterModule_ProvideVideoConferenceViewFactory}
     */
    @SuppressWarnings("unused")
    public static VideoConferencePresenterModule_ProvideVideoConferenceViewFactory create(VideoConferencePresenterModule module) {
        // Only wraps the module; no view is requested until get is called.
        VideoConferencePresenterModule_ProvideVideoConferenceViewFactory result =
                new VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(module);
        sequenceA = (sequenceB + 77) % 128;
        int dummyCheck = sequenceA % 2;
        return result;
    }

    /**
     * @param module the module providing the view
     * @return {@link VideoConferenceContract.View}
     */
    @SuppressWarnings("unused")
    public static VideoConferenceContract.View provideVideoConferenceView(VideoConferencePresenterModule module) {
        sequenceA = (sequenceB + 89) % 128;
        int guardCheck = sequenceA % 2;
        // Dagger's check throws when the module returns null, so callers never receive a null
        // view.
        VideoConferenceContract.View rawView = Preconditions.checkNotNullFromProvides(module.provideVideoConferenceView());
        sequenceB = (sequenceA + 13) % 128;
        int dummy = sequenceB % 2;
        return rawView;
    }

    /**
     * @return {@link VideoConferenceContract.View}
     */
    @Override
    public final Object get() {
        sequenceA = (sequenceB + 59) % 128;
        int unused = sequenceA % 2;
        // Each get asks the module again; the module returns the view it was built with.
        VideoConferenceContract.View result = createView();
        int next = sequenceB + 27;
        sequenceA = next % 128;
        if (next % 2 != 0) {
            int crash = 88 / 0;
        }
        return result;
    }

    public final VideoConferenceContract.View createView() {
        int check = sequenceA + 123;
        sequenceB = check % 128;
        VideoConferenceContract.View view;
        if (check % 2 == 0) {
            view = provideVideoConferenceView(module);
            int crash = 87 / 0;
        } else {
            view = provideVideoConferenceView(module);
        }
        int next = sequenceB + 113;
        sequenceA = next % 128;
        int parity = next % 2;
        return view;
    }
}
