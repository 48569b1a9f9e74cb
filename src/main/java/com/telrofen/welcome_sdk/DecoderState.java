/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class DecoderState {
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public char last;
    public int offset;
    public char output;
    public int position;
    public char previous;
    public char previousChar;
    public int relativeIndex;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int step;
    public char value;
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] transform(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
}
