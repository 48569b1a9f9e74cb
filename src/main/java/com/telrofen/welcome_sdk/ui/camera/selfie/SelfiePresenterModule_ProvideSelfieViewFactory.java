/*
 * Dagger factory that supplies the SelfieContract.View held by a SelfiePresenterModule. get() goes
 * through getSelfieView to the static provideSelfieView. That method calls the module's
 * provideSelfieView and passes the result through Preconditions.checkNotNullFromProvides, so a
 * null from the module fails with an exception instead of being injected.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements the raw Factory type, so get() returns Object and callers cast it to
 * SelfieContract.View.
 */
public final class SelfiePresenterModule_ProvideSelfieViewFactory implements Factory {
    private static int lastState;
    private static int state = 1;
    private final SelfiePresenterModule module;

    public SelfiePresenterModule_ProvideSelfieViewFactory(SelfiePresenterModule module) {
        this.module = module;
    }

    public static SelfiePresenterModule_ProvideSelfieViewFactory create(SelfiePresenterModule module) {
        SelfiePresenterModule_ProvideSelfieViewFactory factory = new SelfiePresenterModule_ProvideSelfieViewFactory(module);
        int counter = state + 19;
        lastState = counter % 128;
        int parity = counter % 2;
        return factory;
    }

    /**
     * Static, so generated code can get the view from a module without building a factory; each
     * call asks the module again.
     */
    public static SelfieContract.View provideSelfieView(SelfiePresenterModule module) {
        int counter = lastState + 35;
        state = counter % 128;
        int parity = counter % 2;
        SelfieContract.View view = Preconditions.checkNotNullFromProvides(module.provideSelfieView());
        if (parity == 0) {
            throw null;
        }

        counter = lastState + 57;
        state = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }

        return view;
    }

    @Override
    public final Object get() {
        int counter = state + 53;
        lastState = counter % 128;
        int parity = counter % 2;
        SelfieContract.View view = this.getSelfieView();
        counter = lastState + 5;
        state = counter % 128;
        parity = counter % 2;
        return view;
    }

    public final SelfieContract.View getSelfieView() {
        int counter = lastState + 111;
        state = counter % 128;
        if (counter % 2 == 0) {
            provideSelfieView(this.module);
            throw null;
        }

        return provideSelfieView(this.module);
    }
}
