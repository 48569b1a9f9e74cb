/*
 * Supplies a TotpSource by passing a TimeSource to AppModule2.provideTotpSource. get() resolves
 * the provider per call, and a null result throws NullPointerException.
 */
package app.di4;

import time.TimeSource;
import totp.TotpSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TotpSourceFactory implements Factory<TotpSource> {
    private final AppModule2 module;
    /**
     * Holds a TimeSource provider under the name accountRepository; PaymentRepositoryFactory takes
     * the same type.
     */
    private final Provider<TimeSource> accountRepository;
    public TotpSourceFactory(AppModule2 appModule2, Provider<TimeSource> accountRepositoryProvider) {
        this.module = appModule2;
        this.accountRepository = accountRepositoryProvider;
    }

    public static TotpSourceFactory create(AppModule2 appModule2, Provider<TimeSource> accountRepositoryProvider) {
        return new TotpSourceFactory(appModule2, accountRepositoryProvider);
    }

    /**
     * Direct entry for a caller that already has a TimeSource.
     */
    public static TotpSource provideTotpSource(AppModule2 appModule2, TimeSource accountRepository) {
        return Preconditions.checkNotNull(appModule2.provideTotpSource(accountRepository));
    }

    @Override // injection.Factory, javax.inject.Provider
    public TotpSource get() {
        return provideTotpSource(this.module, this.accountRepository.get());
    }
}
