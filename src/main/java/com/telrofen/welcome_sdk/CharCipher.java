/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class CharCipher {
    public int index;
    public char key;
    public int left;
    public int offset;
    public int position;
    public int right;
    public static char[] decode(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] process(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] transform(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
}
