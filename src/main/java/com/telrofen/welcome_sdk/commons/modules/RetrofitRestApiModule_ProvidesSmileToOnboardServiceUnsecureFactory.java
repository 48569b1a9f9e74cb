/*
 * Supplies a SmileToOnboardService on request by having a RetrofitRestApiModule build it from a
 * Retrofit instance. get() passes control to getService(), which takes a fresh Retrofit from the
 * provider on every call and hands it, with the stored module, to the static provider method. That
 * static method calls the module and checks the result for null before returning it. The two
 * static counters are shared by every instance of this class and are rewritten on each call, so
 * calls from any thread touch the same state.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Factory {
    // Opaque counters that only drive the branching below.
    private static int firstState = 1;
    private static int secondState = 0;
    /**
     * Module that actually builds the service; it is fixed at construction and reused for every
     * request.
     */
    private final RetrofitRestApiModule module;
    /**
     * Queried anew on every getService call, so each call uses whatever Retrofit the provider
     * returns at that moment.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Builds a factory that only stores the two arguments; neither the module nor the provider is
     * called here.
     */
    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory factory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
        int i = secondState + 33;
        firstState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(RetrofitRestApiModule module, Retrofit retrofit) {
        int i = secondState + 1;
        firstState = i % 128;
        int i2 = i % 2;
        SmileToOnboardService providesSmileToOnboardServiceUnsecure = module.providesSmileToOnboardServiceUnsecure(retrofit);
        // A null from the module stops here with Dagger's null-check error instead of reaching the
        // injection site.
        SmileToOnboardService provided = Preconditions.checkNotNull(providesSmileToOnboardServiceUnsecure);
        if (i2 == 0) {
            throw null;
        }
        return provided;
    }

    @Override
    public final Object get() {
        int i = firstState + 121;
        secondState = i % 128;
        int i2 = i % 2;
        // Returns Object to satisfy the raw Factory interface; the typed work is done in
        // getService.
        SmileToOnboardService service = getService();
        int i3 = secondState + 21;
        firstState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return service;
    }

    public final SmileToOnboardService getService() {
        int i = secondState + 11;
        firstState = i % 128;
        int i2 = i % 2;
        SmileToOnboardService service = providesSmileToOnboardServiceUnsecure(this.module, this.retrofitProvider.get());
        int i3 = secondState + 71;
        firstState = i3 % 128;
        int i4 = i3 % 2;
        return service;
    }
}
