/*
 * Builds AES tables once, when the class loads: the forward S-box, its inverse, four decryption
 * tables that are byte rotations of one another, and the round constants. expandKey turns a
 * 16-byte key into (rounds+1)*4 big-endian round-key words. expandInverseKey reverses that
 * schedule and runs the inner keys through InvMixColumns for table-driven decryption. splitBytes
 * is independent of the tables.
 */
package com.telrofen.recogkitandroid;

/**
 * AES S-boxes, inverse round tables and key schedules.
 */
public class BlockTables {
    
    /**
     * SBOX and INV_SBOX are inverse permutations of 0 to 255; T1 to T3 are T0 rotated right by
     * one, two and three bytes.
     */
    static final byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    static final int[] T0 = new int[256];
    static final int[] T1 = new int[256];
    static final int[] T2 = new int[256];
    static final int[] T3 = new int[256];
    private static int[] RCON = new int[10];
    
    static {
        byte power = 1;
        byte inverse = 1;
        
        // walk the field elements together with their multiplicative inverses
        while(true) {
            // Each pass multiplies power by 3 and inverse by the inverse of 3, so inverse stays
            // power's multiplicative inverse modulo 0x11b.
            power = (byte)(((power & 0x80) != 0 ? 27 : 0) ^ (power << 1 ^ power));
            byte step2 = (byte)(inverse ^ inverse << 1);
            byte step4 = (byte)(step2 ^ step2 << 2);
            byte step16 = (byte)(step4 ^ step4 << 4);
            inverse = (byte)(step16 ^ ((step16 & 0x80) != 0 ? 9 : 0));
            byte[] sbox = SBOX;
            int index = power & 255;
            int inverseValue = inverse & 255;
            // Affine step: the inverse, XORed with its left rotations by 1 to 4 bits and with
            // 0x63, gives the entry.
            sbox[index] = (byte)(inverse ^ 99 ^ (inverseValue << 1 | inverseValue >> 7) ^ (inverseValue << 2 | inverseValue >> 6)
                    ^ (inverseValue << 3 | inverseValue >> 5) ^ (inverseValue >> 4 | inverseValue << 4));
            // power returns to 1 only after all 255 nonzero elements have been visited; zero has
            // no inverse, so its entry is set to 0x63 directly.
            if(index == 1) {
                sbox[0] = 99;
                
                for(int value = 0; value < 256; ++value) {
                    int substituted = SBOX[value] & 255;
                    INV_SBOX[substituted] = (byte)value;
                    int times2 = value << 1;
                    if(times2 >= 256) {
                        times2 ^= 0x11b;
                    }
                    
                    int times4 = times2 << 1;
                    if(times4 >= 256) {
                        times4 ^= 0x11b;
                    }
                    
                    int times8 = times4 << 1;
                    if(times8 >= 256) {
                        times8 ^= 0x11b;
                    }
                    
                    int times9 = times8 ^ value;
                    // This packs 14·v, 9·v, 13·v and 11·v from high byte to low. Indexing by
                    // SBOX[v] makes T0[x] the InvMixColumns column of INV_SBOX[x].
                    int word = (times2 ^ (times4 ^ times8)) << 24 | times9 << 16 | (times9 ^ times4) << 8 | times9 ^ times2;
                    T0[substituted] = word;
                    T1[substituted] = word >>> 8 | word << 24;
                    T2[substituted] = word >>> 16 | word << 16;
                    T3[substituted] = word << 8 | word >>> 24;
                }
                
                // The round constants 1, 2, 4 through 0x80, then 0x1b and 0x36, sit in the top
                // byte.
                RCON[0] = 16777216;
                int roundConstant = 1;
                
                for(int round = 1; round < 10; ++round) {
                    roundConstant <<= 1;
                    if(roundConstant >= 256) {
                        roundConstant ^= 0x11b;
                    }
                    
                    RCON[round] = roundConstant << 24;
                }
                
                break;
            }
        }
    }
    
    /** Splits each byte of the value into four 2-bit fields. */
    public static byte[][] splitBytes(int value) {
        // parts[0] comes from the lowest byte, low bits first, so a byte of 0xB4 gives {0,1,3,2}.
        byte[][] parts = new byte[4][];
        
        for(int i = 0; i < 4; ++i) {
            int shifted = value >>> (i << 3);
            parts[i] = new byte[]{(byte)(shifted&3), (byte)(shifted>>2&3), (byte)(shifted>>4&3), (byte)(shifted>>6&3)};
        }
        
        return parts;
    }
    
    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if(key.length != 16) {
            throw new IllegalArgumentException();
        }
        
        // Ten rounds give 44 words. More than ten rounds would need an eleventh constant and index
        // past RCON.
        int wordCount = (rounds + 1)*4;
        int[] words = new int[wordCount];
        int untilSubstitution = 0;
        int offset = 0;
        
        for(int i = 0; i < 4; ++i) {
            // Words are packed big-endian; the top byte needs no mask because the shift by 24
            // discards its sign bits.
            int highByte = key[offset] << 24;
            int upper = (key[offset + 1]&255) << 16 | highByte;
            int lastIndex = offset + 3;
            int upperThree = upper | (key[offset + 2]&255) << 8;
            offset += 4;
            words[i] = upperThree | key[lastIndex]&255;
        }
        
        int rconIndex = 0;
        
        for(int i = 4; i < wordCount; ++i) {
            int temp = words[i-1];
            // untilSubstitution counts down from 4, so every fourth word gets RotWord, SubWord and
            // the next round constant.
            if(untilSubstitution == 0) {
                byte[] sbox = SBOX;
                // Substitution and a one-byte left rotation happen together, with the old top byte
                // ending up lowest.
                int rotated = sbox[temp >>> 16&255] << 24 | (sbox[temp >>> 8&255]&255) << 16
                        | (sbox[temp&255]&255) << 8;
                temp = (sbox[temp >>> 24]&255 | rotated) ^ RCON[rconIndex];
                untilSubstitution = 4;
                rconIndex++;
            }
            
            words[i] = temp ^ words[i-4];
            untilSubstitution--;
        }
        
        return words;
    }
    
    static int[] expandInverseKey(byte[] key, int rounds) throws IllegalArgumentException {
        int[] words = expandKey(key, rounds);
        if(key.length != 16) {
            throw new IllegalArgumentException();
        }
        
        int target = 4;
        int[] inverse = new int[(rounds + 1)*4];
        int last = rounds*4;
        // The last round key goes first, so decryption walks the array forward.
        inverse[0] = words[last];
        inverse[1] = words[last + 1];
        inverse[2] = words[last + 2];
        inverse[3] = words[last + 3];
        int source = last - 4;
        
        // Sending each byte through SBOX and then a T table cancels the inverse substitution and
        // leaves InvMixColumns of the word, as the equivalent inverse cipher needs.
        for(int round = 1; round < rounds; ++round) {
            int word = words[source];
            inverse[target] = T0[SBOX[word >>> 24]&255] ^ T1[SBOX[word >>> 16&255]&255]
                    ^ T2[SBOX[word >>> 8&255]&255] ^ T3[SBOX[word&255]&255];
            word = words[source + 1];
            inverse[target + 1] = T0[SBOX[word >>> 24]&255] ^ T1[SBOX[word >>> 16&255]&255]
                    ^ T2[SBOX[word >>> 8&255]&255] ^ T3[SBOX[word&255]&255];
            word = words[source + 2];
            inverse[target + 2] = T0[SBOX[word >>> 24]&255] ^ T1[SBOX[word >>> 16&255]&255]
                    ^ T2[SBOX[word >>> 8&255]&255] ^ T3[SBOX[word&255]&255];
            word = words[source + 3];
            inverse[target + 3] = T0[SBOX[word >>> 24]&255] ^ T1[SBOX[word >>> 16&255]&255]
                    ^ T2[SBOX[word >>> 8&255]&255] ^ T3[SBOX[word&255]&255];
            target += 4;
            source -= 4;
        }
        
        // The original key goes last unchanged: with 10 rounds, inverse[0..3] is words[40..43] and
        // inverse[40..43] is words[0..3].
        inverse[target] = words[source];
        inverse[target + 1] = words[source + 1];
        inverse[target + 2] = words[source + 2];
        inverse[target + 3] = words[source + 3];
        return inverse;
    }
}
