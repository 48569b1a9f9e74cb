/*
 * The static initializer stores a fixed int, makes three platform calls whose results are
 * discarded, then sets state from seed.
 */
package com.telrofen.welcome_sdk;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;

public final class ScreenRecordingManagerKt {
    private static int seed;
    private static int state = 1;
    private static int data;

    static {
        initData();
        Color.red(0);
        PointF.length(0.0f, 0.0f);
        ViewConfiguration.getScrollBarFadeDuration();
        updateState();
    }

    static void initData() {
        data = 375702685;
    }

    private static void updateState() {
        // seed defaults to 0, so state becomes 55.
        int next = seed + 55;
        state = next % 128;
        int parity = next % 2;
    }
}
