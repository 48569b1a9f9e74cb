/*
 * Dagger factory for the authentication interceptor, which takes no dependencies. Because the
 * factory holds no state of its own, a single shared factory is kept in the nested InstanceHolder,
 * and create() hands that one back instead of allocating. Each get() still builds a fresh
 * interceptor through provideInstance() and newInstance().
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class AuthenticationInterceptor_Factory implements Factory {
    private static int stateB;
    private static int stateA = 1;

    /**
     * Every call returns the same InstanceHolder.INSTANCE, so callers comparing factories by
     * identity see one object.
     */
    public static AuthenticationInterceptor_Factory create() {
        int i3 = stateA + 97;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            AuthenticationInterceptor_Factory authenticationInterceptor_Factory = InstanceHolder.INSTANCE;
            throw null;
        }
        AuthenticationInterceptor_Factory authenticationInterceptor_Factory = InstanceHolder.INSTANCE;
        int i6 = stateB + 117;
        stateA = i6 % 128;
        int i7 = i6 % 2;
        return authenticationInterceptor_Factory;
    }

    /**
     * Needs no arguments, so it can be called without any Dagger wiring.
     */
    public static AuthenticationInterceptor newInstance() {
        AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor();
        int i3 = stateA;
        int i4 = i3 + 23;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return authenticationInterceptor;
    }

    @Override
    public final Object get() {
        int i3 = stateA;
        int i4 = i3 + 65;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        if (i5 != 0) {
            provideInstance();
            throw null;
        }
        AuthenticationInterceptor provideInstance = provideInstance();
        int i6 = stateB + 43;
        stateA = i6 % 128;
        int i7 = i6 % 2;
        return provideInstance;
    }

    /**
     * Has no provider to resolve, so it only delegates to newInstance().
     */
    public final AuthenticationInterceptor provideInstance() {
        int i3 = stateB + 83;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        if (i4 == 0) {
            newInstance();
            throw null;
        }
        return newInstance();
    }

    /**
     * Holder-class idiom: the JVM initializes this class, and so builds INSTANCE, only on first
     * access from create(), and class initialization is thread-safe.
     */
    static final class InstanceHolder {
        private static int stateA = 1;
        static final AuthenticationInterceptor_Factory INSTANCE = new AuthenticationInterceptor_Factory();
        private static int stateB;

        static {
            int i3 = stateA + 69;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }

        private InstanceHolder() {
        }
    }
}
