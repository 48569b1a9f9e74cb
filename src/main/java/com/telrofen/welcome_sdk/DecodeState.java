/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

/**
 * Instances hold public, non-final fields at Java defaults, and no method here touches them. Every
 * static method throws UnsupportedOperationException instead of returning, so a caller gets no
 * array and no altered key array.
 */
public final class DecodeState {
    public int blockIndex;
    public char charA;
    public char charB;
    public int colA;
    public int colB;
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public int cursor;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char key;
    public char lastChar;
    public int left;
    public int length;
    public int offset;
    public char output;
    public int position;
    public char previous;
    public char previousChar;
    public int right;
    public int rowA;
    public int rowB;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int step;
    public char value;
    /**
     * decodeChars, expand and prepare throw with the hidden-string message whatever key, array or
     * offset they are given.
     */
    public static char[] decodeChars(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] expand(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    /**
     * This overload takes a length rather than an offset and throws with the hidden-text message.
     * That message tells it apart from the char[] methods above.
     */
    public static char[] prepareKey(long key, char[] chars, int length) {
        throw new UnsupportedOperationException("hidden text: not decoded");
    }

    /**
     * Java picks this overload for a single int[] argument, and it throws with the hidden-value
     * message before reading the array.
     */
    public static void prepareKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
}
