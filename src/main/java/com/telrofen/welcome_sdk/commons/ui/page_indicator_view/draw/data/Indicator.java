package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data;

/**
 * The indicator's model, one instance shared by the drawing and the animation sides. No file reads
 * or sets anything on it.
 */
public class Indicator {
}
