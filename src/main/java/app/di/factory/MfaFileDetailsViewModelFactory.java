/*
 * Builds MfaFileDetailsViewModel instances for Dagger. The five providers given to create or the
 * constructor are stored unresolved. Each get() call pulls one value from every provider and hands
 * them, in order, to newInstance, which runs the view model's constructor.
 */
package app.di.factory;

import au.com.valrevan.authenticator.mfa.viewmodels.MfaFileDetailsViewModel;
import au.com.valrevan.utils.ResourceProvider;

import analytics2.AnalyticsTracker;

import app.mfa.repository.MfaApi;

import javax.inject.Provider;

import logging.MfaLogger;

import dagger.internal.Factory;

import time.TimeSource;

public final class MfaFileDetailsViewModelFactory implements
        Factory<MfaFileDetailsViewModel> {

    /**
     * Each field holds a provider that has not been resolved yet. Nothing is fetched until get()
     * runs, so building the factory creates no dependency.
     */
    private final Provider<MfaApi> repositoryProvider;

    private final Provider<MfaLogger> helperProvider;

    private final Provider<AnalyticsTracker> resolverProvider;

    private final Provider<ResourceProvider> utilsProvider;

    private final Provider<TimeSource> mapperProvider;

    public MfaFileDetailsViewModelFactory(Provider<MfaApi> provider,
            Provider<MfaLogger> provider2, Provider<AnalyticsTracker> provider3,
            Provider<ResourceProvider> provider4, Provider<TimeSource> provider5) {
        this.repositoryProvider = provider;
        this.helperProvider = provider2;
        this.resolverProvider = provider3;
        this.utilsProvider = provider4;
        this.mapperProvider = provider5;
    }

    /**
     * Static entry point that does the same as the constructor; it adds no caching.
     */
    public static MfaFileDetailsViewModelFactory create(Provider<MfaApi> provider,
            Provider<MfaLogger> provider2, Provider<AnalyticsTracker> provider3,
            Provider<ResourceProvider> provider4, Provider<TimeSource> provider5) {
        return new MfaFileDetailsViewModelFactory(provider, provider2, provider3,
                provider4, provider5);
    }

    /**
     * Builds the view model straight from values that are already resolved, without providers.
     * get() delegates here, so construction happens in one place.
     */
    public static MfaFileDetailsViewModel newInstance(MfaApi mfaApi, MfaLogger mfaLogger,
            AnalyticsTracker analyticsTracker, ResourceProvider resourceProvider,
            TimeSource timeSource) {
        return new MfaFileDetailsViewModel(mfaApi, mfaLogger, analyticsTracker,
                resourceProvider, timeSource);
    }

    @Override
    public MfaFileDetailsViewModel get() {
        // Each call fetches values from all five providers and returns a new view model. Whether
        // those dependencies are shared between calls depends on how the providers are scoped.
        return newInstance(this.repositoryProvider.get(), this.helperProvider.get(),
                this.resolverProvider.get(), this.utilsProvider.get(),
                this.mapperProvider.get());
    }
}
