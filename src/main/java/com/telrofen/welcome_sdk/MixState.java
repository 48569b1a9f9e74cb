/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class MixState {
    public int index;
    public int left;
    public int right;
    public static int mix(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void toggleKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
}
