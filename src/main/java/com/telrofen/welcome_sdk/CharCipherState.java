/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class CharCipherState {
    public int count;
    public char current;
    public char currentChar;
    public int index;
    public char key;
    public int left;
    public int length;
    public int offset;
    public char outputChar;
    public int position;
    public char previous;
    public char result;
    public int right;
    public int rotation;
    public int seed;
    public int shift;
    public char source;
    public char value;
    public static char[] decrypt(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
}
