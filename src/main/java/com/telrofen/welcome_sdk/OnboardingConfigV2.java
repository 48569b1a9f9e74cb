/*
 * Holds only static counters: loading the outer class runs updateState, and the nested builder's
 * initializer sets its own state.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

/**
 * Onboarding config V2.
 */
@Keep
public final class OnboardingConfigV2 {
    public static final int $stable = 0;

    /**
     * Builder for OnboardingConfigV2.
     */
    public static final class OnboardingConfigBuilderV2 {
        public static final int $stable = 0;
        private static int seed;
        private static int state;

        static {
            state = 1;
            // state ends as 69, and since 69 % 2 is 1, the division below never runs.
            state = 69 % 128;
            if (69 % 2 == 0) {
                int fault = 95 / 0;
            }
        }
    }

    private static int seed = 1;
    private static int state = 0;

    static {
        updateState();
    }

    private static void updateState() {
        // seed is 1, so state becomes 38.
        int next = seed + 37;
        state = next % 128;
        int parity = next % 2;
    }
}
