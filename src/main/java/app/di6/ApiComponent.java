/*
 * Builds the application's object graph by hand, in Dagger's generated style. A builder collects
 * modules, creates the optional ones itself and passes all of them to ApiComponentImpl. Its
 * initialize method assigns one Provider field per dependency, in dependency order, and wraps most
 * of them in DoubleCheck so each object is built lazily, at most once per component, on its first
 * get(). The ApplicationComponent getters either return one of these memoized objects or call a
 * module or factory method again on every call. A DelegateFactory closes the cycle between the
 * token refresh authenticator and the DravoTro repository.
 */
package app.di6;

import android.content.Context;
import android.os.Handler;

import au.com.valrevan.device.management.repository.DeviceManagementRepository;
import au.com.valrevan.encryption.OAuthKeyStore;
import au.com.valrevan.lottie.model.LottieHelper;
import au.com.valrevan.repository.profile.model.SearchAddressRepository;
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;
import au.com.valrevan.utils.ContextStringChecker;
import au.com.valrevan.utils.ResourceProvider;
import au.com.valrevan.utils.UtilsMarker;

import app.account2.AccountRepository;
import akamai.AkamaiInterceptor;
import app.analytics.FirebaseAnalyticsTracker;
import app.analytics.RemoteConfigManager;
import app.auth3.AccountsListener;
import app.auth3.AuthService;
import app.cache.Cache;
import app.cache.RawCache;
import app.cache.RequestCodeResolver;
import app.cards.CardDetailsSource;
import app.channel.NetworkActivityInterceptor;
import app.service.converter.ErrorV2Converter;
import app.service.converter.MfaErrorConverter;
import counter.CounterIncrementer;
import app.country.CountryLookup;
import app.crypto2.Encryptor;
import device.DeviceId;
import encrypted.storage.EncryptedRepository;
import app.environment2.EnvironmentProvider;
import app.environment.AppEnvironment;
import app.environment.AuthSessionManager;
import errors.ErrorResponseConverter;
import app.featureflag.UseSslProvider;
import logging.MfaLogger;
import app.marketplace.CatalogueSource;
import app.mock.RequestSelectorManager;
import navigation.LoginNavigator;
import app.network.AppRepositoryInterceptor;
import app.network.ClientIdInterceptor;
import app.network.SessionHeaderInterceptor;
import app.network.TokenRefreshAuthenticator;
import app.payment.PaymentPreferenceModel;
import app.payment.PaymentRepository;
import app.verification.PermissionsRepository;
import app.preference.PreferenceRepository;
import push.notification.PushRegistrationService;
import app.mfa.repository.OtpSource;
import app.routes.TargetRouteStore;
import app.provider.Serializer;
import app.payment2.ClusterRequest;
import app.payment2.KeyValueStore;
import app.payment2.PrimitiveConfigStore;
import app.payment2.SchedulerSource;
import app.payment2.SettingsStore;
import support.SupportNumberProvider;
import app.dravotro.DravoTroRepository;
import time.TimeSource;
import totp.TotpCounter;
import totp.TotpSource;
import analytics2.AnalyticsTracker;
import twofa.repository.TwoFaStatusChecker;
import app.widget.ActivityVisibilityTracker;

import com.valrevan.service.api.AemContentAPI;
import com.valrevan.service.api.ApigeeAPI;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.ChannelServicesV2API;
import com.valrevan.service.api.NewToBankAPI;
import com.valrevan.service.api.OAuthAPI;
import com.valrevan.service.api.OAuthErrorConverter;
import com.valrevan.service.api.ProductionApi;
import com.valrevan.service.api.TamAPI;
import com.valrevan.service.api.TamErrorConverter;
import com.valrevan.service.api.DravoTroApi;
import com.valrevan.service.api.account.AccountsService;
import com.valrevan.service.api.address.SearchAddressService;
import com.valrevan.service.api.authentication.AuthenticationService;
import com.valrevan.service.api.card.CardsService;
import com.valrevan.service.api.devicemanagement.DeviceManagementService;
import com.valrevan.service.api.gcm.NotificationService;
import com.valrevan.service.api.marketplace.MarketplaceService;
import com.valrevan.service.api.mfa.MfaService;
import com.valrevan.service.api.network.HttpStatusTracker;
import com.valrevan.service.api.payment.PaymentService;
import com.valrevan.service.api.payto.PayToService;
import com.valrevan.service.api.permission.PermissionsService;
import com.valrevan.service.api.ping.PingService;
import com.valrevan.service.api.preference.PreferenceService;
import com.valrevan.service.api.zaldelia.SeedService;
import com.valrevan.service.api.dravotro.DravoTroService;
import com.valrevan.service.api.twofa.TwoFaService;
import com.valrevan.service.api.user.UserService;
import com.valrevan.service.api.vrr.VariableRateReviewService;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import mfa.module.MfaModule;

import app.di4.AccountsServiceFactory;
import app.di4.AddressRepositoryFactory;
import app.di4.AnalyticsModule;
import app.di4.ApiModule;
import app.di4.ApigeeApiFactory;
import app.di4.AppModule2;
import app.di4.AuthenticationServiceFactory;
import app.di4.CacheStoreFactory;
import app.di4.CardsRepositoryFactory;
import app.di4.CardsServiceFactory;
import app.di4.ChannelServicesFactory;
import app.di4.ChannelServicesV2Factory;
import app.di4.ClientServiceFactory;
import app.di4.ConfigServiceFactory;
import app.di4.ContextServiceFactory;
import app.di4.ContextStringFactory;
import app.di4.CredentialStoreFactory;
import app.di4.DatabaseFactory;
import app.di4.DeviceManagementServiceFactory;
import app.di4.DeviceRepositoryFactory;
import app.di4.FeatureFlagFactory;
import app.di4.IntegerProviderFactory;
import app.di4.LocalStoreFactory;
import app.di4.MarketplaceServiceFactory;
import app.di4.ModuleDatabaseFactory;
import app.di4.NewToBankApiFactory;
import app.di4.NotificationServiceFactory;
import app.di4.OAuthApiFactory;
import app.di4.OAuthErrorConverterFactory;
import app.di4.PayToServiceFactory;
import app.di4.PaymentRepositoryFactory;
import app.di4.PermissionsServiceFactory;
import app.di4.PingServiceFactory;
import app.di4.PreferenceRepositoryFactory;
import app.di4.PreferenceServiceFactory;
import app.di4.PreferencesFactory;
import app.di4.ProductionApiFactory;
import app.di4.RepositoryFactory;
import app.di4.SearchAddressServiceFactory;
import app.di4.SecureStoreFactory;
import app.di4.SeedServiceFactory;
import app.di4.ServiceFactory;
import app.di4.SessionCacheFactory;
import app.di4.SessionFactory;
import app.di4.SessionStoreFactory;
import app.di4.SettingsFactory;
import app.di4.TamApiFactory;
import app.di4.TamDetailsFactory;
import app.di4.TamErrorConverterFactory;
import app.di4.DravoTroApiFactory;
import app.di4.DravoTroRepositoryFactory;
import app.di4.DravoTroServiceFactory;
import app.di4.TimeoutFactory;
import app.di4.TokenProviderFactory;
import app.di4.TwoFaFactory;
import app.di4.TwoFaServiceFactory;
import app.di4.UserAccountEnvironmentFactory;
import app.di4.UserServiceFactory;
import app.di4.UserSessionFactory;
import app.di4.VariableRateFactory;
import app.di4.VariableRateReviewFactory;

import app.providers.LottieModule;
import app.providers.ProviderModule;

import app.di4.AccountsApiFactory;
import app.di4.AemContentFactory;
import app.di4.AnalyticsTrackerFactory;
import app.di4.BaseUrlFactory;
import app.di4.CacheFactory;
import app.di4.ConfigFactory;
import app.di4.ConfigRepositoryFactory;
import app.di4.DbGatewayFactory;
import app.di4.DbRepositoryFactory;
import app.di4.DeviceDetailsFactory;
import app.di4.EncryptionRepositoryFactory;
import app.di4.ErrorConverterFactory;
import app.di4.EventLoggerFactory;
import app.di4.FeatureFlagFactory2;
import app.di4.FirebaseAnalyticsFactory;
import app.di4.MarketplaceRepositoryFactory;
import app.di4.ModuleAccessorFactory;
import app.di4.NetworkActivitiesInterceptorFactory;
import app.di4.NotificationRepositoryFactory;
import app.di4.PaymentMandateSourceFactory;
import app.di4.PingFactory;
import app.di4.RemoteConfigFactory;
import app.di4.RepositoryFactory2;
import app.di4.ServiceErrorHandlerV2Factory;
import app.di4.ServiceLocatorFactory;
import app.di4.StoreLazyFactory;
import app.di4.TotpSourceFactory;
import app.di4.ZaldeLiaFactory;
import app.di4.ZaldeLiaRepositoryFactory;
import io.reactivex.subjects.BehaviorSubject;
import com.valrevan.service.api.TamServiceErrorHandler;
import app.mfa.repository.MfaApi;
import app.mfa.repository.SeedProvider;
import app.mfa.repository.AuthenticatorLocationSource;
import app.mfa.repository.TutorialPopUpRepository;
import app.biometric.prompt.BiometricPromptCallback;
import app.error2.BusinessErrorHandler;
import app.token.TokenProvider;
import app.devicehealth.DeviceHealthProvider;
import app.useraccount.UserAccountRepository;
import properties.MfaStateListener;
import app.mfa4.MfaNotificationListeners;
import app.payto.mandate.PaymentMandateSource;
import eligibility.EligibilityRepository;
import app.errors.MacServiceErrorConverter2;
import di.module.SchedulerModule;

public final class ApiComponent {
    /**
     * The builder's constructor is private, so this is the only way to get one, and each call
     * returns a fresh builder with no modules set.
     */
    public static ApiComponentBuilder builder() {
        return new ApiComponentBuilder();
    }

    /**
     * Field names here follow a different scheme from the types they hold: appModule holds the
     * AnalyticsModule, sessionModule the app.di6 AppModule, cryptoModule the app.di4 AppModule,
     * dataModule the SessionModule, storageModule the ApiModule, platformModule the AppModule2 and
     * networkModule the ServiceFactory. build() passes them by position to ApiComponentImpl, whose
     * parameter names match the types instead.
     */
    public static final class ApiComponentBuilder {
        private AnalyticsModule appModule;
        private AppModule sessionModule;
        private app.di4.AppModule cryptoModule;
        private SessionModule dataModule;
        private ApiModule storageModule;
        private AppModule2 platformModule;
        private ServiceFactory networkModule;
        private SessionManagerModule serviceModule;
        private ProviderModule keystoreModule;
        /**
         * No setter exists for deviceModule or tokenModule, so build() always creates a new
         * MfaModule and a new LottieModule for them.
         */
        private MfaModule deviceModule;
        private SchedulerModule schedulerModule;
        private LottieModule tokenModule;

        /**
         * Every setter rejects null through Preconditions.checkNotNull, which throws
         * NullPointerException. Each setter replaces any module set before and returns the builder
         * for chaining, and setters may be called in any order before build().
         */
        public ApiComponentBuilder setAppModule(AnalyticsModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ApiComponentBuilder setDataModule(SessionModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public ApiComponentBuilder setSessionModule(AppModule sessionModule) {
            this.sessionModule = Preconditions.checkNotNull(sessionModule);
            return this;
        }

        /**
         * Takes the app.di4 AppModule, while setSessionModule takes the unqualified AppModule from
         * this package. The two are distinct types.
         */
        public ApiComponentBuilder setCryptoModule(app.di4.AppModule cryptoModule) {
            this.cryptoModule = Preconditions.checkNotNull(cryptoModule);
            return this;
        }

        public ApiComponentBuilder setStorageModule(ApiModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public ApiComponentBuilder setServiceModule(SessionManagerModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public ApiComponentBuilder setPlatformModule(AppModule2 platformModule) {
            this.platformModule = Preconditions.checkNotNull(platformModule);
            return this;
        }

        public ApiComponentBuilder setNetworkModule(ServiceFactory networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Four modules are mandatory: the AnalyticsModule, the app.di6 AppModule, the ApiModule
         * and the AppModule2. checkBuilderRequirement throws IllegalStateException naming the
         * class of a missing one, and every other module falls back to an instance built with its
         * no-argument constructor.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AnalyticsModule.class);
            Preconditions.checkBuilderRequirement(sessionModule, AppModule.class);
            // Defaults are written back into the builder's fields. Calling build() twice on one
            // builder therefore gives two components that share the same module objects, while
            // each component still gets its own DoubleCheck providers and so its own memoized
            // objects.
            if (cryptoModule == null) {
                cryptoModule = new app.di4.AppModule();
            }
            if (dataModule == null) {
                dataModule = new SessionModule();
            }
            Preconditions.checkBuilderRequirement(storageModule, ApiModule.class);
            Preconditions.checkBuilderRequirement(platformModule, AppModule2.class);
            if (networkModule == null) {
                networkModule = new ServiceFactory();
            }
            if (serviceModule == null) {
                serviceModule = new SessionManagerModule();
            }
            if (keystoreModule == null) {
                keystoreModule = new ProviderModule();
            }
            if (deviceModule == null) {
                deviceModule = new MfaModule();
            }
            if (schedulerModule == null) {
                schedulerModule = new SchedulerModule();
            }
            if (tokenModule == null) {
                tokenModule = new LottieModule();
            }
            return new ApiComponentImpl(appModule, sessionModule, cryptoModule, dataModule, storageModule, platformModule, networkModule, serviceModule, keystoreModule, deviceModule, schedulerModule, tokenModule);
        }

        public ApiComponentBuilder setKeystoreModule(ProviderModule keystoreModule) {
            this.keystoreModule = Preconditions.checkNotNull(keystoreModule);
            return this;
        }

        public ApiComponentBuilder setSchedulerModule(SchedulerModule schedulerModule) {
            this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
            return this;
        }

        private ApiComponentBuilder() {
        }
    }

    /**
     * cryptoModule, serviceModule and schedulerModule are not kept as fields. They live on only
     * inside the providers and lambdas that initialize builds from them.
     */
    private static final class ApiComponentImpl implements ApplicationComponent {
        private final ApiComponentImpl self = this;
        private final AnalyticsModule analyticsModule;
        private final AppModule appModule;
        private final SessionModule sessionModule;
        private final AppModule2 appModule2;
        private final ServiceFactory serviceFactory;
        private final ProviderModule providerModule;
        private final ApiModule apiModule;
        private final MfaModule mfaModule;
        private final LottieModule lottieModule;
        /**
         * Each Provider field is assigned once, in initialize, and never reassigned. A factory's
         * create call receives whatever a field holds at that moment, so a field still null there
         * would be captured as null.
         */
        private Provider<Context> contextProvider;
        private Provider<EnvironmentProvider> environmentProvider;
        private Provider<UserAccountRepository> userPreferences;
        private Provider<UserAccountEnvironment> userAccountEnvironmentProvider;
        private Provider<AppEnvironment> appEnvironment;
        private Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTracker;
        private Provider<AnalyticsTracker> analyticsTracker;
        private Provider<Serializer> serializer;
        private Provider<RemoteConfigManager> remoteConfigManager;
        private Provider<KeyValueStore> keyValueStore;
        private Provider<PrimitiveConfigStore> primitiveConfigStore;
        private Provider<DeviceId> deviceId;
        private Provider<Encryptor> encryptor;
        private Provider<EncryptedRepository> encryptedRepository;
        private Provider<SettingsStore> settingsStore;
        private Provider<UtilsMarker> utilsMarker;
        /**
         * Memoized, so the URL computed on first use stays fixed for the component's lifetime.
         * sessionHeaderInterceptor, appRepositoryInterceptor and pushRegistrationService all read
         * this one value.
         */
        private Provider<String> baseUrl;
        private Provider<Cache> cache;
        private Provider<Handler> handler;
        private Provider<AuthSessionManager> authSessionManager;
        private Provider<config.ConfigProvider> dataStore;
        private Provider<ContextStringChecker> contextStringChecker;
        /**
         * A second PrimitiveConfigStore provider, built from AppModule2. getMfaRepository()
         * exposes this one. The cryptoModule-built store above, which takes the context and user
         * account environment, is the one internal objects receive. The two are separate
         * instances.
         */
        private Provider<PrimitiveConfigStore> primaryRepository;
        private Provider<ResourceProvider> resourceProvider;
        private Provider<Scheduler> mainScheduler;
        private Provider<Scheduler> ioScheduler;
        private Provider<MfaLogger> mfaLogger;
        private Provider<SchedulerSource> schedulerSource;
        private Provider<Long> timeoutMillis;
        private Provider<Integer> retryCount;
        private Provider<String> contextString;
        private Provider<SessionHeaderInterceptor> sessionHeaderInterceptor;
        private Provider<RequestSelectorManager> requestSelectorManager;
        /**
         * One memoized BehaviorSubject is handed to all six error converters made in initialize. A
         * value pushed into it reaches each converter that observes it, and one that subscribes
         * later still receives the latest value.
         */
        private Provider<BehaviorSubject<Boolean>> featureFlagSubject;
        private Provider<MfaErrorConverter> mfaErrorConverter;
        private Provider<UseSslProvider> useSslProvider;
        private Provider<Boolean> enabledFlag;
        private Provider<NetworkActivityInterceptor> networkActivityInterceptor;
        private Provider<TargetRouteStore> targetRouteStore;
        private Provider<ClientIdInterceptor> clientIdInterceptor;
        private Provider<HttpStatusTracker> httpStatusTracker;
        private Provider<ChannelServicesAPI> channelServicesApi;
        /**
         * Holds the MacServiceErrorConverter2 that is passed to the Apigee API factory.
         */
        private Provider<MacServiceErrorConverter2> sessionFactory;
        private Provider<ApigeeAPI> apigeeApi;
        private Provider<UserService> userService;
        private Provider<TamErrorConverter> tamErrorConverter;
        private Provider<AkamaiInterceptor> akamaiInterceptor;
        private Provider<TamAPI> tamApi;
        private Provider<OAuthErrorConverter> oAuthErrorConverter;
        private Provider<OAuthAPI> oAuthApi;
        private Provider<TamServiceErrorHandler> genericErrorHandler;
        private Provider<AuthenticationService> authenticationService;
        private Provider<PreferenceService> preferenceService;
        private Provider<RawCache> rawCache;
        private Provider<ClusterRequest> clusterRequestCache;
        private Provider<PreferenceRepository> preferenceRepository;
        private Provider<TimeSource> timeSource;
        private Provider<TotpCounter> totpCounter;
        private Provider<TotpSource> totpSource;
        private Provider<OtpSource> otpSource;
        private Provider<AccountsListener> accountsListener;
        private Provider<RequestCodeResolver> requestCodeResolver;
        private Provider<AuthService> authService;
        private Provider<AccountsService> accountsService;
        private Provider<PermissionsService> permissionsService;
        private Provider<PermissionsRepository> permissionsRepository;
        private Provider<PaymentPreferenceModel> paymentPreferenceModel;
        private Provider<AccountRepository> accountRepository;
        private Provider<CardsService> cardsService;
        private Provider<CardDetailsSource> cardDetailsSource;
        private Provider<CountryLookup> countryLookup;
        private Provider<SupportNumberProvider> supportNumberProvider;
        private Provider<CounterIncrementer> counterIncrementer;
        private Provider<TwoFaService> twoFaService;
        private Provider<TwoFaStatusChecker> twoFaStatusChecker;
        private Provider<NotificationService> notificationService;
        private Provider<PushRegistrationService> pushRegistrationService;
        private Provider<MarketplaceService> marketplaceService;
        private Provider<CatalogueSource> catalogueSource;
        private Provider<DeviceManagementService> deviceManagementService;
        private Provider<OAuthKeyStore> oAuthKeyStore;
        private Provider<DeviceManagementRepository> deviceManagementRepository;
        private Provider<AppRepositoryInterceptor> appRepositoryInterceptor;
        private Provider<TokenRefreshAuthenticator> tokenRefreshAuthenticator;
        private Provider<DravoTroApi> dravoTroApi;
        private Provider<DravoTroService> dravoTroService;
        private Provider<DravoTroRepository> dravoTroRepository;
        private Provider<ErrorResponseConverter> errorResponseConverter;
        private Provider<NewToBankAPI> newToBankApi;
        private Provider<ProductionApi> productionApi;
        private Provider<ErrorV2Converter> errorV2Converter;
        private Provider<ChannelServicesV2API> channelServicesV2Api;
        private Provider<AemContentAPI> aemContentApi;
        private Provider<PaymentService> paymentService;
        private Provider<PaymentRepository> paymentRepository;

        /**
         * The modules are stored before initialize runs because the getters and helpers read these
         * fields. DoubleCheck and the lambdas in initialize delay construction until a first
         * get().
         */
        private ApiComponentImpl(AnalyticsModule analyticsModule, AppModule appModule, app.di4.AppModule cryptoModule, SessionModule dataModule, ApiModule storageModule, AppModule2 platformModule, ServiceFactory networkModule, SessionManagerModule serviceModule, ProviderModule keystoreModule, MfaModule deviceModule, SchedulerModule schedulerModule, LottieModule tokenModule) {
            this.analyticsModule = analyticsModule;
            this.appModule = appModule;
            this.sessionModule = dataModule;
            this.appModule2 = platformModule;
            this.serviceFactory = networkModule;
            this.providerModule = keystoreModule;
            this.apiModule = storageModule;
            this.mfaModule = deviceModule;
            this.lottieModule = tokenModule;
            initialize(analyticsModule, appModule, cryptoModule, dataModule, storageModule, platformModule, networkModule, serviceModule, keystoreModule, deviceModule, schedulerModule, tokenModule);
        }

        /**
         * Assignments follow dependency order: moving one below its first use would pass null into
         * the factory that reads it. DoubleCheck.provider builds at most once per component and
         * uses double-checked locking across threads. An unwrapped provider runs its factory again
         * for every consumer that asks.
         */
        private void initialize(AnalyticsModule analyticsModule, AppModule appModule, app.di4.AppModule cryptoModule, SessionModule dataModule, ApiModule storageModule, AppModule2 platformModule, ServiceFactory networkModule, SessionManagerModule serviceModule, ProviderModule keystoreModule, MfaModule deviceModule, SchedulerModule schedulerModule, LottieModule tokenModule) {
            // The memoized Context comes from the app.di6 AppModule. Many providers below take it,
            // so it is assigned first.
            contextProvider = DoubleCheck.provider(ContextProvider.create(appModule));
            environmentProvider = DoubleCheck.provider(RepositoryProvider.create(appModule, contextProvider));
            // Not memoized. getAuthProvider, getNetworkClient and getSearchRepository skip this
            // provider and call PreferencesFactory.providePreferences on appModule2 directly on
            // every call.
            userPreferences = PreferencesFactory.create(platformModule);
            userAccountEnvironmentProvider = DoubleCheck.provider(UserAccountEnvironmentFactory.create(platformModule, userPreferences));
            // Unscoped: each get() combines the memoized environment and user account environment
            // at that moment. getEnvironment does the same through SessionProvider.provideSession.
            appEnvironment = SessionProvider.create(appModule, environmentProvider, userAccountEnvironmentProvider);
            firebaseAnalyticsTracker = DoubleCheck.provider(FirebaseAnalyticsFactory.create(analyticsModule, contextProvider));
            // Memoized, so one tracker instance is passed to every service, converter and API
            // client in this component that takes one. Building it also builds the
            // firebaseAnalyticsTracker and reads appEnvironment.
            analyticsTracker = DoubleCheck.provider(AnalyticsTrackerFactory.create(analyticsModule, contextProvider, appEnvironment, firebaseAnalyticsTracker));
            // Unscoped. getJsonParser and getLottieHelper call LoggerProvider.provideLogger on the
            // same module directly instead of going through this provider.
            serializer = LoggerProvider.create(appModule);
            remoteConfigManager = DoubleCheck.provider(RemoteConfigFactory.create(analyticsModule, contextProvider, serializer));
            // The key-value store is built over remoteConfigManager. It is shared by
            // accountRepository, dravoTroRepository, getNetworkClient and getRemoteConfig.
            keyValueStore = DoubleCheck.provider(DbRepositoryFactory.create(analyticsModule, remoteConfigManager));
            // This store, from the app.di4 AppModule, is the one internal objects receive:
            // encryptor, encryptedRepository, authSessionManager, authService and
            // cardDetailsSource take it.
            primitiveConfigStore = DoubleCheck.provider(DatabaseFactory.create(cryptoModule, contextProvider, userAccountEnvironmentProvider));
            deviceId = DoubleCheck.provider(StorageProvider.create(appModule, contextProvider));
            // The encryptor needs deviceId and primitiveConfigStore, so both are assigned first.
            // encryptedRepository wraps the store with this encryptor, and settingsStore reads
            // through encryptedRepository, so the first request for settings pulls in that whole
            // chain as the factories ask for it.
            encryptor = DoubleCheck.provider(ContextServiceFactory.create(cryptoModule, deviceId, primitiveConfigStore, contextProvider));
            encryptedRepository = DoubleCheck.provider(ClientServiceFactory.create(cryptoModule, primitiveConfigStore, encryptor, serializer));
            settingsStore = DoubleCheck.provider(DbGatewayFactory.create(analyticsModule, encryptedRepository, remoteConfigManager));
            utilsMarker = DoubleCheck.provider(NavigatorProvider.create(appModule));
            baseUrl = DoubleCheck.provider(BaseUrlProvider.create(appModule, contextProvider));
            cache = DoubleCheck.provider(CacheFactory.create(cryptoModule, serializer));
            handler = DoubleCheck.provider(HandlerProvider.create(appModule));
            // The memoized session manager combines the config store, cache, encryptor, encrypted
            // repository, handler and settings store. It is read by the session header
            // interceptor, the HTTP status tracker, authService, cardDetailsSource,
            // deviceManagementRepository, the refresh authenticator, getSessionManager and
            // getSessionStore.
            authSessionManager = DoubleCheck.provider(SessionServiceProvider.create(serviceModule, primitiveConfigStore, cache, encryptor, encryptedRepository, handler, settingsStore));
            dataStore = DoubleCheck.provider(ConfigProvider.create(appModule));
            contextStringChecker = DoubleCheck.provider(PreferencesProvider.create(appModule));
            primaryRepository = DoubleCheck.provider(RepositoryFactory2.create(platformModule));
            resourceProvider = DoubleCheck.provider(UtilsProvider.create(appModule, contextProvider));
            // These method references and the lambda capture schedulerModule itself. DoubleCheck
            // calls each module method at most once, on the first get().
            mainScheduler = DoubleCheck.provider(schedulerModule::provideMainScheduler);
            ioScheduler = DoubleCheck.provider(schedulerModule::provideIoScheduler);
            mfaLogger = DoubleCheck.provider(schedulerModule::provideHelper);
            // The lambda reads ioScheduler only when schedulerSource is first requested. Because
            // both are memoized, the request scheduler wraps the same IO scheduler that
            // getIoScheduler returns.
            schedulerSource = DoubleCheck.provider(() -> schedulerModule.provideRequestScheduler(ioScheduler.get()));
            // Timeout and retry count are unscoped boxed values from the ApiModule, read by each
            // API client when that client is built.
            timeoutMillis = TimeoutFactory.create(storageModule);
            retryCount = IntegerProviderFactory.create(storageModule);
            contextString = DoubleCheck.provider(ContextStringFactory.create(storageModule, contextProvider));
            // Unscoped, so nothing here makes the API clients share one interceptor. Each memoized
            // client keeps whatever it got when it was built.
            sessionHeaderInterceptor = SettingsFactory.create(storageModule, authSessionManager, baseUrl, contextString);
            requestSelectorManager = DoubleCheck.provider(AnalyticsProvider.create(appModule));
            featureFlagSubject = DoubleCheck.provider(FeatureFlagFactory.create(storageModule));
            // Not wrapped in DoubleCheck, so the clients using this converter do not share one
            // instance through this component.
            mfaErrorConverter = CacheStoreFactory.create(storageModule, serializer, featureFlagSubject, analyticsTracker);
            // SSL use is decided through the AppModule2 from settingsStore and is passed to every
            // API client built below.
            useSslProvider = SessionCacheFactory.create(platformModule, settingsStore);
            enabledFlag = FeatureFlagFactory2.create(storageModule);
            networkActivityInterceptor = DoubleCheck.provider(NetworkActivitiesInterceptorFactory.create(storageModule, analyticsTracker, contextProvider));
            targetRouteStore = DoubleCheck.provider(SessionStoreFactory.create(storageModule));
            // Memoized, and built over targetRouteStore, which must be assigned first. One
            // instance is shared by every client that takes it.
            clientIdInterceptor = DoubleCheck.provider(TokenProviderFactory.create(storageModule, contextProvider, appEnvironment, targetRouteStore));
            // Unscoped and backed by authSessionManager. The clients that take it each get it when
            // they are first built.
            httpStatusTracker = HttpStatusTrackerProvider.create(appModule, authSessionManager);
            // The HTTP API clients are memoized, so each one is built once per component, with its
            // interceptors and converter fixed at that point. Each client takes a specific
            // converter. Channel services, the production API and the 3FA API use
            // mfaErrorConverter. Apigee uses the MacServiceErrorConverter2. TAM and OAuth use their own
            // converters, New To Bank uses errorResponseConverter and Channel Services V2 uses
            // errorV2Converter.
            channelServicesApi = DoubleCheck.provider(ChannelServicesFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, mfaErrorConverter, useSslProvider, enabledFlag, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, analyticsTracker, mainScheduler));
            sessionFactory = SessionFactory.create(storageModule, serializer, featureFlagSubject, analyticsTracker);
            apigeeApi = DoubleCheck.provider(ApigeeApiFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, sessionFactory, useSslProvider, enabledFlag, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, analyticsTracker, mainScheduler));
            // The only service built on both channelServicesApi and apigeeApi, and the only
            // consumer of apigeeApi in this component.
            userService = UserServiceFactory.create(networkModule, channelServicesApi, apigeeApi, analyticsTracker);
            tamErrorConverter = TamErrorConverterFactory.create(storageModule, serializer, featureFlagSubject, analyticsTracker);
            // akamaiInterceptor is memoized and reads settingsStore. Only tamApi and oAuthApi take
            // it.
            akamaiInterceptor = DoubleCheck.provider(LocalStoreFactory.create(storageModule, contextProvider, analyticsTracker, settingsStore));
            // Apart from aemContentApi, this is the only client built without
            // sessionHeaderInterceptor and httpStatusTracker.
            tamApi = DoubleCheck.provider(TamApiFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, serializer, requestSelectorManager, tamErrorConverter, useSslProvider, enabledFlag, networkActivityInterceptor, analyticsTracker, mainScheduler, akamaiInterceptor, clientIdInterceptor));
            oAuthErrorConverter = OAuthErrorConverterFactory.create(storageModule, serializer, featureFlagSubject, analyticsTracker);
            oAuthApi = DoubleCheck.provider(OAuthApiFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, oAuthErrorConverter, useSslProvider, enabledFlag, networkActivityInterceptor, analyticsTracker, mainScheduler, akamaiInterceptor, clientIdInterceptor, httpStatusTracker));
            // The lambda calls provideAppErrorHandler with the current Context on every get().
            // Only authenticationService takes this provider.
            genericErrorHandler = () -> keystoreModule.provideAppErrorHandler(contextProvider.get());
            // Joins the TAM, channel services and OAuth clients into one service, along with
            // deviceId, settings and the error handler.
            authenticationService = AuthenticationServiceFactory.create(networkModule, appEnvironment, deviceId, analyticsTracker, tamApi, channelServicesApi, oAuthApi, genericErrorHandler, contextProvider, settingsStore);
            preferenceService = PreferenceServiceFactory.create(networkModule, channelServicesApi, analyticsTracker);
            rawCache = DoubleCheck.provider(ConfigServiceFactory.create(cryptoModule, cache, encryptedRepository));
            clusterRequestCache = DoubleCheck.provider(ModuleDatabaseFactory.create(platformModule));
            // The memoized preference repository combines the preference service, rawCache,
            // scheduler and cluster cache. authService and accountRepository share it.
            preferenceRepository = DoubleCheck.provider(PreferenceRepositoryFactory.create(platformModule, preferenceService, rawCache, schedulerSource, clusterRequestCache));
            timeSource = ConfigFactory.create(platformModule);
            // totpCounter and totpSource are memoized. otpSource below and getApiClient both reuse
            // them, so every OTP source in the component shares one counter and one totp source.
            totpCounter = DoubleCheck.provider(CredentialStoreFactory.create(platformModule));
            totpSource = DoubleCheck.provider(TotpSourceFactory.create(platformModule, timeSource));
            // Unscoped: only authService takes this provider. getApiClient builds its own
            // OtpSource instead.
            otpSource = ZaldeLiaRepositoryFactory.create(platformModule, timeSource, totpCounter, schedulerSource, totpSource);
            // Unscoped listener from the AnalyticsModule. authService and accountRepository each
            // request it.
            accountsListener = DeviceDetailsFactory.create(analyticsModule);
            requestCodeResolver = DoubleCheck.provider(ConfigRepositoryFactory.create(platformModule));
            // Every dependency listed here is assigned above. Because otpSource and
            // accountsListener are unscoped, nothing in this component makes authService share
            // them with getApiClient or accountRepository.
            authService = DoubleCheck.provider(UserSessionFactory.create(platformModule, contextProvider, serializer, ioScheduler, userService, authenticationService, preferenceRepository, analyticsTracker, primitiveConfigStore, otpSource, encryptedRepository, cache, authSessionManager, schedulerSource, accountsListener, environmentProvider, settingsStore, userAccountEnvironmentProvider, clusterRequestCache, utilsMarker, requestCodeResolver));
            accountsService = AccountsServiceFactory.create(networkModule, channelServicesApi, analyticsTracker);
            permissionsService = PermissionsServiceFactory.create(networkModule, channelServicesApi, analyticsTracker);
            permissionsRepository = DoubleCheck.provider(TamDetailsFactory.create(platformModule, permissionsService, schedulerSource, encryptedRepository, settingsStore));
            paymentPreferenceModel = DoubleCheck.provider(RepositoryFactory.create(platformModule, encryptedRepository));
            // Memoized account repository shared by cardDetailsSource, catalogueSource,
            // getFeatureDetails and every repository built by getNetworkClient.
            accountRepository = DoubleCheck.provider(AccountsApiFactory.create(platformModule, accountsService, permissionsRepository, preferenceRepository, encryptedRepository, utilsMarker, paymentPreferenceModel, cache, accountsListener, keyValueStore, clusterRequestCache, schedulerSource, settingsStore, requestCodeResolver));
            cardsService = CardsServiceFactory.create(networkModule, channelServicesApi, analyticsTracker, settingsStore);
            cardDetailsSource = DoubleCheck.provider(CardsRepositoryFactory.create(platformModule, cardsService, accountRepository, schedulerSource, authSessionManager, primitiveConfigStore, cache, requestCodeResolver));
            // Unscoped country lookup used only by supportNumberProvider.
            countryLookup = ApiServiceProvider.create(appModule, contextProvider, analyticsTracker);
            supportNumberProvider = DoubleCheck.provider(SecureStoreFactory.create(platformModule, contextProvider, countryLookup, userPreferences, schedulerSource));
            counterIncrementer = DoubleCheck.provider(EncryptionRepositoryFactory.create(platformModule, encryptedRepository, ioScheduler));
            twoFaService = TwoFaServiceFactory.create(networkModule, channelServicesApi, analyticsTracker);
            twoFaStatusChecker = DoubleCheck.provider(TwoFaFactory.create(platformModule, twoFaService, schedulerSource, cache, deviceId, analyticsTracker, requestCodeResolver));
            notificationService = NotificationServiceFactory.create(networkModule, channelServicesApi, analyticsTracker);
            // Memoized, built from the notification service with the fixed baseUrl, deviceId,
            // encrypted repository and both user preference providers.
            pushRegistrationService = DoubleCheck.provider(NotificationRepositoryFactory.create(platformModule, notificationService, schedulerSource, appEnvironment, baseUrl, deviceId, encryptedRepository, userPreferences, userAccountEnvironmentProvider));
            marketplaceService = MarketplaceServiceFactory.create(networkModule, channelServicesApi, analyticsTracker);
            // Depends on authService, so the first request for the catalogue also builds the
            // authService graph if it does not exist yet.
            catalogueSource = DoubleCheck.provider(MarketplaceRepositoryFactory.create(platformModule, marketplaceService, accountRepository, authService, encryptedRepository, schedulerSource, cache, requestCodeResolver, clusterRequestCache));
            // Built on both channelServicesApi and oAuthApi.
            deviceManagementService = DeviceManagementServiceFactory.create(networkModule, channelServicesApi, oAuthApi, analyticsTracker);
            oAuthKeyStore = DoubleCheck.provider(KeyStoreProvider.create(appModule));
            deviceManagementRepository = DoubleCheck.provider(DeviceRepositoryFactory.create(platformModule, deviceManagementService, schedulerSource, analyticsTracker, serializer, deviceId, timeSource, authSessionManager, oAuthKeyStore, contextProvider));
            // Unscoped, built from the memoized baseUrl, and taken only by dravoTroApi.
            appRepositoryInterceptor = BaseUrlFactory.create(storageModule, baseUrl);
            // The authenticator needs the 3FA repository, which itself depends on the 3FA API that uses the authenticator.
            tokenRefreshAuthenticator = new DelegateFactory<>();
            // Takes the DelegateFactory before it has a delegate. Calling get() on a
            // DelegateFactory before setDelegate throws IllegalStateException, so nothing may
            // request the authenticator until the setDelegate call below has run.
            dravoTroApi = DoubleCheck.provider(DravoTroApiFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, appRepositoryInterceptor, serializer, requestSelectorManager, mfaErrorConverter, useSslProvider, enabledFlag, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, tokenRefreshAuthenticator, analyticsTracker, mainScheduler));
            // Unscoped service over dravoTroApi. dravoTroService() builds the same kind of service
            // through serviceFactory, which is this same networkModule object.
            dravoTroService = DravoTroServiceFactory.create(networkModule, dravoTroApi, deviceId, analyticsTracker);
            dravoTroRepository = DravoTroRepositoryFactory.create(platformModule, dravoTroService, authService, ioScheduler, keyValueStore);
            // Must run after dravoTroRepository is assigned. A DelegateFactory accepts only one
            // setDelegate, and a second call throws IllegalStateException. The delegate is
            // memoized, so every user of the authenticator shares one instance. The unscoped
            // repository handed to it is created once, when that instance is first built.
            DelegateFactory.setDelegate(tokenRefreshAuthenticator, DoubleCheck.provider(StoreLazyFactory.create(storageModule, authSessionManager, dravoTroRepository)));
            // errorResponseConverter and errorV2Converter are unscoped and built from the same
            // four inputs as the other converters. Only newToBankApi and channelServicesV2Api take
            // them.
            errorResponseConverter = ErrorConverterFactory.create(storageModule, serializer, featureFlagSubject, analyticsTracker);
            newToBankApi = DoubleCheck.provider(NewToBankApiFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, errorResponseConverter, useSslProvider, enabledFlag, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, analyticsTracker, mainScheduler));
            productionApi = DoubleCheck.provider(ProductionApiFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, mfaErrorConverter, useSslProvider, enabledFlag, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, analyticsTracker, mainScheduler));
            errorV2Converter = ServiceErrorHandlerV2Factory.create(storageModule, serializer, featureFlagSubject, analyticsTracker);
            // The V2 client is used by payToService and variableRateReviewService, both built per
            // call.
            channelServicesV2Api = DoubleCheck.provider(ChannelServicesV2Factory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, sessionHeaderInterceptor, serializer, requestSelectorManager, errorV2Converter, useSslProvider, enabledFlag, networkActivityInterceptor, clientIdInterceptor, httpStatusTracker, analyticsTracker, mainScheduler));
            // The only client here built without an error converter, session header, network
            // activity, client id or status tracking. Only variableRateReviewRepository reads it.
            aemContentApi = DoubleCheck.provider(AemContentFactory.create(storageModule, contextProvider, appEnvironment, timeoutMillis, retryCount, serializer, requestSelectorManager, useSslProvider, enabledFlag, analyticsTracker, mainScheduler));
            // The lambda reads channelServicesApi and analyticsTracker when it runs, not when it
            // is created. deviceModule is the same object as the mfaModule field, so this matches
            // paymentService(). Only paymentRepository takes this provider.
            paymentService = () -> deviceModule.providePaymentService(channelServicesApi.get(), analyticsTracker.get());
            paymentRepository = DoubleCheck.provider(PaymentRepositoryFactory.create(platformModule, paymentService, timeSource, cache, schedulerSource, analyticsTracker));
        }

        /**
         * Built again on every call, with a fresh payToService and paymentService rather than the
         * paymentService provider. Only getNetworkClient calls it.
         */
        private PaymentMandateSource payToRepository() {
            return PaymentMandateSourceFactory.providePaymentMandateSource(appModule2, encryptedRepository.get(), payToService(), paymentService(), clusterRequestCache.get(), schedulerSource.get(), cache.get(), requestCodeResolver.get());
        }

        private PayToService payToService() {
            // The V2 client is memoized, so every PayTo service built here shares it.
            return PayToServiceFactory.provideService(serviceFactory, channelServicesV2Api.get(), analyticsTracker.get());
        }

        private PingService pingService() {
            // A fresh ping service on every call over the shared channel services client. Only
            // getNavigationHelper calls it.
            return PingServiceFactory.providePingService(serviceFactory, channelServicesApi.get(), analyticsTracker.get());
        }

        private SearchAddressService searchAddressService() {
            // Arguments go tracker first, then client, unlike the ping and PayTo helpers.
            return SearchAddressServiceFactory.provideSearchAddressService(serviceFactory, analyticsTracker.get(), channelServicesApi.get());
        }

        private EligibilityRepository variableRateReviewRepository() {
            // Each call builds a new repository with its own review service, over the shared AEM
            // content client and caches.
            return VariableRateReviewFactory.create(appModule2, variableRateReviewService(), aemContentApi.get(), clusterRequestCache.get(), schedulerSource.get(), cache.get(), requestCodeResolver.get());
        }

        private VariableRateReviewService variableRateReviewService() {
            return VariableRateFactory.createVariableRateReviewService(serviceFactory, channelServicesV2Api.get(), analyticsTracker.get());
        }

        @Override
        public ResourceProvider getEncryptionUtils() {
            return resourceProvider.get();
        }

        @Override
        public CardDetailsSource getTaskRunner() {
            return cardDetailsSource.get();
        }

        @Override
        public TwoFaStatusChecker getSecureStorage() {
            return twoFaStatusChecker.get();
        }

        @Override
        public PushRegistrationService getPushNotificationProvider() {
            return pushRegistrationService.get();
        }

        /**
         * Not memoized: each call builds a new MfaRepository, along with a new MfaService,
         * OtpSource, PayToRepository, VariableRateReviewRepository, UserAccountRepository and
         * TimeSource. Only arguments taken from memoized providers are shared.
         */
        @Override
        public MfaApi getNetworkClient() {
            // getApiClient and payToRepository run inside this expression, so each MFA repository
            // receives its own new OtpSource and PayTo repository.
            return mfaModule.provideMfaController(mfaService(), schedulerSource.get(), cache.get(), clusterRequestCache.get(), getApiClient(), PreferencesFactory.providePreferences(appModule2), accountRepository.get(), payToRepository(), variableRateReviewRepository(), paymentRepository.get(),
                    ConfigFactory.provideConfig(appModule2), keyValueStore.get(), contextProvider.get(), analyticsTracker.get());
        }

        @Override
        public SeedProvider getSearchRepository() {
            // Each call builds a new seed repository with a fresh preferences object and seed
            // service, over the memoized scheduler, deviceId and user account environment.
            return ZaldeLiaFactory.provideSeedRepository(appModule2, PreferencesFactory.providePreferences(appModule2), schedulerSource.get(), seedService(), deviceId.get(), userAccountEnvironmentProvider.get());
        }

        @Override
        public AccountRepository getFeatureDetails() {
            // Returns the memoized AccountRepository shared with the card and catalogue sources.
            return accountRepository.get();
        }

        @Override
        public BiometricPromptCallback getIconProvider() {
            // Calls ServiceProvider2.create on every call. Nothing here caches the callback.
            return ServiceProvider2.create(appModule);
        }

        @Override
        public Serializer getJsonParser() {
            // Calls the module directly, the same way the serializer provider does. Nothing here
            // caches the result.
            return LoggerProvider.provideLogger(appModule);
        }

        @Override
        public DeviceManagementRepository getDeviceRepository() {
            return deviceManagementRepository.get();
        }

        @Override
        public MfaLogger getEventBus() {
            // Returns the memoized logger, which schedulerModule builds at most once.
            return mfaLogger.get();
        }

        @Override
        public BusinessErrorHandler getCryptoProvider() {
            // Calls provideBusinessErrorHandler with the current Context on every call.
            return providerModule.provideBusinessErrorHandler(contextProvider.get());
        }

        @Override
        public ContextStringChecker getResourceUtils() {
            return contextStringChecker.get();
        }

        @Override
        public TokenProvider getSecureTokenStore() {
            // Each call asks appModule2 for a new token provider over the memoized cache,
            // scheduler and settings.
            return appModule2.provideRsaHeaderProvider(cache.get(), schedulerSource.get(), settingsStore.get());
        }

        @Override
        public CatalogueSource getCatalogueSource() {
            return catalogueSource.get();
        }

        public MfaService mfaService() {
            // Each call builds a service over the three memoized clients, channel services, new to
            // bank and production, so the services share those clients.
            return mfaModule.provideMfaService(channelServicesApi.get(), newToBankApi.get(), productionApi.get(), analyticsTracker.get(), settingsStore.get());
        }

        public PaymentService paymentService() {
            // Uses the same MfaModule as the paymentService provider field. Only payToRepository
            // calls this method.
            return mfaModule.providePaymentService(channelServicesApi.get(), analyticsTracker.get());
        }

        public SeedService seedService() {
            // Only getSearchRepository calls this method, once per call.
            return SeedServiceFactory.provideSeedService(serviceFactory, channelServicesApi.get(), analyticsTracker.get());
        }

        public DravoTroService dravoTroService() {
            // Only getKeyStore calls this method, so each repository it returns gets its own
            // service over the shared dravoTroApi.
            return DravoTroServiceFactory.provideDravoTroService(serviceFactory, dravoTroApi.get(), deviceId.get(), analyticsTracker.get());
        }

        @Override
        public DeviceHealthProvider getDeviceHealthProvider() {
            // Calls the AppModule2 on every call. Nothing here caches the result.
            return ModuleAccessorFactory.provideDeviceHealthRepository(appModule2);
        }

        @Override
        public CounterIncrementer getSessionLogger() {
            return counterIncrementer.get();
        }

        @Override
        public DeviceId getAppEnvironment() {
            // Returns the memoized DeviceId, the same instance the encryptor, authentication
            // service and repositories use.
            return deviceId.get();
        }

        @Override
        public UserAccountRepository getAuthProvider() {
            // Calls PreferencesFactory.providePreferences directly on every call instead of the
            // userPreferences provider.
            return PreferencesFactory.providePreferences(appModule2);
        }

        @Override
        public Scheduler getIoScheduler() {
            return ioScheduler.get();
        }

        @Override
        public OtpSource getApiClient() {
            // Each call builds a new OtpSource over the shared totpCounter and totpSource. Its
            // TimeSource comes from ConfigFactory.provideConfig rather than the timeSource
            // provider.
            return ZaldeLiaRepositoryFactory.provideZaldeLiaRepository(appModule2, ConfigFactory.provideConfig(appModule2), totpCounter.get(), schedulerSource.get(), totpSource.get());
        }

        @Override
        public LottieHelper getLottieHelper() {
            // Each call builds a new helper with a logger fetched again from the module and the
            // shared tracker.
            return lottieModule.provideLottieHelper(LoggerProvider.provideLogger(appModule), analyticsTracker.get());
        }

        @Override
        public Context getContext() {
            return contextProvider.get();
        }

        @Override
        public AnalyticsTracker getAnalytics() {
            return analyticsTracker.get();
        }

        @Override
        public AppEnvironment getEnvironment() {
            // Combines the memoized environment and user account environment again on every call.
            return SessionProvider.provideSession(appModule, environmentProvider.get(), userAccountEnvironmentProvider.get());
        }

        @Override
        public TutorialPopUpRepository getTutorialPopUpRepository() {
            return ServiceLocatorFactory.create(appModule2);
        }

        @Override
        public PrimitiveConfigStore getMfaRepository() {
            return primaryRepository.get();
        }

        @Override
        public LoginNavigator getSessionStore() {
            // sessionModule holds the builder's dataModule. The navigator is built again on every
            // call around the shared session manager.
            return LoginNavigatorProvider.provide(sessionModule, authSessionManager.get());
        }

        @Override
        public config.ConfigProvider getDataStore() {
            return dataStore.get();
        }

        @Override
        public MfaStateListener getPersistenceHelper() {
            // Each call builds a new event logger over the memoized firebaseAnalyticsTracker.
            return EventLoggerFactory.provideEventLogger(analyticsModule, firebaseAnalyticsTracker.get());
        }

        @Override
        public DravoTroRepository getKeyStore() {
            // Builds a new DravoTroRepository on every call, separate from the one held by the
            // refresh authenticator.
            return DravoTroRepositoryFactory.provideDravoTroRepository(appModule2, dravoTroService(), authService.get(), ioScheduler.get(), keyValueStore.get());
        }

        @Override
        public TimeSource getFlagService() {
            // Calls ConfigFactory.provideConfig on every call, separate from the timeSource
            // provider.
            return ConfigFactory.provideConfig(appModule2);
        }

        @Override
        public SupportNumberProvider getViewFactory() {
            // Returns the memoized SupportNumberProvider.
            return supportNumberProvider.get();
        }

        @Override
        public ActivityVisibilityTracker getActivityLifecycleHandler() {
            // Goes through the same static provide method as the factory class. A null result from
            // the module throws NullPointerException.
            return ActivityVisibilityTrackerProvider.provide(appModule);
        }

        @Override
        public KeyValueStore getRemoteConfig() {
            // Returns the memoized KeyValueStore.
            return keyValueStore.get();
        }

        @Override
        public AuthSessionManager getSessionManager() {
            // Returns the memoized AuthSessionManager, building its storage and encryption chain
            // on the first call.
            return authSessionManager.get();
        }

        @Override
        public SettingsStore getFeatureFlagManager() {
            // Returns the memoized SettingsStore.
            return settingsStore.get();
        }

        @Override
        public AuthService getAccountRepository() {
            // Returns the memoized AuthService, building its whole dependency graph on the first
            // call.
            return authService.get();
        }

        @Override
        public Scheduler getUiScheduler() {
            // The memoized main scheduler, the same instance handed to every API client built in
            // initialize.
            return mainScheduler.get();
        }

        @Override
        public MfaNotificationListeners getMfaEventHandler() {
            // Calls ServiceProvider.create on every call. Nothing here caches the listeners.
            return ServiceProvider.create(appModule);
        }

        @Override
        public AuthenticatorLocationSource getNavigationHelper() {
            // Each call builds a new source with its own ping service.
            return PingFactory.create(appModule2, pingService(), schedulerSource.get());
        }

        @Override
        public SearchAddressRepository getAddressRepository() {
            // Each call builds a new repository with its own search address service.
            return AddressRepositoryFactory.provideSearchAddressRepository(appModule2, searchAddressService(), schedulerSource.get());
        }
    }
}
