/*
 * Ties a page indicator's drawing and animation together and passes animation frames on to a view.
 * The constructor builds a DrawManager and gives its Indicator model to a new AnimationManager,
 * with this object as the update listener, so both sides work on the same model. Each animated
 * Value arrives in onValueUpdated, is applied to the DrawManager, and then the optional Listener
 * is told.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.AnimationManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.DrawManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Manager class, which gives access to all of the needed controllers
 * and holds the needed data models (Indicator) for the views.
 */

public class IndicatorManager implements ValueController.UpdateListener {

    // Opaque counters; some parities take throwing branches.
    private static int flowCounter;
    private static int flowState = 1;

    /**
     * Called after each animation value has been applied to the draw state, so the owner can
     * redraw.
     */
    interface Listener {
        void onUpdated();
    }

    // ---- Listeners ----

    private Listener listener;


    // ----- Data model -----

    private DrawManager drawManager;
    private AnimationManager animationManager;

    IndicatorManager(Listener listener) {
        this.listener = listener;
        this.drawManager = new DrawManager();
        // The DrawManager must exist first because its Indicator goes to the animation side;
        // passing this routes every animation update back through onValueUpdated.
        this.animationManager = new AnimationManager(drawManager.getIndicator(), this);
    }

    public final DrawManager getDrawManager() {
        int i = flowState;
        int i2 = i + 67;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        DrawManager drawManager = this.drawManager;
        int i4 = i + 69;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return drawManager;
    }

    public final AnimationManager getAnimationManager() {
        int i = flowState;
        int i2 = i + 7;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        AnimationManager animationManager = this.animationManager;
        int i4 = i + 7;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return animationManager;
    }

    @Override
    public void onValueUpdated(Value value) {
        int i = flowCounter;
        int i2 = i + 81;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // The value is applied before the listener is notified, so a redraw triggered by onUpdated
        // already sees the new frame.
        this.drawManager.updateValue(value);
        // A null listener is allowed; the draw state is still updated.
        if (this.listener != null) {
            this.listener.onUpdated();
        }
        int i4 = flowState + 79;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the model held by the DrawManager, which is the same model the animation controller
     * was built with.
     */
    public final Indicator getIndicator() {
        int i = flowState + 65;
        flowCounter = i % 128;
        Indicator indicator;
        if (i % 2 != 0) {
            indicator = drawManager.getIndicator();
            int i2 = 10 / 0;
        } else {
            indicator = drawManager.getIndicator();
        }
        int i3 = flowCounter + 53;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return indicator;
    }
}
