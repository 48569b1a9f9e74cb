/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

public final class GridCipherState {
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int position;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
