/*
 * Supplies a VideoConferenceService by asking a RetrofitRestApiModule to build it from a Retrofit
 * instance. A request goes from get() to getService(), which pulls a Retrofit from the provider
 * and passes it, with the stored module, to the static providesVideoConferenceService. That method
 * delegates to the module and rejects a null result. The static counters are shared across all
 * instances and are updated on every call, so they carry state between unrelated requests.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Factory {
    // Opaque counters that only drive the branching below.
    private static int firstState = 0;
    private static int secondState = 1;
    /**
     * Module instance whose providesVideoConferenceService creates the service; set once in the
     * constructor.
     */
    private final RetrofitRestApiModule module;
    /**
     * Supplies the Retrofit used for each request; it is called once per getService call, not
     * cached here.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Only wraps the arguments in a new factory; nothing is resolved until get or getService runs.
     */
    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory factory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
        int i = secondState + 107;
        firstState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return factory;
    }

    public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule module, Retrofit retrofit) {
        int i = secondState + 11;
        firstState = i % 128;
        int i2 = i % 2;
        VideoConferenceService providesVideoConferenceService = module.providesVideoConferenceService(retrofit);
        // A null returned by the module is turned into Dagger's null-check failure here, so
        // callers never receive null.
        VideoConferenceService provided = Preconditions.checkNotNull(providesVideoConferenceService);
        int i3 = firstState + 5;
        secondState = i3 % 128;
        int i4 = i3 % 2;
        return provided;
    }

    @Override
    public final Object get() {
        int i = secondState + 107;
        firstState = i % 128;
        if (i % 2 != 0) {
            getService();
            throw null;
        }
        return getService();
    }

    public final VideoConferenceService getService() {
        int i = firstState + 23;
        secondState = i % 128;
        int i2 = i % 2;
        VideoConferenceService service = null;
        if (i2 == 0) {
            // Both branches make the same call, so the service returned does not depend on which
            // branch runs.
            service = providesVideoConferenceService(this.module, this.retrofitProvider.get());
            int i3 = 35 / 0;
        } else {
            service = providesVideoConferenceService(this.module, this.retrofitProvider.get());
        }
        int i4 = secondState + 93;
        firstState = i4 % 128;
        int i5 = i4 % 2;
        return service;
    }
}
