/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class DigraphCipherState {
    public int count;
    public char currentChar;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public char previousChar;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
}
