/*
 * Mutable pair of a character and an integer count, with no behaviour.
 */
package com.telrofen.recogkitandroid;

public class SymbolEntry {
    public char symbol;
    public int count;
}
