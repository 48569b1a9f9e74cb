/*
 * Dagger factory for ConnectivityInterceptor. create() captures a Provider of Application, get()
 * delegates to provideInstance(), which resolves the Application and passes it to newInstance().
 * The interceptor carries @Singleton, but this factory does not enforce that; any scoping has to
 * come from the component wrapping it.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConnectivityInterceptor_Factory implements Factory {
    private static int stateA = 1;
    private static int stateB;
    /**
     * Queried on every provideInstance() call; the interceptor needs the Application to check
     * network state before each request.
     */
    private final Provider<Application> applicationProvider;

    public ConnectivityInterceptor_Factory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static ConnectivityInterceptor_Factory create(Provider<Application> provider) {
        ConnectivityInterceptor_Factory factory = new ConnectivityInterceptor_Factory(provider);
        int i = (stateA + 35) % 128;
        stateB = i;
        if (i % 2 != 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Builds the interceptor straight from an Application, bypassing the provider.
     */
    public static ConnectivityInterceptor newInstance(Application application) {
        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(application);
        stateB = (stateA + 5) % 128;
        return connectivityInterceptor;
    }

    @Override
    public final Object get() {
        int i = stateA + 35;
        stateB = i % 128;
        ConnectivityInterceptor provideInstance;
        if (i % 2 != 0) {
            provideInstance = provideInstance();
            int i1 = 91 / 0;
        } else {
            provideInstance = provideInstance();
        }
        return provideInstance;
    }

    /**
     * Provider lookup happens first, so a failing Application provider stops construction before
     * any interceptor exists.
     */
    public final ConnectivityInterceptor provideInstance() {
        stateA = (stateB + 55) % 128;
        ConnectivityInterceptor newInstance = newInstance(this.applicationProvider.get());
        stateB = (stateA + 49) % 128;
        return newInstance;
    }
}
