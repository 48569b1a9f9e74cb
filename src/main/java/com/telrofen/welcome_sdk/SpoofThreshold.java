/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class SpoofThreshold {
    public int index;
    public int key;
    public int value;

    public static void mixKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden key schedule: not decoded");
    }

    public static int mixWord(int value) {
        throw new UnsupportedOperationException("hidden round: not decoded");
    }
}
