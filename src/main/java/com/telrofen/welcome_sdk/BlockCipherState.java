/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

/**
 * Holds public mutable fields and static methods only; each field starts at Java's default value
 * (0 for int, the zero char for char), and no code in the class reads or writes them.
 */
public final class BlockCipherState {
    /**
     * The fields are neither volatile nor synchronised, so writes made on one thread have no
     * guaranteed visibility on another.
     */
    public int blockIndex;
    public int count;
    public char current;
    public char currentChar;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int left;
    public int length;
    public int offset;
    public char outputChar;
    public int position;
    public char previous;
    public char previousChar;
    public int right;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public char source;
    /**
     * Each static method throws UnsupportedOperationException whatever its argument, so an
     * int-returning caller never gets a value and must expect the exception.
     */
    public static int mix(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int mixHalf(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    /**
     * The array-taking methods throw before touching the array, so it is left unchanged, and even
     * a null array reaches this exception rather than a NullPointerException.
     */
    public static void mixKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void permuteKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void prepareKey(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void processKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void reverseKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int round(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static int roundFunction(int value) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
    public static void transformKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden value: not decoded");
    }
}
