/*
 * The static initializer loads a four-char table and its key and calls two ViewConfiguration
 * getters whose results are discarded. It then sets state from seed.
 */
package com.telrofen.welcome_sdk;

import android.view.ViewConfiguration;

public final class IncodeDebugTreeKt {
    private static int state;
    private static int seed = 1;
    private static char[] data;
    private static char key;

    static {
        initData();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getKeyRepeatTimeout();
        // seed is 1, so state becomes 6.
        int next = seed + 5;
        state = next % 128;
        int parity = next % 2;
    }

    // Fills the character table and its key.
    static void initData() {
        char[] chars = { '\u0896', '\u08ec', '\u08f2', '\u0899' };
        data = chars;
        key = '\u3d23';
    }
}
