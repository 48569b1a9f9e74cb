package com.telrofen.recogkitandroid;

public final class ByteXor {
    /** XORs every byte whose index bit is set in the mask with the key. */
    public static void xorBytes(byte[] bytes, byte key, long mask) {
        for(int i = 0; i < bytes.length; ++i) {
            // The shift wraps past 63, so index 64 tests bit 0 again.
            if((1L << i & mask) != 0L) {
                bytes[i] ^= key;
            }
        }
    }
}
