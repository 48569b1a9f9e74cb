/*
 * Supplies a VideoConferenceService through the module's unsecure provider method rather than the
 * regular one. get() hands off to getService(), which obtains a Retrofit from the provider and
 * calls the static providesVideoConferenceServiceUnsecure with it and the stored module. That
 * static method relies on the module to construct the service and enforces a non-null result.
 * Every instance shares the two static counters, and each method rewrites them, so their values
 * depend on the whole call history of the class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Factory {
    // Opaque counters that only drive the branching below.
    private static int firstState = 0;
    private static int secondState = 1;
    /**
     * Holds the module whose unsecure provider method builds the service; it is the same object
     * for every request.
     */
    private final RetrofitRestApiModule module;
    /**
     * Called on every getService call, so the Retrofit used can differ between calls if the
     * provider returns new instances.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Creates a factory holding its arguments without calling either of them.
     */
    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory factory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, retrofitProvider);
        int i = firstState + 17;
        secondState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static VideoConferenceService providesVideoConferenceServiceUnsecure(RetrofitRestApiModule module, Retrofit retrofit) {
        int i = firstState + 19;
        secondState = i % 128;
        int i2 = i % 2;
        VideoConferenceService providesVideoConferenceServiceUnsecure = module.providesVideoConferenceServiceUnsecure(retrofit);
        // Turns a null result from the module into Dagger's null-check error, so a caller never
        // receives null.
        VideoConferenceService provided = Preconditions.checkNotNull(providesVideoConferenceServiceUnsecure);
        int i3 = secondState + 61;
        firstState = i3 % 128;
        int i4 = i3 % 2;
        return provided;
    }

    @Override
    public final Object get() {
        int i = firstState + 117;
        secondState = i % 128;
        if (i % 2 == 0) {
            getService();
            throw null;
        }
        return getService();
    }

    public final VideoConferenceService getService() {
        int i = secondState + 11;
        firstState = i % 128;
        if (i % 2 != 0) {
            providesVideoConferenceServiceUnsecure(this.module, this.retrofitProvider.get());
            throw null;
        }
        // A new Retrofit is fetched and a new service is built on each call; the factory caches
        // neither.
        VideoConferenceService service = providesVideoConferenceServiceUnsecure(this.module, this.retrofitProvider.get());
        int i2 = secondState + 27;
        firstState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return service;
    }
}
