/*
 * Owns one AnimationController, built from an Indicator model and an update listener, and forwards
 * start, progress and stop calls to it. start stops any running animation before starting again,
 * so two calls in a row do not overlap. setProgress passes a manual progress value straight
 * through. reset only calls stop on the controller.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.AnimationController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Manager class which holds the animation controller and delegates to it.
 */

public class AnimationManager {

    // Opaque counters; some parities take throwing branches.
    private static int flowCounter;
    private static int flowState = 1;

    private AnimationController animationController;

    public AnimationManager(Indicator indicator, ValueController.UpdateListener listener) {
        // The controller reports each new Value through the given listener, which IndicatorManager
        // uses to update drawing.
        this.animationController = new AnimationController(indicator, listener);
    }

    public final void start() {
        int i = flowCounter;
        int i2 = i + 35;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        AnimationController animationController = this.animationController;
        if (animationController != null) {
            // Stopping first ends any animation already running before the new one is started.
            animationController.stop();
            this.animationController.start();
            int i3 = flowState + 111;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    public final void setProgress(float progress) {
        int i = flowCounter;
        int i2 = i + 39;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        AnimationController animationController = this.animationController;
        if (animationController != null) {
            // The progress value is passed on unchanged, with no clamping here.
            animationController.setProgress(progress);
            int i4 = i + 99;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    public final void reset() {
        int i = flowState;
        int i2 = i + 99;
        flowCounter = i2 % 128;
        AnimationController animationController = this.animationController;
        if (i2 % 2 != 0) {
            int i3 = 82 / 0;
        }
        if (animationController != null) {
            int i4 = i + 109;
            flowCounter = i4 % 128;
            animationController.stop();
            if (i4 % 2 != 0) {
                throw null;
            }
        }
        int i5 = flowState + 103;
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
    }
}
