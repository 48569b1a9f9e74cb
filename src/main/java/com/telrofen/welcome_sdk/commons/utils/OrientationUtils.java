package com.telrofen.welcome_sdk.commons.utils;

/** Turns the sensor's device orientation into the screen's right angles. */
public final class OrientationUtils {

    /** How far past the middle between two right angles the device must turn to leave the last one. */
    private static final int HYSTERESIS = 10;

    private OrientationUtils() {
    }

    /**
     * The right angle (0, 90, 180 or 270) nearest to {@code degrees}; the {@code last} one is kept
     * while the device is within 45 + HYSTERESIS degrees of it, so it doesn't flicker between two.
     */
    public static int snapToOrientation(int degrees, int last) {
        int distance = Math.abs(((degrees - last) % 360 + 540) % 360 - 180);
        if (distance < 45 + HYSTERESIS) {
            return last;
        }
        return ((degrees + 45) / 90 * 90) % 360;
    }
}
