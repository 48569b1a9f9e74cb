/*
 * Holds a key's name together with its raw bytes, as returned by EncryptHelper.generateKeyInfo and
 * read by FieldEncryptor.encrypt.
 */
package com.telrofen.welcome_sdk.data.secure;

public class SecretKeyInfo {
    private String name;
    private byte[] key;
    private static int parity = 1;
    private static int counter = 0;

    /**
     * Leaves name and key null.
     */
    public SecretKeyInfo() {
    }

    /**
     * Stores the array reference as given, and getKey returns that same array, so a change made
     * through either reference shows through the other.
     */
    public SecretKeyInfo(String name, byte[] bytes) {
        this.name = name;
        this.key = bytes;
    }

    public final String getName() {
        int i = counter + 123;
        int i1 = parity = i % 128;
        int i2 = i % 2;
        String s = this.name;
        int i3 = i1 + 113;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public final byte[] getKey() {
        int i = parity + 47;
        counter = i % 128;
        byte[] bytes;
        if (i % 2 != 0) {
            bytes = this.key;
            int i1 = 15 / 0;
        } else {
            bytes = this.key;
        }
        return bytes;
    }
}
