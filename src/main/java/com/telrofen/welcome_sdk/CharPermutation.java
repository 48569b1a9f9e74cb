package com.telrofen.welcome_sdk;

public class CharPermutation {
    public int first;
    public int second;

    // Moves up to four chars whose mask bit equals k to the front; the rest fill from index 4 on.
    public static char[] permute(long mask, char[] input, int k) {
        char[] result = new char[input.length];
        int i = 0;
        int j = 4;
        for (int pos = 0; pos < input.length; pos++) {
            // Long shifts use pos & 63, so positions from 64 on reuse mask bits; k must be 0 or 1
            // to ever match.
            if (((mask >>> pos) & 1L) == k && i < 4) {
                result[i] = input[pos];
            } else {
                // Non-matching chars fill from index 4; once that passes the end, as with inputs
                // under five chars, they take the next front slot.
                if (j < result.length) {
                    result[j] = input[pos];
                    j++;
                    continue;
                }
                result[i] = input[pos];
            }
            i++;
        }
        return result;
    }
}
