/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class BlockDecodeState {
    public int blockIndex;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char key;
    public int left;
    public int length;
    public int position;
    public int right;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public char sourceChar;
    public static int mixHalf(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void prepareKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void reorderKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void reverseKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
}
