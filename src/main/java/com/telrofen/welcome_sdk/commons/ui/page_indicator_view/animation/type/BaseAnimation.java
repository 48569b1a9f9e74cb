package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/**
 * The animations' base: the listener their values go to, and the animator each builds for itself.
 */
public abstract class BaseAnimation {

    // The animators' length: each animation builds its animator with 350 ms.
    protected long duration = 350L;
    protected ValueController.UpdateListener listener;
    protected Animator animator;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
        this.animator = buildAnimator();
    }

    public abstract Animator buildAnimator();

    /** Moves the animation to {@code progress}, a fraction of its duration. */
    public abstract BaseAnimation progress(float progress);
}
