package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Point;

/**
 * Sizes a camera frame to fill a layout along one side, keeping the frame's aspect ratio; the other
 * side overflows the layout and is cropped.
 */
public final class CropUtils {

    /** The side of the layout that the frame fills exactly. */
    public enum CropDimension {
        WIDTH,
        HEIGHT
    }

    private CropUtils() {
    }

    /**
     * The size a frameWidth x frameHeight frame takes when scaled so that its given side matches the
     * layout's.
     */
    public static Point calculateCropSize(int frameWidth, int frameHeight, int layoutWidth,
            int layoutHeight, CropDimension dimension) {
        if (dimension == CropDimension.WIDTH) {
            return new Point(layoutWidth, frameHeight * layoutWidth / frameWidth);
        }
        return new Point(frameWidth * layoutHeight / frameHeight, layoutHeight);
    }
}
