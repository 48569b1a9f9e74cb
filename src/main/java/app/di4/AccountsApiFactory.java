/*
 * Builds an AccountRepository by passing thirteen collaborators to
 * AppModule2.provideAccountsRepository. Code obtains the factory through the constructor or
 * create, and the factory keeps one Provider per collaborator without calling any of them. Each
 * get() pulls a value from every provider in argument order and hands them to the static
 * provideAccountsApi, which forwards them to the module and rejects a null result. Nothing is
 * cached here, so whether repeated get() calls yield one shared repository or new ones depends on
 * the module and the providers.
 */
package app.di4;

import com.valrevan.service.api.account.AccountsService;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;
import app.account2.AccountRepository;
import app.cache.Cache;
import app.cache.RequestCodeResolver;
import app.payment.PaymentPreferenceModel;
import app.payment2.ClusterRequest;
import app.payment2.KeyValueStore;
import app.payment2.SchedulerSource;
import app.payment2.SettingsStore;
import app.preference.PreferenceRepository;
import app.verification.PermissionsRepository;
import au.com.valrevan.utils.UtilsMarker;
import app.auth3.AccountsListener;
import dagger.internal.Factory;
import encrypted.storage.EncryptedRepository;

public final class AccountsApiFactory implements Factory<AccountRepository> {
    /**
     * Receives the resolved values and does the actual construction; it is held as a plain
     * instance, not behind a Provider.
     */
    private final AppModule2 component;

    /**
     * Each provider field feeds the module parameter in the same position, so a new dependency
     * must go into the same slot in the constructor, create, provideAccountsApi and get.
     */
    private final Provider<AccountsService> accountsService;

    private final Provider<PermissionsRepository> providerC;

    private final Provider<PreferenceRepository> providerD;

    private final Provider<EncryptedRepository> providerE;

    private final Provider<UtilsMarker> utilsProvider;

    private final Provider<PaymentPreferenceModel> providerG;

    private final Provider<Cache> providerH;

    private final Provider<AccountsListener> providerI;

    private final Provider<KeyValueStore> providerJ;

    private final Provider<ClusterRequest> providerK;

    private final Provider<SchedulerSource> providerL;

    private final Provider<SettingsStore> providerM;

    private final Provider<RequestCodeResolver> providerN;

    public AccountsApiFactory(AppModule2 component, Provider<AccountsService> accountsService,
            Provider<PermissionsRepository> providerC, Provider<PreferenceRepository> providerD,
            Provider<EncryptedRepository> providerE, Provider<UtilsMarker> utilsProvider,
            Provider<PaymentPreferenceModel> providerG, Provider<Cache> providerH,
            Provider<AccountsListener> providerI, Provider<KeyValueStore> providerJ,
            Provider<ClusterRequest> providerK, Provider<SchedulerSource> providerL,
            Provider<SettingsStore> providerM, Provider<RequestCodeResolver> providerN) {
        // Only stores references; no provider is invoked until get() runs, so building the factory
        // creates no dependencies.
        this.component = component;
        this.accountsService = accountsService;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.utilsProvider = utilsProvider;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerJ = providerJ;
        this.providerK = providerK;
        this.providerL = providerL;
        this.providerM = providerM;
        this.providerN = providerN;
    }

    /**
     * Static equivalent of the constructor, taking the same fourteen arguments in the same order.
     */
    public static AccountsApiFactory create(AppModule2 component,
            Provider<AccountsService> accountsService, Provider<PermissionsRepository> providerC, 
            Provider<PreferenceRepository> providerD, Provider<EncryptedRepository> providerE,
            Provider<UtilsMarker> utilsProvider, Provider<PaymentPreferenceModel> providerG, 
            Provider<Cache> providerH, Provider<AccountsListener> providerI,
            Provider<KeyValueStore> providerJ, Provider<ClusterRequest> providerK, 
            Provider<SchedulerSource> providerL, Provider<SettingsStore> providerM, Provider<RequestCodeResolver> providerN) {
        return new AccountsApiFactory(component, accountsService, providerC, providerD, providerE, utilsProvider, providerG, providerH, providerI, providerJ, providerK, providerL, providerM, providerN);
    }

    /**
     * Lets a caller that already holds all thirteen values build the repository without any
     * providers. checkNotNullFromProvides throws NullPointerException if the module returns null,
     * so this method never hands back a null repository.
     */
    public static AccountRepository provideAccountsApi(AppModule2 component, AccountsService accountsService,
            PermissionsRepository permissionsRepository, PreferenceRepository preferenceRepository,
            EncryptedRepository encryptedRepository, UtilsMarker utilsMarker,
            PaymentPreferenceModel paymentPreferenceModel, Cache cache, AccountsListener accountsListener,
            KeyValueStore keyValueStore, ClusterRequest clusterRequestCache, SchedulerSource schedulerSource,
            SettingsStore settingsStore, RequestCodeResolver requestCodeResolver) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideAccountsRepository(accountsService, permissionsRepository, preferenceRepository,
                encryptedRepository, utilsMarker, paymentPreferenceModel, cache, accountsListener, keyValueStore,
                clusterRequestCache, schedulerSource, settingsStore, requestCodeResolver));
    }

    @Override
    public AccountRepository get() {
        // Java evaluates these get() calls left to right. If one provider throws, the providers
        // after it are not consulted and the module is never reached.
        return provideAccountsApi(component, accountsService.get(), providerC.get(), providerD.get(),
                providerE.get(), utilsProvider.get(), providerG.get(), providerH.get(), providerI.get(),
                providerJ.get(), providerK.get(), providerL.get(), providerM.get(), providerN.get());
    }
}
