/*
 * Dagger Factory that produces a RemoteDataSource on each get call. It pulls one instance from
 * each of four service providers and hands them to
 * IncodeWelcomeRepositoryModule.provideRemoteDataSource. The static provideRemoteDataSource method
 * does the null check, so get, createRemoteDataSource and any direct static caller all go through
 * the same check. No instance is cached here, because each call reaches the module method, which
 * constructs a new RemoteDataSource.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements Factory {
    // Counters used only for opaque branch conditions.
    private static int stateA;
    private static int stateB = 1;

    /**
     * Secured and unsecured providers have the same type, so only the parameter slot they arrive
     * in tells them apart; the constructor order (secured smile, secured video, unsecured smile,
     * unsecured video) differs from this field order.
     */
    private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;

    private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;

    private final IncodeWelcomeRepositoryModule module;

    private final Provider<VideoConferenceService> videoConferenceServiceProvider;

    private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;

    public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(IncodeWelcomeRepositoryModule module, Provider<SmileToOnboardService> smileToOnboardServiceProvider, Provider<VideoConferenceService> videoConferenceServiceProvider, Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider, Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider) {
        this.module = module;
        this.smileToOnboardServiceProvider = smileToOnboardServiceProvider;
        this.videoConferenceServiceProvider = videoConferenceServiceProvider;
        this.smileToOnboardServiceUnsecuredProvider = smileToOnboardServiceUnsecuredProvider;
        this.videoConferenceServiceUnsecuredProvider = videoConferenceServiceUnsecuredProvider;
    }

    /**
     * Takes parameters in the same order as the constructor; reordering either one without the
     * other would still compile and mix up the secured and unsecured services.
     */
    public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(IncodeWelcomeRepositoryModule module, Provider<SmileToOnboardService> smileToOnboardServiceProvider, Provider<VideoConferenceService> videoConferenceServiceProvider, Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider, Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider) {
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory = new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(module, smileToOnboardServiceProvider, videoConferenceServiceProvider, smileToOnboardServiceUnsecuredProvider, videoConferenceServiceUnsecuredProvider);
        stateA = (stateB + 29) % 128;
        return incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
    }

    /**
     * A null result from the module makes checkNotNullFromProvides throw, so injection sites never
     * receive a null RemoteDataSource.
     */
    public static RemoteDataSource provideRemoteDataSource(IncodeWelcomeRepositoryModule module, SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService, SmileToOnboardService smileToOnboardService2, VideoConferenceService videoConferenceService2) {
        int i = stateB + 37;
        stateA = i % 128;
        RemoteDataSource remoteDataSource = Preconditions.checkNotNullFromProvides(module.provideRemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardService2, videoConferenceService2));
        if (i % 2 != 0) {
            throw null;
        }
        stateB = (stateA + 9) % 128;
        return remoteDataSource;
    }

    @Override
    public final Object get() {
        int i = stateB + 23;
        stateA = i % 128;
        if (i % 2 != 0) {
            createRemoteDataSource();
            throw null;
        }
        return createRemoteDataSource();
    }

    /**
     * Calls get on all four providers, in constructor order, before the module runs; if any
     * provider throws, no RemoteDataSource is built and the later providers are not asked.
     */
    public final RemoteDataSource createRemoteDataSource() {
        stateA = (stateB + 83) % 128;
        RemoteDataSource provideRemoteDataSource = provideRemoteDataSource(this.module, this.smileToOnboardServiceProvider.get(), this.videoConferenceServiceProvider.get(), this.smileToOnboardServiceUnsecuredProvider.get(), this.videoConferenceServiceUnsecuredProvider.get());
        stateB = (stateA + 101) % 128;
        return provideRemoteDataSource;
    }
}
