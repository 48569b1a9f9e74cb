package com.telrofen.recogkitandroid;

public class CharPermuter {
    
    /**
     * Reorders the characters: up to four characters whose mask bit equals the mode go to the front,
     * the others are placed from index 4 on while there is room.
     */
    public static char[] permute(long v, char[] chars, int mode) {
        // With four or fewer chars, index 4 is out of range, so every char keeps its own index. An
        // input of length 4 comes back in the same order.
        int capacity = chars.length;
        char[] newChars = new char[capacity];
        final int rangeThreshold = 4;
        int front = 0;
        int bucket = 4;
        for (int i = 0; i < chars.length; i++) {
            // Only a mode of 0 or 1 can ever match.
            if ((v >>> i & 1L) == mode && front < rangeThreshold) {
                newChars[front] = chars[i];
            } else {
                if (bucket < capacity) {
                    newChars[bucket] = chars[i];
                    bucket++;
                    continue;
                }
                newChars[front] = chars[i];
            }
            front++;
        }
        return newChars;
    }
    
    public int first;
    public int second;
}
