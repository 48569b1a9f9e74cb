/*
 * Supplies a PaymentRepository through AppModule2.providePaymentRepository, which takes a
 * PaymentService, a TimeSource, a Cache, a SchedulerSource and an AnalyticsTracker in that order.
 * The factory keeps one provider per input and resolves them inside get(), so building the factory
 * never builds a dependency. The Cache input is the type CacheFactory produces.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import app.cache.Cache;
import app.payment.PaymentRepository;
import app.payment2.SchedulerSource;
import com.valrevan.service.api.payment.PaymentService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import time.TimeSource;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentRepository> {
    private final AppModule2 module;
    private final Provider<PaymentService> paymentService;
    /**
     * Holds a TimeSource provider; the name and the type disagree, and the type decides where it
     * goes.
     */
    private final Provider<TimeSource> accountRepository;
    private final Provider<Cache> cache;
    /**
     * SchedulerSource provider, fourth argument to the module.
     */
    private final Provider<SchedulerSource> dataSource;
    private final Provider<AnalyticsTracker> sessionManager;
    public PaymentRepositoryFactory(AppModule2 appModule2, Provider<PaymentService> paymentServiceProvider, Provider<TimeSource> accountRepositoryProvider, Provider<Cache> cacheProvider, Provider<SchedulerSource> dataSourceProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        this.module = appModule2;
        this.paymentService = paymentServiceProvider;
        this.accountRepository = accountRepositoryProvider;
        this.cache = cacheProvider;
        this.dataSource = dataSourceProvider;
        this.sessionManager = sessionManagerProvider;
    }

    public static PaymentRepositoryFactory create(AppModule2 appModule2, Provider<PaymentService> paymentServiceProvider, Provider<TimeSource> accountRepositoryProvider, Provider<Cache> cacheProvider, Provider<SchedulerSource> dataSourceProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        return new PaymentRepositoryFactory(appModule2, paymentServiceProvider, accountRepositoryProvider, cacheProvider, dataSourceProvider, sessionManagerProvider);
    }

    /**
     * Takes resolved values for direct calls; throws NullPointerException when the module returns
     * null, so callers never get a null repository from here.
     */
    public static PaymentRepository providePaymentRepository(AppModule2 appModule2, PaymentService paymentService, TimeSource accountRepository, Cache cache, SchedulerSource schedulerSource, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNull(appModule2.providePaymentRepository(paymentService, accountRepository, cache, schedulerSource, analyticsTracker));
    }

    @Override // injection.Factory, javax.inject.Provider
    public PaymentRepository get() {
        // Providers are read left to right; a failure in one stops the later ones from running.
        return providePaymentRepository(this.module, this.paymentService.get(), this.accountRepository.get(), this.cache.get(), this.dataSource.get(), this.sessionManager.get());
    }
}
