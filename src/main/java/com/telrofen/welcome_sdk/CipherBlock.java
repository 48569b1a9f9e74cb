/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class CipherBlock {
    public int index;
    public int left;
    public int position;
    public int right;
    public static int mixWord(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void permuteKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void reverseKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void scheduleKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
}
