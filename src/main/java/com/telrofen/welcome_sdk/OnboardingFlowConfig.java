/*
 * Holds only static counters: loading the outer class runs updateState, and the nested Builder's
 * initializer sets its own state.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

/**
 * Onboarding flow config.
 */
@Keep
public final class OnboardingFlowConfig {
    public static final int $stable = 0;

    /**
     * Builder for OnboardingFlowConfig.
     */
    public static final class Builder {
        public static final int $stable = 0;
        private static int seed;
        private static int state;

        static {
            state = 1;
            // state becomes 123, and since 123 is odd, the throw is never reached.
            state = 123 % 128;
            if (123 % 2 == 0) {
                throw null;
            }
        }
    }

    private static int seed = 0;
    private static int state = 1;

    static {
        updateState();
    }

    private static void updateState() {
        // seed is 0, so next and state are 57, and the odd value skips the division.
        int next = seed + 57;
        state = next % 128;
        if (next % 2 == 0) {
            int fault = 25 / 0;
        }
    }
}
