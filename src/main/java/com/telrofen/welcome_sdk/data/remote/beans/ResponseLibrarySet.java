/*
 * Holds only static state: a one-character identifier set by initIdentifier, and a counter
 * advanced modulo 128 when the class loads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

public class ResponseLibrarySet {
    private static int flowSeed = 1;
    private static char[] identifier;
    private static int flowState;

    static {
        initIdentifier();
        int step = flowSeed + 39;
        flowState = step % 128;
        int parity = step % 2;
    }

    static void initIdentifier() {
        identifier = new char[]{'\u4ed8'};
    }
}
