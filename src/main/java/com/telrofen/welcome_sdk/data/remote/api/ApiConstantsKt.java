/*
 * Holds a group of static values, namely a long, two ints, a char, a char table and two flags,
 * which initConstants() fills when the class loads. The static initializer runs initConstants()
 * first and then calls a series of Android framework static helpers for view configuration,
 * colour, text, image format, audio and key events. It ends by updating staticCount from
 * staticSeed. No member shown here reads these fields.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class ApiConstantsKt {
    private static char keyChar;
    private static int keyInt;
    private static int maskInt;
    private static int staticSeed = 1;
    /**
     * Holds 19 entries, set only in initConstants().
     */
    private static char[] charTable;
    private static boolean secondaryFlag;
    private static boolean primaryFlag;
    private static long keyLong;
    private static int staticCount;

    static {
        // Runs first during class initialisation, so every field holds its value once loading
        // finishes.
        initConstants();
        ViewConfiguration.getScrollFriction();
        Color.red(0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getLongPressTimeout();
        PointF.length(0.0f, 0.0f);
        TextUtils.getCapsMode("", 0, 0);
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", '0', 0);
        Color.rgb(0, 0, 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getKeyRepeatDelay();
        Color.red(0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollDefaultDelay();
        View.MeasureSpec.getMode(0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getMaximumFlingVelocity();
        // With staticSeed at 1, this makes staticCount 108.
        int i = staticSeed + 107;
        staticCount = i % 128;
        int i1 = i % 2;
    }

    // Sets the static tables and flags
    static void initConstants() {
        // The method is package-private and not final-guarded, so calling it again resets each
        // field to these same values.
        keyLong = -8747623071808597962L;
        keyInt = 1406180430;
        keyChar = '\u9c4e';
        charTable = new char[]{'\u78e4', '\u78e2', '\u78e5', '\u78ee', '\u78a4', '\u781a', '\u78e7', '\u78eb',
                '\u78f6', '\u781b', '\u78ea', '\u78e9', '\u78e3', '\u78a2', '\u78e8', '\u7819', '\u78ec', '\u7818',
                '\u78ed'};
        maskInt = -1633322857;
        primaryFlag = true;
        secondaryFlag = true;
    }
}
