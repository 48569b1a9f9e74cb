/*
 * Loading the class stores a fixed long in key, calls two Android utilities whose results are
 * discarded, and updates a static counter.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class E2EEInterceptorKt {
    private static long key;
    // Control-flow obfuscation counters
    private static int readResponseBody = 1;
    private static int writeE = 0;

    static void initKey() {
        key = 6956104832140793673L;
    }

    static {
        initKey();
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getEdgeSlop();
        // The field initializers have already run, so i is 1 + 117 = 118, writeE becomes 118, and
        // the even value skips the throw.
        int i = readResponseBody + 117;
        writeE = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
