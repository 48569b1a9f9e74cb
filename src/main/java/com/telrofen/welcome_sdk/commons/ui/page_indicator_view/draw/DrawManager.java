package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Holds the indicator and the animation value it is to be drawn with. No file draws it (the view
 * holds only its constructors).
 */
public class DrawManager {

    private final Indicator indicator = new Indicator();
    private Value value;

    public Indicator getIndicator() {
        return indicator;
    }

    public void updateValue(Value value) {
        this.value = value;
    }
}
