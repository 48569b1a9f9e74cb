/*
 * Holds three public ints plus two static helpers: a mixing function over the KeySchedule
 * substitution tables and an in-place array reversal.
 */
package com.telrofen.welcome_sdk;

public class SpoofThresholdHolder {
    public int tag;
    public int value;
    public int size;

    // Round function: mixes four table lookups, one per byte of the input.
    public static int substitute(int input) {
        int[][] sBoxes = KeySchedule.Tables.sBoxes;
        // Adds the first two lookups, XORs in the third, then adds the fourth.
        return ((((sBoxes[0][(input >>> 24) & 255] + sBoxes[1][(input >>> 16) & 255]) ^ sBoxes[2][(input >>> 8) & 255]) + sBoxes[3][input & 255]) | 0) & (-1);
    }

    public static void reverse(int[] array) {
        int i = 0;
        // Swaps mirrored ends; an odd length leaves the middle element in place.
        while (i < array.length / 2) {
            int tmp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = tmp;
            i++;
        }
    }
}
