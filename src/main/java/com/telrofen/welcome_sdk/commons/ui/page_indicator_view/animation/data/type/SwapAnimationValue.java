/*
 * Holds a swap animation's coordinate and its reverse coordinate. Both start at zero, and the
 * setters only store them, with no getters to read them.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

public class SwapAnimationValue implements Value {

    private int coordinate;
    private int coordinateReverse;

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public void setCoordinateReverse(int coordinateReverse) {
        this.coordinateReverse = coordinateReverse;
    }
}
