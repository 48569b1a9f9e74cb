/*
 * Adapts NetworkModule.providesDownloadProgressBus to a Dagger Factory. create wraps a module
 * instance; get and getDownloadProgressBus both end in the static providesDownloadProgressBus,
 * which calls the module and passes the result through Preconditions.checkNotNullFromProvides.
 * Each call asks the module again, so the factory does no caching of its own.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class NetworkModule_ProvidesDownloadProgressBusFactory implements Factory {
    private static int counter = 1;
    private static int recentValue;
    /**
     * Module whose provider method every get call invokes.
     */
    private final NetworkModule module;

    public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
        this.module = module;
    }

    public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
        NetworkModule_ProvidesDownloadProgressBusFactory create = new NetworkModule_ProvidesDownloadProgressBusFactory(module);
        int i = recentValue + 77;
        counter = i % 128;
        if (i % 2 == 0) {
            int i2 = 97 / 0;
        }
        return create;
    }

    /**
     * Static, so generated component code can use it without a factory instance;
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static PublishSubject<ProgressState> providesDownloadProgressBus(NetworkModule module) {
        int i = counter + 63;
        recentValue = i % 128;
        int i2 = i % 2;
        PublishSubject<ProgressState> progressBus = Preconditions.checkNotNullFromProvides(module.providesDownloadProgressBus());
        int i3 = counter + 73;
        recentValue = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 67 / 0;
        }
        return progressBus;
    }

    @Override
    public final Object get() {
        int i = counter + 7;
        recentValue = i % 128;
        int i2 = i % 2;
        PublishSubject<ProgressState> providesDownloadProgressBus = getDownloadProgressBus();
        int i3 = counter + 117;
        recentValue = i3 % 128;
        int i4 = i3 % 2;
        return providesDownloadProgressBus;
    }

    /**
     * Typed entry point for the bus; get returns the same value as a plain Object, as the Factory
     * interface requires.
     */
    public final PublishSubject<ProgressState> getDownloadProgressBus() {
        int i = counter + 83;
        recentValue = i % 128;
        int i2 = i % 2;
        PublishSubject<ProgressState> providesDownloadProgressBus = providesDownloadProgressBus(this.module);
        int i3 = counter + 45;
        recentValue = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return providesDownloadProgressBus;
    }
}
