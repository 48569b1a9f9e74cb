/*
 * Builds the TwoFaStatusChecker through AppModule2.provideTwoFaRepository from six injected
 * values, among them a TwoFaService, a DeviceId and an AnalyticsTracker. get() resolves all six
 * providers on each call and passes them through the static provideTwoFa, which null-checks the
 * module's result.
 */
package app.di4;

import com.valrevan.service.api.twofa.TwoFaService;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.cache.Cache;
import app.cache.RequestCodeResolver;
import app.payment2.SchedulerSource;
import dagger.internal.Factory;
import device.DeviceId;
import twofa.repository.TwoFaStatusChecker;

public final class TwoFaFactory implements Factory<TwoFaStatusChecker> {
    private final AppModule2 component;

    private final Provider<TwoFaService> twoFaService;

    /**
     * Field names here do not follow the types. accountProvider holds the SchedulerSource,
     * clockProvider the Cache, storeProvider the DeviceId and flagProvider the
     * RequestCodeResolver, so wire by type and position.
     */
    private final Provider<SchedulerSource> accountProvider;

    private final Provider<Cache> clockProvider;

    private final Provider<DeviceId> storeProvider;

    private final Provider<AnalyticsTracker> tokenProvider;

    private final Provider<RequestCodeResolver> flagProvider;

    public TwoFaFactory(AppModule2 component, Provider<TwoFaService> twoFaService,
            Provider<SchedulerSource> accountProvider, Provider<Cache> clockProvider,
            Provider<DeviceId> storeProvider, Provider<AnalyticsTracker> tokenProvider,
            Provider<RequestCodeResolver> flagProvider) {
        // Only stores references; no provider runs until get().
        this.component = component;
        this.twoFaService = twoFaService;
        this.accountProvider = accountProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.tokenProvider = tokenProvider;
        this.flagProvider = flagProvider;
    }

    public static TwoFaFactory create(AppModule2 component, Provider<TwoFaService> twoFaService,
            Provider<SchedulerSource> accountProvider, Provider<Cache> clockProvider,
            Provider<DeviceId> storeProvider, Provider<AnalyticsTracker> tokenProvider,
            Provider<RequestCodeResolver> flagProvider) {
        // Static equivalent of the constructor, with the same argument order.
        return new TwoFaFactory(component, twoFaService, accountProvider, clockProvider, storeProvider, tokenProvider, flagProvider);
    }

    public static TwoFaStatusChecker provideTwoFa(AppModule2 component, TwoFaService twoFaService, SchedulerSource account,
            Cache clock, DeviceId store, AnalyticsTracker token, RequestCodeResolver flag) {
        // Arguments go to provideTwoFaRepository in this order, and a null checker from the module
        // throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideTwoFaRepository(twoFaService, account, clock, store, token, flag));
    }

    @Override
    public TwoFaStatusChecker get() {
        // Every provider is resolved on each call, left to right, before the module is reached.
        return provideTwoFa(component, twoFaService.get(), accountProvider.get(), clockProvider.get(), storeProvider.get(), tokenProvider.get(), flagProvider.get());
    }
}
