package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data;

/**
 * An animation's current values, as the animations hand them to their listener.
 */
public interface Value {
}
