package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import qq.c_2;
import qq.e_2;

import ur.b_2;

public final class NetworkModule_ProvidesDownloadProgressBusFactory implements c_2 {
    private static int counter = 1;
    private static int recentValue;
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

    public static b_2<ProgressState> providesDownloadProgressBus(NetworkModule module) {
        int i = counter + 63;
        recentValue = i % 128;
        int i2 = i % 2;
        b_2<ProgressState> progressBus = e_2.e(module.providesDownloadProgressBus());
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
        b_2<ProgressState> providesDownloadProgressBus = getDownloadProgressBus();
        int i3 = counter + 117;
        recentValue = i3 % 128;
        int i4 = i3 % 2;
        return providesDownloadProgressBus;
    }

    public final b_2<ProgressState> getDownloadProgressBus() {
        int i = counter + 83;
        recentValue = i % 128;
        int i2 = i % 2;
        b_2<ProgressState> providesDownloadProgressBus = providesDownloadProgressBus(this.module);
        int i3 = counter + 45;
        recentValue = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return providesDownloadProgressBus;
    }
}
