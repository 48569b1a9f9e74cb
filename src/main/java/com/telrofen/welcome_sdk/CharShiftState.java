/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class CharShiftState {
    public int index;
    public int position;
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
}
