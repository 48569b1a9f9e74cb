package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Where the animations' listener type lives: each animation hands its values to an
 * {@link UpdateListener} (the {@code IndicatorManager}). No file calls any other member of it.
 */
public class ValueController {

    public interface UpdateListener {
        void onValueUpdated(Value value);
    }
}
