package app.di5;

import android.content.Context;
import android.os.Handler;

import app.accounts.sync.AccountSyncer;
import app.analytics.FirebaseAnalyticsTracker;
import animation.LottieViewInjector;
import app.di4.AccountSyncerFactory;
import app.di4.AnalyticsModule;
import app.di4.AnalyticsTrackerFactory;
import app.di4.AppModule;
import app.di4.CacheFactory;
import app.di4.CacheStorageFactory;
import app.di4.EncryptorFactory;
import app.di4.KeyValueStoreFactory;
import app.di4.PrimitiveConfigStoreFactory;
import app.di4.RequestInterceptorFactory;
import app.di4.SettingsStoreFactory;
import app.di4.TimeSourceFactory;
import app.di6.AppStringFactory;
import app.di6.BiometricPromptCallbackFactory;
import app.di6.ContextFactory;
import app.di6.ContextStringCheckerFactory;
import app.di6.CoreModule;
import app.di6.DeviceHealthProviderFactory;
import app.di6.DeviceIdFactory;
import app.di6.EnvironmentProviderFactory;
import app.di6.HandlerFactory;
import app.di6.LoginNavigatorFactory;
import app.di6.MessagingConfigFactory;
import app.di6.NetworkConfigFactory;
import app.di6.NotificationHelperFactory;
import app.di6.OAuthKeyStoreFactory;
import app.di6.PromptModule;
import app.di6.RequestSelectorManagerFactory;
import app.di6.SerializerFactory;
import app.di6.SupportNumberProviderFactory;
import app.di6.UserAccountRepositoryFactory;
import app.mfa4.MfaNotifier;
import app.mfa4.MfaServiceInjector;
import app.providers.LottieHelperFactory;
import app.providers.LottieModule;
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorFeatureFlagPickerActivity;
import au.com.valrevan.authenticator.notification.AuthenticatorFirebaseMessagingService;
import au.com.valrevan.encryption.OAuthKeyStore;
import au.com.valrevan.lottie.model.LottieHelper;
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;
import au.com.valrevan.utils.ContextStringChecker;
import au.com.valrevan.worker.RootDetectionWorker;
import app.auth3.AuthService;
import base.BaseActivityInjector;
import app.biometric.prompt.BiometricPromptCallback;
import app.cache.Cache;
import cache.CacheStorage;
import codes.CodeConfig;
import codes.CodeGenerator;
import app.analytics.RemoteConfigManager;
import connectivity.Connection;
import app.country.CountryLookup;
import app.crypto2.Encryptor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.injection2.AuthenticatorDebugFragment;
import device.DeviceId;
import di.module.DispatcherFactory;
import di.module.DispatcherModule;
import di.module.IoSchedulerFactory;
import di.module.MainSchedulerFactory;
import di.module.SchedulerModule;
import di.module.SchedulerSourceFactory;
import dispatch.Dispatcher;
import app.environment.AppEnvironment;
import app.environment2.EnvironmentProvider;
import flags.FeatureFlagPickerInjector;
import app.devicehealth.DeviceHealthProvider;
import interceptor.RequestInterceptor;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import mfa.MfaHandler;
import app.mock.RequestSelectorManager;
import navigation.LoginNavigator;
import network.NetworkConfig;
import notification.NotificationHelper;
import app.mfa.repository.OtpSource;
import screen.StatusFragment;
import screen.StatusFragmentInjector;
import app.provider.Serializer;
import app.useraccount.UserAccountRepository;
import session.UserSessionManager;
import status.StatusProvider;
import app.payment2.KeyValueStore;
import app.payment2.PrimitiveConfigStore;
import app.payment2.SchedulerSource;
import app.payment2.SettingsStore;
import support.SupportNumberProvider;
import time.TimeSource;
import totp.TotpCounter;
import totp.TotpSource;
import analytics2.AnalyticsTracker;
import app.mfa.repository.TutorialPopUpRepository;
import app.view.ActivityInjector;
import worker.RootDetectionWorkerInjector;

/**
 * Dagger component implementation.
 */
public final class DaggerAppComponent {

    /**
     * The only way to obtain a builder, since the builder's constructor is private.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Builder for {@link AppComponent}. Required modules must be supplied; the
     * others are created with their default constructors when missing.
     */
    public static final class AppComponentBuilder {
        /**
         * Each module field stays null until its setter runs; build() then either rejects the null
         * or replaces it with a default instance.
         */
        private AppModule appModule;
        private CoreModule coreModule;
        private PromptModule promptModule;
        private AnalyticsModule analyticsModule;
        private SessionModule sessionModule;
        private UserSessionModule userSessionModule;
        private PlatformModule platformModule;
        private SchedulerModule schedulerModule;
        private DispatcherModule dispatcherModule;
        /**
         * This builder has no setter for this module, so build() always creates a new
         * LottieModule.
         */
        private LottieModule lottieModule;

        /** Supply an explicit module instance. */
        public AppComponentBuilder appModule(AppModule module) {
            // A null module is rejected here with a NullPointerException, at the call itself
            // rather than later in build().
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder promptModule(PromptModule module) {
            this.promptModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder coreModule(CoreModule module) {
            this.coreModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder sessionModule(SessionModule module) {
            this.sessionModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder userSessionModule(UserSessionModule module) {
            this.userSessionModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder analyticsModule(AnalyticsModule module) {
            this.analyticsModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Build the component, defaulting the optional modules. */
        public AppComponent build() {
            // AppModule, CoreModule and SessionModule have no defaults; if one is missing, build()
            // throws IllegalStateException naming that class, checking AppModule first.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            // A default is stored back into the builder field, so a later build() on this builder
            // reuses the same default instance.
            if (promptModule == null) {
                this.promptModule = new PromptModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            Preconditions.checkBuilderRequirement(sessionModule, SessionModule.class);
            if (userSessionModule == null) {
                this.userSessionModule = new UserSessionModule();
            }
            if (platformModule == null) {
                this.platformModule = new PlatformModule();
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (dispatcherModule == null) {
                this.dispatcherModule = new DispatcherModule();
            }
            if (lottieModule == null) {
                this.lottieModule = new LottieModule();
            }
            // Each build() makes a new component with its own scoped providers, so singletons are
            // never shared between two components even when they share module instances.
            return new AppComponentImpl(
                    appModule,
                    coreModule,
                    promptModule,
                    analyticsModule,
                    sessionModule,
                    userSessionModule,
                    platformModule,
                    schedulerModule,
                    dispatcherModule,
                    lottieModule);
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder dispatcherModule(DispatcherModule module) {
            this.dispatcherModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder platformModule(PlatformModule module) {
            this.platformModule = Preconditions.checkNotNull(module);
            return this;
        }

        /** Supply an explicit module instance. */
        public AppComponentBuilder schedulerModule(SchedulerModule module) {
            this.schedulerModule = Preconditions.checkNotNull(module);
            return this;
        }

        private AppComponentBuilder() {}
    }

    /**
     * Concrete component implementation. Holds typed module references and
     * provider fields for every dependency exposed by {@link AppComponent}.
     */
    private static final class AppComponentImpl implements AppComponent {

        // Cached dependency graph nodes.
        private Provider<NetworkConfig> networkConfigProvider;
        /**
         * Every provider field is assigned exactly once, in initialize(), before the constructor
         * returns.
         */
        private Provider<ContextStringChecker> contextStringCheckerProvider;
        private Provider<DeviceHealthProvider> deviceHealthProviderProvider;
        private Provider<OAuthKeyStore> oAuthKeyStoreProvider;
        /**
         * There are two KeyValueStore graphs. This one comes from SessionModule and backs
         * keyValueStore() and the injectors. keyValueStoreProvider comes from AnalyticsModule and
         * feeds only the encryptor, account syncer and session manager.
         */
        private Provider<KeyValueStore> sessionKeyValueStoreProvider;
        private Provider<Scheduler> ioSchedulerProvider;
        private Provider<Scheduler> mainSchedulerProvider;
        private Provider<SchedulerSource> schedulerSourceProvider;
        private Provider<Dispatcher> dispatcherProvider;
        private Provider<OtpSource> otpSourceProvider;
        private Provider<TutorialPopUpRepository> tutorialPopUpRepositoryProvider;
        private Provider<TotpSource> totpSourceProvider;
        private Provider<TotpCounter> totpCounterProvider;
        private Provider<NotificationHelper> notificationHelperProvider;
        private Provider<MfaHandler> mfaHandlerProvider;
        private Provider<AuthService> authServiceProvider;
        private Provider<CountryLookup> countryLookupProvider;
        private Provider<RemoteConfigManager> remoteConfigManagerProvider;
        private Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;
        private Provider<RequestSelectorManager> requestSelectorManagerProvider;
        private Provider<Context> contextProvider;
        private Provider<EnvironmentProvider> environmentProviderProvider;
        private Provider<AppEnvironment> appEnvironmentProvider;
        private Provider<UserAccountEnvironment> userAccountEnvironmentProvider;
        private Provider<UserAccountRepository> userAccountRepositoryProvider;
        private Provider<Cache> cacheProvider;
        private Provider<AnalyticsTracker> analyticsTrackerProvider;
        private Provider<Serializer> serializerProvider;
        private Provider<CacheStorage> cacheStorageProvider;
        private Provider<SettingsStore> settingsStoreProvider;
        private Provider<KeyValueStore> keyValueStoreProvider;
        private Provider<DeviceId> deviceIdProvider;
        private Provider<Encryptor> encryptorProvider;
        private Provider<AccountSyncer> accountSyncerProvider;
        private Provider<PrimitiveConfigStore> primitiveConfigStoreProvider;
        private Provider<String> appStringProvider;
        private Provider<RequestInterceptor> requestInterceptorProvider;
        private Provider<Handler> handlerProvider;
        private Provider<UserSessionManager> userSessionManagerProvider;

        private final AppComponentImpl self = this;

        // Typed module references.
        private final AppModule appModule;
        /**
         * Only modules read outside initialize() are kept; the analytics, user-session, scheduler
         * and dispatcher modules are used only while wiring providers.
         */
        private final CoreModule coreModule;
        private final PromptModule promptModule;
        private final SessionModule sessionModule;
        private final PlatformModule platformModule;
        private final LottieModule lottieModule;

        /**
         * Order matters: each factory stores the Provider objects it is given, so a provider must
         * be assigned before any later line passes it on, or the factory would hold null.
         * Providers wrapped in DoubleCheck create their instance lazily on the first get() and
         * return that same instance afterwards. Unwrapped factories build a new instance on every
         * get().
         */
        private void initialize(
                AppModule appModule,
                CoreModule coreModule,
                PromptModule promptModule,
                AnalyticsModule analyticsModule,
                SessionModule sessionModule,
                UserSessionModule userSessionModule,
                PlatformModule platformModule,
                SchedulerModule schedulerModule,
                DispatcherModule dispatcherModule,
                LottieModule lottieModule) {
            // Context comes first because most later factories take contextProvider.
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(coreModule));
            this.environmentProviderProvider = DoubleCheck.provider(
                    EnvironmentProviderFactory.create(coreModule, contextProvider));
            // Unscoped: every get() builds a new AppEnvironment.
            this.appEnvironmentProvider = AppEnvironmentFactory.create(sessionModule);
            // This scoped wrapper keeps the first AppEnvironment it obtains, so the user-account
            // environment never sees later AppEnvironment instances.
            this.userAccountEnvironmentProvider = DoubleCheck.provider(
                    UserAccountEnvironmentFactory.create(sessionModule, appEnvironmentProvider));
            // Unscoped, so each get() returns a new repository. The userAccountRepository()
            // accessor builds one directly instead of going through this field.
            this.userAccountRepositoryProvider = UserAccountRepositoryFactory.create(
                    coreModule, environmentProviderProvider, userAccountEnvironmentProvider);
            this.cacheProvider = DoubleCheck.provider(CacheFactory.create(appModule, contextProvider));
            this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(
                    appModule, contextProvider, userAccountRepositoryProvider, cacheProvider));
            // Held in a local so that the same unscoped factory object serves as
            // serializerProvider and is also handed to CacheStorageFactory.
            SerializerFactory serializerFactory = SerializerFactory.create(coreModule);
            this.serializerProvider = serializerFactory;
            this.cacheStorageProvider = DoubleCheck.provider(
                    CacheStorageFactory.create(appModule, contextProvider, serializerFactory));
            this.settingsStoreProvider = DoubleCheck.provider(
                    SettingsStoreFactory.create(appModule, cacheStorageProvider));
            // This store is built from AnalyticsModule and is a different instance from the
            // SessionModule store in sessionKeyValueStoreProvider.
            this.keyValueStoreProvider = DoubleCheck.provider(KeyValueStoreFactory.create(
                    analyticsModule, contextProvider, userAccountEnvironmentProvider));
            this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(coreModule, contextProvider));
            // Needs deviceIdProvider and keyValueStoreProvider, both assigned just above.
            this.encryptorProvider = DoubleCheck.provider(EncryptorFactory.create(
                    analyticsModule, deviceIdProvider, keyValueStoreProvider, contextProvider));
            this.accountSyncerProvider = DoubleCheck.provider(AccountSyncerFactory.create(
                    analyticsModule, keyValueStoreProvider, encryptorProvider, serializerProvider));
            // Depends on accountSyncerProvider, so this must stay after it.
            this.primitiveConfigStoreProvider = DoubleCheck.provider(PrimitiveConfigStoreFactory.create(
                    appModule, accountSyncerProvider, cacheStorageProvider));
            this.appStringProvider = DoubleCheck.provider(AppStringFactory.create(coreModule, contextProvider));
            this.requestInterceptorProvider = DoubleCheck.provider(
                    RequestInterceptorFactory.create(analyticsModule, serializerProvider));
            this.handlerProvider = DoubleCheck.provider(HandlerFactory.create(coreModule));
            // Takes keyValueStore, requestInterceptor, handler and primitiveConfigStore providers,
            // so it must follow all four assignments.
            this.userSessionManagerProvider = DoubleCheck.provider(UserSessionManagerFactory.create(
                    userSessionModule, keyValueStoreProvider, requestInterceptorProvider, handlerProvider,
                    primitiveConfigStoreProvider));
            // From here on, ordering matters only where a provider is passed to a later factory.
            this.networkConfigProvider = DoubleCheck.provider(NetworkConfigFactory.create(coreModule));
            this.contextStringCheckerProvider = DoubleCheck.provider(ContextStringCheckerFactory.create(coreModule));
            this.deviceHealthProviderProvider = DoubleCheck.provider(
                    DeviceHealthProviderFactory.create(coreModule, contextProvider));
            this.oAuthKeyStoreProvider = DoubleCheck.provider(OAuthKeyStoreFactory.create(coreModule));
            this.sessionKeyValueStoreProvider = DoubleCheck.provider(SessionKeyValueStoreFactory.create(sessionModule));
            this.ioSchedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = DoubleCheck.provider(MainSchedulerFactory.create(schedulerModule));
            // Needs mainSchedulerProvider, assigned on the previous line.
            this.schedulerSourceProvider = DoubleCheck.provider(
                    SchedulerSourceFactory.create(schedulerModule, mainSchedulerProvider));
            this.dispatcherProvider = DoubleCheck.provider(DispatcherFactory.create(dispatcherModule));
            // Must come after userSessionManagerProvider and schedulerSourceProvider, since it
            // captures both.
            this.otpSourceProvider = DoubleCheck.provider(OtpSourceFactory.create(sessionModule,
                    accountSyncerProvider, requestInterceptorProvider, userSessionManagerProvider,
                    schedulerSourceProvider));
            // Unscoped. The scoped TOTP source below keeps the one repository it receives on its
            // first creation.
            this.tutorialPopUpRepositoryProvider = TutorialPopUpRepositoryFactory.create(sessionModule);
            this.totpSourceProvider = DoubleCheck.provider(
                    TotpSourceFactory.create(sessionModule, tutorialPopUpRepositoryProvider));
            this.totpCounterProvider = DoubleCheck.provider(TotpCounterFactory.create(sessionModule));
            // Unscoped and reused as the factory passed to MfaHandlerFactory, so the scoped
            // MfaHandler holds one NotificationHelper while notificationHelperProvider yields a
            // new one per get().
            NotificationHelperFactory notificationHelperFactory =
                    NotificationHelperFactory.create(coreModule, contextProvider, analyticsTrackerProvider);
            this.notificationHelperProvider = notificationHelperFactory;
            this.mfaHandlerProvider = DoubleCheck.provider(MfaHandlerFactory.create(sessionModule, contextProvider,
                    notificationHelperFactory, appEnvironmentProvider, schedulerSourceProvider));
            this.authServiceProvider = DoubleCheck.provider(
                    AuthServiceFactory.create(sessionModule, accountSyncerProvider, mainSchedulerProvider));
            this.countryLookupProvider = DoubleCheck.provider(
                    CountryLookupFactory.create(sessionModule, primitiveConfigStoreProvider));
            this.remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManagerFactory.create(
                    sessionModule, sessionKeyValueStoreProvider, appEnvironmentProvider));
            this.firebaseAnalyticsTrackerProvider = DoubleCheck.provider(FirebaseAnalyticsTrackerFactory.create(
                    sessionModule, contextProvider, analyticsTrackerProvider, primitiveConfigStoreProvider));
            this.requestSelectorManagerProvider = DoubleCheck.provider(RequestSelectorManagerFactory.create(coreModule));
        }

        /**
         * Scoped dependencies resolve to the component-wide instances. The AppEnvironment is built
         * fresh for each injection rather than coming from a provider.
         */
        private StatusFragment injectStatusFragment(StatusFragment instance) {
            ActivityInjector.injectAppEnvironment(instance, AppEnvironmentFactory.provideAppEnvironment(sessionModule));
            ActivityInjector.injectUserSessionManager(instance, userSessionManagerProvider.get());
            ActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
            ActivityInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
            ActivityInjector.injectKeyValueStore(instance, sessionKeyValueStoreProvider.get());
            StatusFragmentInjector.injectOtpSource(instance, otpSourceProvider.get());
            StatusFragmentInjector.injectRequestSelectorManager(instance, requestSelectorManagerProvider.get());
            return instance;
        }

        private AuthenticatorFeatureFlagPickerActivity injectAuthenticatorFeatureFlagPickerActivity(
                AuthenticatorFeatureFlagPickerActivity activity) {
            BaseActivityInjector.injectUserSessionManager(activity, userSessionManagerProvider.get());
            // userAccountRepository() builds a new repository on every injection.
            BaseActivityInjector.injectUserAccountRepository(activity, userAccountRepository());
            BaseActivityInjector.injectAnalyticsTracker(activity, analyticsTrackerProvider.get());
            BaseActivityInjector.injectBiometricPromptCallback(activity, biometricPromptCallback());
            BaseActivityInjector.injectSupportNumberProvider(activity,
                    SupportNumberProviderFactory.provideSupportNumberProvider(coreModule));
            BaseActivityInjector.injectLoginNavigator(activity, LoginNavigatorFactory.provideLoginNavigator(coreModule));
            BaseActivityInjector.injectNetworkConfig(activity, networkConfigProvider.get());
            FeatureFlagPickerInjector.injectPrimitiveConfigStore(activity, primitiveConfigStoreProvider.get());
            return activity;
        }

        private AuthenticatorFirebaseMessagingService injectAuthenticatorFirebaseMessagingService(
                AuthenticatorFirebaseMessagingService service) {
            MfaServiceInjector.injectSupportNumberProvider(service,
                    SupportNumberProviderFactory.provideSupportNumberProvider(coreModule));
            MfaServiceInjector.injectAnalyticsTracker(service, analyticsTrackerProvider.get());
            MfaServiceInjector.injectPrimitiveConfigStore(service, primitiveConfigStoreProvider.get());
            MfaServiceInjector.injectAppEnvironment(service, AppEnvironmentFactory.provideAppEnvironment(sessionModule));
            // ProviderFactory supplies the notification parser from PlatformModule, creating a new
            // one per injection.
            MfaServiceInjector.injectNotificationParser(service, ProviderFactory.provideProvider(platformModule));
            MfaServiceInjector.injectMfaNotifier(service, mfaNotifier());
            MfaServiceInjector.injectMessagingConfig(service, MessagingConfigFactory.provideMessagingConfig(coreModule));
            return service;
        }

        private AuthenticatorDebugFragment injectAuthenticatorDebugFragment(AuthenticatorDebugFragment fragment) {
            LottieViewInjector.injectLottieHelper(fragment, lottieHelper());
            return fragment;
        }

        /**
         * The settings store and tracker are shared singletons; the Connection is created anew for
         * each worker.
         */
        private RootDetectionWorker injectRootDetectionWorker(RootDetectionWorker worker) {
            RootDetectionWorkerInjector.injectSettingsStore(worker, settingsStoreProvider.get());
            RootDetectionWorkerInjector.injectConnection(worker, connection());
            RootDetectionWorkerInjector.injectAnalyticsTracker(worker, analyticsTrackerProvider.get());
            return worker;
        }

        /**
         * Not cached: each call asks PlatformModule for a new Connection built with the shared
         * Context.
         */
        private Connection connection() {
            return ConnectionFactory.provideConnection(platformModule, contextProvider.get());
        }

        @Override
        public String appString() {
            return appStringProvider.get();
        }

        @Override
        public AccountSyncer accountSyncer() {
            return accountSyncerProvider.get();
        }

        @Override
        public OAuthKeyStore oAuthKeyStore() {
            return oAuthKeyStoreProvider.get();
        }

        @Override
        public CountryLookup countryLookup() {
            return countryLookupProvider.get();
        }

        @Override
        public DeviceHealthProvider deviceHealthProvider() {
            return deviceHealthProviderProvider.get();
        }

        @Override
        public FirebaseAnalyticsTracker firebaseAnalyticsTracker() {
            return firebaseAnalyticsTrackerProvider.get();
        }

        @Override
        public void inject(AuthenticatorFirebaseMessagingService service) {
            injectAuthenticatorFirebaseMessagingService(service);
        }

        @Override
        public void inject(StatusFragment fragment) {
            injectStatusFragment(fragment);
        }

        @Override
        public RemoteConfigManager remoteConfigManager() {
            return remoteConfigManagerProvider.get();
        }

        @Override
        public void inject(AuthenticatorDebugFragment fragment) {
            injectAuthenticatorDebugFragment(fragment);
        }

        @Override
        public EnvironmentProvider environmentProvider() {
            return environmentProviderProvider.get();
        }

        /**
         * A new StatusProvider is created on each call.
         */
        @Override
        public StatusProvider statusProvider() {
            return StatusProviderFactory.provideStatusProvider(sessionModule);
        }

        @Override
        public AuthService authService() {
            return authServiceProvider.get();
        }

        @Override
        public DeviceId deviceId() {
            return deviceIdProvider.get();
        }

        /**
         * A new instance on each call, separate from the one captured inside
         * userAccountEnvironmentProvider.
         */
        @Override
        public AppEnvironment appEnvironment() {
            return AppEnvironmentFactory.provideAppEnvironment(sessionModule);
        }

        @Override
        public Scheduler mainScheduler() {
            return mainSchedulerProvider.get();
        }

        /**
         * A new generator and tutorial repository on each call, while the TOTP source, TOTP
         * counter and scheduler source are the shared scoped instances.
         */
        @Override
        public CodeGenerator codeGenerator() {
            SessionModule module = sessionModule;
            return CodeGeneratorFactory.provideCodeGenerator(module,
                    TutorialPopUpRepositoryFactory.provideTutorialPopUpRepository(module),
                    totpSourceProvider.get(), totpCounterProvider.get(), schedulerSourceProvider.get());
        }

        /**
         * Builds a new serializer on each call, separate from serializerProvider, while sharing
         * the scoped analytics tracker.
         */
        @Override
        public LottieHelper lottieHelper() {
            return LottieHelperFactory.provideLottieHelper(lottieModule, SerializerFactory.provideSerializer(coreModule),
                    analyticsTrackerProvider.get());
        }

        @Override
        public Context getContext() {
            return contextProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            return analyticsTrackerProvider.get();
        }

        /**
         * Bypasses userAccountRepositoryProvider with the same result: a new repository per call
         * over the shared environment objects.
         */
        @Override
        public UserAccountRepository userAccountRepository() {
            return UserAccountRepositoryFactory.provideUserAccountRepository(coreModule,
                    environmentProviderProvider.get(), userAccountEnvironmentProvider.get());
        }

        @Override
        public CodeConfig codeConfig() {
            return CodeConfigFactory.provideCodeConfig(sessionModule);
        }

        /**
         * This returns the SessionModule store, not the AnalyticsModule store in
         * keyValueStoreProvider.
         */
        @Override
        public KeyValueStore keyValueStore() {
            return sessionKeyValueStoreProvider.get();
        }

        /**
         * A new callback is built on each call. The first call also triggers creation of the
         * scoped UserSessionManager and everything it depends on.
         */
        @Override
        public BiometricPromptCallback biometricPromptCallback() {
            return BiometricPromptCallbackFactory.provideBiometricPromptCallback(promptModule,
                    userSessionManagerProvider.get());
        }

        @Override
        public NetworkConfig networkConfig() {
            return networkConfigProvider.get();
        }

        /**
         * A new TimeSource is built on each call, wrapping the shared scoped Cache.
         */
        @Override
        public TimeSource timeSource() {
            return TimeSourceFactory.provideTimeSource(appModule, cacheProvider.get());
        }

        /**
         * A new MfaNotifier is built on each call from PlatformModule using the shared Context.
         */
        public MfaNotifier mfaNotifier() {
            return ServiceBindingFactory.provideServiceBinding(platformModule, contextProvider.get());
        }

        @Override
        public TutorialPopUpRepository tutorialPopUpRepository() {
            return TutorialPopUpRepositoryFactory.provideTutorialPopUpRepository(sessionModule);
        }

        @Override
        public MfaHandler mfaHandler() {
            return mfaHandlerProvider.get();
        }

        @Override
        public SupportNumberProvider supportNumberProvider() {
            return SupportNumberProviderFactory.provideSupportNumberProvider(coreModule);
        }

        @Override
        public SettingsStore settingsStore() {
            return settingsStoreProvider.get();
        }

        @Override
        public UserSessionManager userSessionManager() {
            return userSessionManagerProvider.get();
        }

        @Override
        public PrimitiveConfigStore primitiveConfigStore() {
            return primitiveConfigStoreProvider.get();
        }

        @Override
        public OtpSource otpSource() {
            return otpSourceProvider.get();
        }

        @Override
        public Scheduler ioScheduler() {
            return ioSchedulerProvider.get();
        }

        @Override
        public LoginNavigator loginNavigator() {
            return LoginNavigatorFactory.provideLoginNavigator(coreModule);
        }

        @Override
        public void inject(RootDetectionWorker worker) {
            injectRootDetectionWorker(worker);
        }

        @Override
        public void inject(AuthenticatorFeatureFlagPickerActivity activity) {
            injectAuthenticatorFeatureFlagPickerActivity(activity);
        }

        /**
         * Module fields are set before initialize() runs, and initialize() finishes inside the
         * constructor, so every accessor sees fully wired providers.
         */
        private AppComponentImpl(
                AppModule appModuleArg,
                CoreModule coreModuleArg,
                PromptModule promptModuleArg,
                AnalyticsModule analyticsModuleArg,
                SessionModule sessionModuleArg,
                UserSessionModule userSessionModuleArg,
                PlatformModule platformModule,
                SchedulerModule schedulerModuleArg,
                DispatcherModule dispatcherModuleArg,
                LottieModule lottieModule) {
            this.appModule = appModuleArg;
            this.coreModule = coreModuleArg;
            this.promptModule = promptModuleArg;
            this.sessionModule = sessionModuleArg;
            this.platformModule = platformModule;
            this.lottieModule = lottieModule;
            initialize(appModuleArg, coreModuleArg, promptModuleArg, analyticsModuleArg, sessionModuleArg,
                    userSessionModuleArg, platformModule, schedulerModuleArg, dispatcherModuleArg, lottieModule);
        }
    }
}
