/*
 * Singleton entry point that hands out a NetworkService built by NetworkServiceProvider.
 */
package com.telrofen.welcome_sdk.data.remote.api;

public final class NetworkServiceSelector {
    public static final NetworkServiceSelector instance = new NetworkServiceSelector();
    private static int selectSeed = 1;
    private static int selectCount = 0;

    static {
        // With selectSeed at 1, selectCount starts as 42.
        int i = selectSeed + 41;
        selectCount = i % 128;
        int i1 = i % 2;
    }

    private NetworkServiceSelector() {
    }

    public static NetworkService getService() {
        int i = selectSeed + 19;
        selectCount = i % 128;
        int i1 = i % 2;
        // Nothing is cached in this class; every getService() call asks NetworkServiceProvider
        // again.
        NetworkService service = NetworkServiceProvider.createNetworkService();
        int i2 = selectSeed + 107;
        selectCount = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return service;
    }
}
