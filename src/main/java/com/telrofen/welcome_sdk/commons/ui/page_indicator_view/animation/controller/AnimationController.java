package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Runs the indicator's animation for {@code AnimationManager}. No file gives the indicator an
 * animation type, a count or a selection, so there is no animated value to make: starting it, or
 * moving its progress, hands the listener no value, and the indicator is redrawn in its plain state.
 */
public class AnimationController {

    private final Indicator indicator;
    private final ValueController.UpdateListener listener;

    public AnimationController(Indicator indicator, ValueController.UpdateListener listener) {
        this.indicator = indicator;
        this.listener = listener;
    }

    public void start() {
        listener.onValueUpdated(null);
    }

    public void setProgress(float progress) {
        listener.onValueUpdated(null);
    }

    public void stop() {
        // No animation runs, so there is none to end.
    }
}
