/*
 * Supplies a PreferenceRepository by resolving four providers, for a PreferenceService, a
 * RawCache, a SchedulerSource and a ClusterRequest, and forwarding them with AppModule2 to its
 * repository method. get() runs the providers in field order each time, and the static method
 * throws NullPointerException if the module hands back null. The PreferenceService input is the
 * type PreferenceServiceFactory produces.
 */
package app.di4;

import app.cache.RawCache;
import app.payment2.ClusterRequest;
import app.payment2.SchedulerSource;
import app.preference.PreferenceRepository;
import com.valrevan.service.api.preference.PreferenceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PreferenceRepository. caStore holds a RawCache, settings a SchedulerSource and cache a
 * ClusterRequest, so the names do not match the types.
 */
public final class PreferenceRepositoryFactory implements Factory<PreferenceRepository> {
    private final AppModule2 module;
    private final Provider<PreferenceService> preferenceService;
    private final Provider<RawCache> caStore;
    private final Provider<SchedulerSource> settings;
    private final Provider<ClusterRequest> cache;
    /**
     * Stores references only; swapping two provider arguments of different types would not
     * compile, so the types check the order.
     */
    public PreferenceRepositoryFactory(AppModule2 appModule2, Provider<PreferenceService> preferenceServiceProvider, Provider<RawCache> caStoreProvider, Provider<SchedulerSource> settingsProvider, Provider<ClusterRequest> cacheProvider) {
        this.module = appModule2;
        this.preferenceService = preferenceServiceProvider;
        this.caStore = caStoreProvider;
        this.settings = settingsProvider;
        this.cache = cacheProvider;
    }

    /**
     * Same as the constructor, for callers that prefer a static entry point.
     */
    public static PreferenceRepositoryFactory create(AppModule2 appModule2, Provider<PreferenceService> preferenceServiceProvider, Provider<RawCache> caStoreProvider, Provider<SchedulerSource> settingsProvider, Provider<ClusterRequest> cacheProvider) {
        return new PreferenceRepositoryFactory(appModule2, preferenceServiceProvider, caStoreProvider, settingsProvider, cacheProvider);
    }

    /**
     * Lets callers who already hold the four values skip the providers entirely.
     */
    public static PreferenceRepository providePreferenceRepository(AppModule2 appModule2, PreferenceService preferenceService, RawCache caStore, SchedulerSource schedulerSource, ClusterRequest clusterRequestCache) {
        // This calls providePreferencesRepository, with the plural s, in the order service,
        // RawCache, SchedulerSource, ClusterRequest.
        return Preconditions.checkNotNull(appModule2.providePreferencesRepository(preferenceService, caStore, schedulerSource, clusterRequestCache));
    }

    @Override // injection.Factory, javax.inject.Provider
    public PreferenceRepository get() {
        // If any provider throws, the later ones are not reached and no repository is built.
        return providePreferenceRepository(this.module, this.preferenceService.get(), this.caStore.get(), this.settings.get(), this.cache.get());
    }
}
