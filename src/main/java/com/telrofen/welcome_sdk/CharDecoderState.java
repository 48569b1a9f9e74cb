/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class CharDecoderState {
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public int index;
    public char key;
    public char last;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
    public int right;
    public int seed;
}
