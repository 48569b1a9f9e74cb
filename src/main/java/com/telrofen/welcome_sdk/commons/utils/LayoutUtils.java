package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

/** Screen facts the capture screens lay themselves out by. */
public final class LayoutUtils {

    /** Android's tablet threshold: the smallest screen width of 600dp and up. */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private LayoutUtils() {
    }

    public static boolean isRunningOnTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    public static float convertPxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
