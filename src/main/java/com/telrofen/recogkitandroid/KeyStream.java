package com.telrofen.recogkitandroid;

public class KeyStream {
    
    /** Builds a four-word state from two 32-bit seeds, the first one forming the high half. */
    static long[] seed(int high, int low) {
        long[] state = new long[4];
        state[0] = low & 4294967295L | (high & 4294967295L) << 32;
        
        for(int i = 1; i < 4; ++i) {
            long previous = state[i - 1];
            // This is the Mersenne Twister seeding recurrence applied to 64-bit words. The shift
            // is arithmetic, and overflow wraps.
            state[i] = (previous ^ previous >> 30) * 1812433253L + i;
        }
        
        return state;
    }
    
    /** Advances both state arrays by one step. */
    static void mix(long[] keyA, long[] keyB, int stepIndex) {
        long product = keyA[stepIndex % 4] * 2147483085L;
        long addend = keyB[(stepIndex + 2) % 4];
        long next = (product + addend) % 2147483647L;
        int target = (stepIndex + 3) % 4;
        // This must run before keyA[target] is overwritten, because it reads the old value. keyB
        // receives the quotient and keyA the remainder.
        keyB[target] = (keyA[target] * 2147483085L + addend) / 2147483647L;
        keyA[target] = next;
    }
}
