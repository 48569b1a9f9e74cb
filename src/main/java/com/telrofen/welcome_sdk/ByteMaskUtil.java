/*
 * XORs key into each byte whose index bit is set in mask.
 */
package com.telrofen.welcome_sdk;

public class ByteMaskUtil {
    public static void xorBytes(byte[] data, byte key, long mask) {
        for (int i = 0; i < data.length; i++) {
            // Java masks long shift counts, so index 64 reuses bit 0.
            long bit = 1L << i;
            if ((bit & mask) != 0) {
                data[i] = (byte) (data[i] ^ key);
            }
        }
    }
}
