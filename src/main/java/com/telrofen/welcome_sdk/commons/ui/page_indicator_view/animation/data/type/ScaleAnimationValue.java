/*
 * Holds a scale animation's current colour and radius, each paired with a reverse value. It has
 * only setters, so the class itself never reads the values back.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

public class ScaleAnimationValue implements Value {

    /**
     * Every field is zero until it is set.
     */
    private int color;
    private int colorReverse;
    private int radius;
    private int radiusReverse;

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorReverse(int colorReverse) {
        this.colorReverse = colorReverse;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRadiusReverse(int radiusReverse) {
        this.radiusReverse = radiusReverse;
    }
}
