/*
 * Mutable holder of two char and two int public fields, with no checks.
 */
package com.telrofen.recogkitandroid;

public class CodeParts {
    public char suffix;
    public int number;
    public char prefix;
    public int count;
}
