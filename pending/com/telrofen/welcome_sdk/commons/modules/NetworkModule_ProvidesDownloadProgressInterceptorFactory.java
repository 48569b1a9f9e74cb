package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import javax.inject.Provider;

import qq.c_2;
import qq.e_2;

import ur.b_2;

public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements c_2 {
    private static int counter = 1;
    private static int recentValue;
    private final NetworkModule module;
    private final Provider<b_2<ProgressState>> downloadProgressBusProvider;

    public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module, Provider<b_2<ProgressState>> provider) {
        this.module = module;
        this.downloadProgressBusProvider = provider;
    }

    public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(NetworkModule module, Provider<b_2<ProgressState>> provider) {
        NetworkModule_ProvidesDownloadProgressInterceptorFactory create = new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, provider);
        int i = counter + 83;
        recentValue = i % 128;
        if (i % 2 == 0) {
            return create;
        }
        throw null;
    }

    public static DownloadProgressInterceptor providesDownloadProgressInterceptor(NetworkModule module, b_2<ProgressState> progressBus) {
        int i = counter + 23;
        recentValue = i % 128;
        int i2 = i % 2;
        DownloadProgressInterceptor downloadProgressInterceptor = e_2.e(module.providesDownloadProgressInterceptor(progressBus));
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
