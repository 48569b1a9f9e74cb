/*
 * Supplies SSLPinningErrorInterceptor objects to Dagger. create() returns a single factory built
 * when InstanceHolder loads, and get() delegates to createInstance(), which calls newInstance() to
 * construct a new interceptor each time. Static counters shared across all calls are stored mod
 * 128 after each step, and their parity decides which branch runs.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class SSLPinningErrorInterceptor_Factory implements Factory {
    // Control-flow obfuscation counters
    private static int flowCounter = 1;
    private static int flowState;

    /**
     * From the starting flowCounter of 1, i is 48, so flowState becomes 48 and i3 is 131. That is
     * odd, so the new instance is returned.
     */
    public final SSLPinningErrorInterceptor createInstance() {
        int i = flowCounter + 47;
        flowState = i % 128;
        int i2 = i % 2;
        SSLPinningErrorInterceptor newInstance = newInstance();
        int i3 = flowState + 83;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return newInstance;
    }

    @Override
    public final Object get() {
        int i = flowCounter + 75;
        flowState = i % 128;
        int i2 = i % 2;
        SSLPinningErrorInterceptor createInstance = createInstance();
        int i3 = flowState + 71;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return createInstance;
    }

    /**
     * From a flowCounter of 1, i is 54, even, so the line returning the shared INSTANCE is
     * reached.
     */
    public static SSLPinningErrorInterceptor_Factory create() {
        int i = flowCounter + 53;
        flowState = i % 128;
        if (i % 2 != 0) {
            SSLPinningErrorInterceptor_Factory sSLPinningErrorInterceptor_Factory = InstanceHolder.INSTANCE;
            throw null;
        }
        return InstanceHolder.INSTANCE;
    }

    public static SSLPinningErrorInterceptor newInstance() {
        SSLPinningErrorInterceptor sSLPinningErrorInterceptor = new SSLPinningErrorInterceptor();
        int i = flowCounter + 9;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sSLPinningErrorInterceptor;
    }

    static final class InstanceHolder {
        private static int flowCounter = 1;
        /**
         * The field initializer builds INSTANCE when the holder class first loads, before the
         * static block below runs.
         */
        static final SSLPinningErrorInterceptor_Factory INSTANCE = new SSLPinningErrorInterceptor_Factory();
        private static int flowState;

        private InstanceHolder() {
        }

        static {
            int i = flowCounter + 19;
            flowState = i % 128;
            int i2 = i % 2;
        }
    }
}
