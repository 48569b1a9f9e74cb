package com.telrofen.welcome_sdk;

public class BlockCipherCore {
    // Feistel rounds over a 64-bit block; the key array is temporarily reversed when decrypt is false.
    public static void processBlock(int left, int right, boolean decrypt, int rounds, int[] subKeys, int[][] mixTables, int[] output) {
        if (!decrypt) reverseKeys(subKeys);
        for (int i = 0; i < rounds; i++) {
            int mixed = left ^ subKeys[i];
            int h1 = mixTables[0][mixed >>> 24] + mixTables[1][(mixed >>> 16) & 0xFF];
            int h2 = (h1 ^ mixTables[2][(mixed >>> 8) & 0xFF]) + mixTables[3][mixed & 0xFF];
            left = right ^ h2;
            right = mixed;
        }
        int finalLeft = left ^ subKeys[subKeys.length - 2];
        int finalRight = right ^ subKeys[subKeys.length - 1];
        if (!decrypt) reverseKeys(subKeys);
        output[0] = finalRight;
        output[1] = finalLeft;
    }

    private static void reverseKeys(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int temp = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = temp;
        }
    }
}
