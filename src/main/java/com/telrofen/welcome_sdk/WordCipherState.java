/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class WordCipherState {
    public int index;
    public int left;
    public int right;
    public static void prepareKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int substitute(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
}
