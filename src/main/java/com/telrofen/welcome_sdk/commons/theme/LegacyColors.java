/*
 * Holds sixteen fixed Compose colour values, each built once as a packed long from an integer
 * constant, and hands them out through static getters. Most getters read a field directly, while
 * getColor3, getColor6 and getColor11 go through select, which picks a branch from the sum of two
 * integer arguments. Every getter and select also rewrite two shared static counters,
 * primaryCounter and secondaryCounter, which the modulo 128 keeps within 0..127, and some getters
 * branch on the parity of those counters. The class has no other state and no synchronization.
 */
package com.telrofen.welcome_sdk.commons.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class LegacyColors {

    /**
     * Starts at 1. Together with secondaryCounter it forms the step state that every getter reads
     * and rewrites, so the values one call sees depend on which getters ran before it.
     */
    private static int primaryCounter = 1;

    public static final LegacyColors INSTANCE = new LegacyColors();

    /**
     * Each constant goes to ColorKt.Color as an ARGB integer; constants above Integer.MAX_VALUE
     * are written as long literals.
     */
    private static final long color1 = ColorKt.Color(1509949439);
    private static final long color2 = ColorKt.Color(2164260863L);
    private static final long color3 = ColorKt.Color(16777215);
    private static final long color4 = ColorKt.Color(4278221567L);
    private static final long color5 = ColorKt.Color(4293259519L);
    private static final long color6 = ColorKt.Color(4292467161L);
    private static final long color7 = ColorKt.Color(865506966);
    private static final long color8 = ColorKt.Color(2568690711L);
    private static final long color9 = ColorKt.Color(4282795076L);
    private static final long color10 = ColorKt.Color(4291414473L);
    private static final long color11 = ColorKt.Color(4290559164L);
    private static final long color12 = ColorKt.Color(220276539);
    private static final long color13 = ColorKt.Color(4293519851L);
    private static final long color14 = ColorKt.Color(4279703319L);
    private static final long color15 = ColorKt.Color(2566914048L);
    /**
     * Assigned in the static block rather than at its declaration, after a Color call whose result
     * is not stored.
     */
    private static final long color16;

    private static int secondaryCounter;

    static {
        ColorKt.Color(3843693082L);
        color16 = ColorKt.Color(2147483648L);
        // Seeds secondaryCounter from primaryCounter: (1 + 67) % 128 gives 68.
        int step = primaryCounter + 67;
        secondaryCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Example right after class initialization, with secondaryCounter at 68: step 119 sets
     * primaryCounter to 119. Then nextStep 140 sets secondaryCounter to 12 and is even, so color1
     * is returned.
     */
    public static long getColor1() {
        int step = secondaryCounter + 51;
        int snapshot = primaryCounter = step % 128;
        int parity = step % 2;
        long value = color1;
        int nextStep = snapshot + 21;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Both branches load color2; which branch runs depends only on the parity of secondaryCounter
     * + 35.
     */
    public static long getColor2() {
        int snapshot = secondaryCounter;
        int step = snapshot + 35;
        primaryCounter = step % 128;
        long value;
        if (step % 2 == 0) {
            value = color2;
            int trap = 18 / 0;
        } else {
            value = color2;
        }
        snapshot += 105;
        primaryCounter = snapshot % 128;
        int parity = snapshot % 2;
        return value;
    }

    /**
     * The arguments -1478888707 and 1478888708 sum to 1, which selects the inline color3 branch.
     * The clock value only fills the noise argument.
     */
    public static long getColor3() {
        return ((Long) select(new Object[0], -1478888707, 1478888708, (int) System.currentTimeMillis())).longValue();
    }

    public static long getColor4() {
        int snapshot = primaryCounter;
        int step = snapshot + 53;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        long value = color4;
        snapshot += 115;
        secondaryCounter = snapshot % 128;
        if (snapshot % 2 != 0) {
            int trap = 42 / 0;
        }
        return value;
    }

    public static long getColor5() {
        int snapshot = secondaryCounter;
        int step = snapshot + 49;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        long value = color5;
        snapshot += 107;
        primaryCounter = snapshot % 128;
        int parity = snapshot % 2;
        return value;
    }

    public static long getColor6() {
        // The arguments sum to 2, so select dispatches to boxedColor6.
        return ((Long) select(new Object[0], 1927445646, -1927445644, (int) System.currentTimeMillis())).longValue();
    }

    public static long getColor7() {
        int snapshot = primaryCounter;
        int step = snapshot + 121;
        secondaryCounter = step % 128;
        int parity = step % 2;
        long value = color7;
        int nextStep = snapshot + 123;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    public static long getColor8() {
        int step = secondaryCounter + 27;
        int snapshot = primaryCounter = step % 128;
        int parity = step % 2;
        long value = color8;
        int nextStep = snapshot + 79;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Unlike most getters, this one updates only primaryCounter and returns the field with no
     * second step.
     */
    public static long getColor9() {
        int step = secondaryCounter + 19;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return color9;
    }

    public static long getColor10() {
        int snapshot = primaryCounter;
        int step = snapshot + 111;
        secondaryCounter = step % 128;
        int parity = step % 2;
        long value = color10;
        int nextStep = snapshot + 41;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 4 / 0;
        }
        return value;
    }

    public static long getColor11() {
        // The arguments sum to 0, which is neither 1 nor 2, so select falls through to
        // boxedColor11.
        return ((Long) select(new Object[0], 1063070234, -1063070234, (int) System.currentTimeMillis())).longValue();
    }

    public static long getColor12() {
        int step = secondaryCounter + 29;
        int snapshot = primaryCounter = step % 128;
        int parity = step % 2;
        long value = color12;
        int nextStep = snapshot + 115;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Writes primaryCounter twice; only the second value, (secondaryCounter + 85) % 128, remains.
     */
    public static long getColor13() {
        int snapshot = secondaryCounter;
        int step = snapshot + 95;
        primaryCounter = step % 128;
        int parity = step % 2;
        long value = color13;
        int nextStep = snapshot + 85;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Updates only secondaryCounter; both branches load color14.
     */
    public static long getColor14() {
        int step = primaryCounter + 101;
        secondaryCounter = step % 128;
        long value;
        if (step % 2 != 0) {
            value = color14;
            int trap = 55 / 0;
        } else {
            value = color14;
        }
        return value;
    }

    public static long getColor15() {
        int step = primaryCounter + 59;
        int snapshot = secondaryCounter = step % 128;
        int parity = step % 2;
        long value = color15;
        int nextStep = snapshot + 19;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Example with primaryCounter at 119: step 216 leaves secondaryCounter at 88 with parity 0.
     * Then primaryCounter becomes (88 + 115) % 128 = 75.
     */
    public static long getColor16() {
        int step = primaryCounter + 97;
        int snapshot = step % 128;
        secondaryCounter = snapshot;
        int parity = step % 2;
        long value = color16;
        if (parity != 0) {
            int trap = 31 / 0;
        }
        snapshot += 115;
        primaryCounter = snapshot % 128;
        int nextParity = snapshot % 2;
        return value;
    }

    /**
     * Reached only from select when the selector is 2. args is not read, and the long is returned
     * boxed as a Long, which getColor6 casts and unboxes.
     */
    private static Object boxedColor6(Object[] args) {
        int snapshot = secondaryCounter;
        int step = snapshot + 113;
        primaryCounter = step % 128;
        int parity = step % 2;
        long value = color6;
        int nextStep = snapshot + 125;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reached from select for any selector other than 1 or 2. It first sets secondaryCounter, then
     * primaryCounter, both from primaryCounter + 13.
     */
    private static Object boxedColor11(Object[] args) {
        int step = primaryCounter + 13;
        int snapshot = step % 128;
        secondaryCounter = snapshot;
        int parity = step % 2;
        long value = color11;
        if (parity != 0) {
            int trap = 84 / 0;
        }
        snapshot += 87;
        primaryCounter = snapshot % 128;
        if (snapshot % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Takes its branch from left + right alone: a sum of 1 computes color3 inline, 2 calls
     * boxedColor6, and any other sum calls boxedColor11. The result is always a boxed Long.
     */
    public static Object select(Object[] args, int left, int right, int noise) {
        int notRight = ~right;
        int notNoise = ~noise;
        int mixed = ~(notRight | left) | ~(notRight | notNoise) | ~(notNoise | left);
        int notLeft = ~left;
        // Evaluates to left + right; noise does not change the result.
        int selector = left * -589 + right * 591 + (~(noise | (notLeft | right)) | mixed) * 590 + mixed * -1180 + (~(notLeft | notNoise) | ~(right | notNoise)) * 590;
        Object result;
        if (selector != 1) {
            result = selector != 2 ? boxedColor11(args) : boxedColor6(args);
        } else {
            // Inline counterpart of the boxed helpers for color3. It leaves primaryCounter at
            // (secondaryCounter + 121) % 128.
            int snapshot = secondaryCounter;
            int step = snapshot + 103;
            primaryCounter = step % 128;
            int parity = step % 2;
            long value = color3;
            int nextStep = snapshot + 121;
            primaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            result = value;
        }
        return result;
    }

    /**
     * Private constructor: outside code reaches the class through the INSTANCE field or the static
     * methods.
     */
    private LegacyColors() {}
}
