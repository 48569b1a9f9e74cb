/*
 * Disposes every non-null Disposable passed in and skips null entries. A null array makes no
 * dispose calls; with flowCounter at its initial 0, 0 + 13 = 13 is odd, so it returns instead of
 * throwing.
 */
package com.telrofen.welcome_sdk.commons.utils;

import io.reactivex.disposables.Disposable;

public class CompositeDisposableUtils {
    private static int flowCounter;
    private static int flowState = 1;

    public static void disposeAll(Disposable... handles) {
        if (handles == null) {
            int i = flowCounter + 13;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }
        int i = flowCounter + 43;
        flowState = i % 128;
        int i2 = i % 2;
        // Each element is checked separately, so a null inside the array is skipped rather than
        // stopping the loop.
        for (Disposable handle : handles) {
            if (handle != null) {
                handle.dispose();
            }
        }
    }
}
