/*
 * Supplies E2EEInterceptor objects to Dagger through one shared factory. create() hands out
 * InstanceHolder.INSTANCE, which is built once, and get() passes through createInstance() to
 * newInstance(), which makes a fresh interceptor with its no-argument constructor on each call.
 * Two static counters, shared by every caller, are rewritten as calls go through, and the parity
 * of their sums picks which branch a method takes.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class E2EEInterceptor_Factory implements Factory {
    // Control-flow obfuscation counters
    private static int flowState = 0;
    private static int flowCounter = 1;

    /**
     * Both branches call newInstance(). From the starting flowCounter of 1, i is 60, which is
     * even, so the else path runs and returns.
     */
    public final E2EEInterceptor createInstance() {
        int i = flowCounter + 59;
        flowState = i % 128;
        E2EEInterceptor newInstance;
        if (i % 2 != 0) {
            newInstance = newInstance();
            int i2 = 49 / 0;
        } else {
            newInstance = newInstance();
        }
        return newInstance;
    }

    @Override
    public final Object get() {
        int i = flowCounter + 67;
        flowState = i % 128;
        int i2 = i % 2;
        E2EEInterceptor createInstance = createInstance();
        int i3 = flowState + 83;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return createInstance;
    }

    /**
     * INSTANCE comes from the holder's class initializer, so repeated calls hand back the same
     * factory object rather than building new ones.
     */
    public static E2EEInterceptor_Factory create() {
        int i = flowCounter + 31;
        flowState = i % 128;
        if (i % 2 != 0) {
            E2EEInterceptor_Factory e2EEInterceptor_Factory = InstanceHolder.INSTANCE;
            throw null;
        }
        E2EEInterceptor_Factory e2EEInterceptor_Factory = InstanceHolder.INSTANCE;
        int i2 = flowState + 3;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return e2EEInterceptor_Factory;
    }

    public static E2EEInterceptor newInstance() {
        E2EEInterceptor e2EEInterceptor = new E2EEInterceptor();
        int i = flowCounter + 49;
        flowState = i % 128;
        int i2 = i % 2;
        return e2EEInterceptor;
    }

    /**
     * The JVM initializes this nested class once, on first reference to INSTANCE, which gives
     * lazy, one-time construction of the shared factory.
     */
    static final class InstanceHolder {
        private static int flowState;
        static final E2EEInterceptor_Factory INSTANCE;
        private static int flowCounter;

        private InstanceHolder() {
        }

        static {
            flowCounter = 1;
            INSTANCE = new E2EEInterceptor_Factory();
            // The holder's own flowState is still 0 here, so i is 121, odd, and class
            // initialization completes.
            int i = flowState + 121;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }
}
