/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

/**
 * Each instance carries its own public, non-final fields, which start at Java defaults: 0 for the
 * ints and the null char for the chars. Nothing in this class reads or writes them, so any meaning
 * a value has comes from whoever sets it. The static methods need no instance and, checked one by
 * one, none of them returns normally.
 */
public final class CipherState {
    /**
     * No setter guards these fields, so a value outside any expected range is stored as given.
     */
    public int blockIndex;
    public char charA;
    public char charB;
    public int colA;
    public char current;
    public char currentChar;
    public char feedback;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char key;
    public char keyChar;
    public int left;
    public int length;
    public int maskThreshold;
    public char nextKey;
    public int offset;
    public char output;
    public int position;
    public char result;
    public int right;
    public int rotation;
    public int rowA;
    public int rowB;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char value;
    /**
     * The char[] methods taking a long key, a char array and an int offset share one shape. Each
     * throws UnsupportedOperationException with the hidden-string message before reading any
     * argument. A caller therefore never gets an array back and must catch the exception or fail.
     */
    public static char[] decode(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] decrypt(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] decryptChars(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    public static char[] expand(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    /**
     * The void methods over an int[] throw UnsupportedOperationException with the hidden-value
     * message. The array passed in is left exactly as it was, because nothing reads or writes it
     * before the throw.
     */
    public static void expandKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    /**
     * The int-to-int methods also throw UnsupportedOperationException with the hidden-value
     * message, so no int ever comes back for any input, including 0 or negative values.
     */
    public static int feistel(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int mix(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void mixKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int mixRound(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int mixWord(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void permuteKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void permuteKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    /**
     * prepare belongs to the char[] group above and behaves the same, throwing instead of
     * returning an array.
     */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden string: not decoded");
    }
    /**
     * prepareKeys and the other key-array methods below it accept a null array without complaint,
     * since the exception comes before any element access.
     */
    public static void prepareKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void reorder(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void reorderKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void reverseKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int roundValue(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int scramble(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void swapKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void transformKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
}
