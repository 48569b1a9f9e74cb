/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class CharDecodeState {
    public int blockIndex;
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char key;
    public char lastChar;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int relativePosition;
    public int right;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char sourceChar;
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] prepareChars(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
}
