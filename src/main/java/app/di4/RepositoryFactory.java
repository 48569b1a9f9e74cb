/*
 * Supplies a PaymentPreferenceModel by handing an EncryptedRepository to
 * AppModule2.providePaymentPreferenceModel. get() resolves the provider on each call, and a null
 * model throws NullPointerException.
 */
package app.di4;

import app.payment.PaymentPreferenceModel;
import encrypted.storage.EncryptedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PaymentPreferenceModel> {
    private final AppModule2 module;
    /**
     * Holds an EncryptedRepository provider under the name settings.
     */
    private final Provider<EncryptedRepository> settings;

    public RepositoryFactory(AppModule2 appModule2, Provider<EncryptedRepository> settingsProvider) {
        this.module = appModule2;
        this.settings = settingsProvider;
    }

    public static RepositoryFactory create(AppModule2 appModule2, Provider<EncryptedRepository> settingsProvider) {
        return new RepositoryFactory(appModule2, settingsProvider);
    }

    /**
     * Named provideRepository but returns a PaymentPreferenceModel; callers with a resolved
     * repository can use it without a provider.
     */
    public static PaymentPreferenceModel provideRepository(AppModule2 appModule2, EncryptedRepository sharedPreferenceDataSource) {
        return Preconditions.checkNotNull(appModule2.providePaymentPreferenceModel(sharedPreferenceDataSource));
    }

    @Override // injection.Factory, javax.inject.Provider
    public PaymentPreferenceModel get() {
        return provideRepository(this.module, this.settings.get());
    }
}
