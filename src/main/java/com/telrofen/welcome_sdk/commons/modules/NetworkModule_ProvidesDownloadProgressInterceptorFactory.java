/*
 * Adapts NetworkModule.providesDownloadProgressInterceptor to a Dagger Factory. The factory holds
 * the module and a Provider for the progress subject. get and getDownloadProgressInterceptor
 * resolve the subject from that Provider on each call, then pass it to the static
 * providesDownloadProgressInterceptor, which checks the module's result for null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements Factory {
    private static int counter = 1;
    private static int recentValue;
    private final NetworkModule module;
    /**
     * Resolved at each get call rather than in the constructor, so the subject is only obtained
     * when an interceptor is requested.
     */
    private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

    public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module, Provider<PublishSubject<ProgressState>> provider) {
        this.module = module;
        this.downloadProgressBusProvider = provider;
    }

    public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(NetworkModule module, Provider<PublishSubject<ProgressState>> provider) {
        NetworkModule_ProvidesDownloadProgressInterceptorFactory create = new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, provider);
        int i = counter + 83;
        recentValue = i % 128;
        if (i % 2 == 0) {
            return create;
        }
        throw null;
    }

    /**
     * The interceptor built here publishes to whichever subject is passed in;
     * checkNotNullFromProvides rejects a null result from the module.
     */
    public static DownloadProgressInterceptor providesDownloadProgressInterceptor(NetworkModule module, PublishSubject<ProgressState> progressBus) {
        int i = counter + 23;
        recentValue = i % 128;
        int i2 = i % 2;
        DownloadProgressInterceptor downloadProgressInterceptor = Preconditions.checkNotNullFromProvides(module.providesDownloadProgressInterceptor(progressBus));
        if (i2 == 0) {
            return downloadProgressInterceptor;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = counter + 123;
        recentValue = i % 128;
        if (i % 2 != 0) {
            getDownloadProgressInterceptor();
            throw null;
        }
        return getDownloadProgressInterceptor();
    }

    /**
     * Calls downloadProgressBusProvider.get() before delegating, so any scoping of the subject
     * comes from that Provider.
     */
    public final DownloadProgressInterceptor getDownloadProgressInterceptor() {
        int i = counter + 5;
        recentValue = i % 128;
        if (i % 2 != 0) {
            DownloadProgressInterceptor providesDownloadProgressInterceptor = providesDownloadProgressInterceptor(this.module, this.downloadProgressBusProvider.get());
            int i2 = 19 / 0;
            return providesDownloadProgressInterceptor;
        }
        return providesDownloadProgressInterceptor(this.module, this.downloadProgressBusProvider.get());
    }
}
