/*
 * Builds the application's dependency graph. The Builder collects the module instances, checks the
 * three that have no default and creates the rest, then hands itself to AppComponentImpl. That
 * class's constructor wires its final Provider fields in dependency order, wrapping most in
 * DoubleCheck so the first get() builds and caches the instance, while the rest call their module
 * again on every request. The AppComponent getters and inject methods read from those providers or
 * call modules inline, and they use the package's three small factory classes only through their
 * static methods. Nothing is built until a provider is first asked for.
 */
package app.di5;

import android.content.Context;
import android.os.Handler;

import analytics2.AnalyticsTracker;
import akamai.AkamaiInterceptor;
import app.accounts.sync.AccountSyncer;
import app.analytics.FirebaseAnalyticsTracker;
import app.analytics.RemoteConfigManager;
import app.auth3.AuthService;
import app.biometric.prompt.BiometricPromptCallback;
import app.cache.Cache;
import app.country.CountryLookup;
import app.devicehealth.DeviceHealthProvider;
import app.di4.AnalyticsModule;
import app.environment.AppEnvironment;
import app.environment.AuthSessionManager;
import app.environment2.EnvironmentProvider;
import app.injection2.AuthenticatorDebugFragment;
import app.mfa.repository.OtpSource;
import app.mfa.repository.TutorialPopUpRepository;
import app.payment2.KeyValueStore;
import app.payment2.PrimitiveConfigStore;
import app.payment2.SchedulerSource;
import app.payment2.SettingsStore;
import app.provider.Serializer;
import app.providers.LottieModule;
import app.routes.TargetRouteStore;
import app.status2.StatusFragment;
import app.token.NoOpTokenProvider;
import app.token.TokenProvider;
import app.useraccount.UserAccountRepository;
import app.widget.ActivityVisibilityTracker;
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorFeatureFlagPickerActivity;
import au.com.valrevan.authenticator.notification.AuthenticatorFirebaseMessagingService;
import au.com.valrevan.encryption.OAuthKeyStore;
import au.com.valrevan.lottie.model.LottieHelper;
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;
import au.com.valrevan.worker.RootDetectionWorker;
import config.ConfigProvider;
import counter.CounterIncrementer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import datashare.DataShareSource;
import device.DeviceId;
import di.module.SchedulerModule;
import encrypted.storage.EncryptedRepository;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import navigation.LoginNavigator;
import totp.TotpCounter;
import totp.TotpSource;
import support.SupportNumberProvider;
import time.TimeSource;

/**
 * The app graph ({@link AppComponent}), written out as Dagger would generate it from the modules
 * that provide its bindings:
 * <ul>
 *   <li>{@link AppModule} (app.di5): the objects the application built before the graph, and the
 *   bindings over them (codes, logins, session service);</li>
 *   <li>the core module, {@link app.di6.AppModule}: the context, handler, device id, environments,
 *   data share and the app navigator;</li>
 *   <li>{@link AnalyticsModule}: analytics, remote config and the feature flags;</li>
 *   <li>{@link SessionModule}: the app's session manager;</li>
 *   <li>the storage module, {@link app.di4.AppModule}: the in-memory cache;</li>
 *   <li>the navigation module, {@link app.di6.SessionModule}: the activity launcher;</li>
 *   <li>{@link SchedulerModule}, {@link LottieModule} and {@link PlatformModule}.</li>
 * </ul>
 * Bindings the modules mark {@code @Singleton} are held in {@link DoubleCheck} providers: one
 * instance for the life of the component. The others are built on every request.
 */
public final class DaggerAppComponent {

    /**
     * No instance is ever created; the class only hosts builder() and the nested types.
     */
    private DaggerAppComponent() {}

    /**
     * Every call returns a new Builder, and each build() yields a separate AppComponentImpl with
     * its own DoubleCheck caches, so scoped instances are cached per component, not globally.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return this for chaining and may be repeated, with the last value winning. A setter
     * called after build() does not affect the component already returned, because
     * AppComponentImpl copies each field in its constructor.
     */
    public static final class Builder {
        private AppModule appModule;
        private app.di6.AppModule coreModule;
        private AnalyticsModule analyticsModule;
        private SessionModule sessionModule;
        private app.di4.AppModule storageModule;
        private app.di6.SessionModule navigationModule;
        private SchedulerModule schedulerModule;
        private LottieModule lottieModule;
        private PlatformModule platformModule;

        private Builder() {}

        public Builder appModule(AppModule module) {
            // checkNotNull throws NullPointerException at once, so a null module is rejected here
            // rather than quietly replaced by a default in build(); every setter below follows the
            // same rule.
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder coreModule(app.di6.AppModule module) {
            this.coreModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule module) {
            this.analyticsModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder sessionModule(SessionModule module) {
            this.sessionModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder storageModule(app.di4.AppModule module) {
            this.storageModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder navigationModule(app.di6.SessionModule module) {
            this.navigationModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder schedulerModule(SchedulerModule module) {
            this.schedulerModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder lottieModule(LottieModule module) {
            this.lottieModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder platformModule(PlatformModule module) {
            this.platformModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The app, core and analytics modules hold what the application built and have no
         * defaults; the others are created with their default constructors when not given.
         */
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException when the module is unset. These
            // checks run before any default is created, so a failed build() leaves the builder
            // unchanged.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(coreModule, app.di6.AppModule.class);
            Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
            // Each default is created only while the field is still null, so a module passed to
            // its setter always takes precedence.
            if (sessionModule == null) sessionModule = new SessionModule();
            if (storageModule == null) storageModule = new app.di4.AppModule();
            if (navigationModule == null) navigationModule = new app.di6.SessionModule();
            if (schedulerModule == null) schedulerModule = new SchedulerModule();
            if (lottieModule == null) lottieModule = new LottieModule();
            if (platformModule == null) platformModule = new PlatformModule();
            // Hands over the builder itself; the component never reads it again after copying its
            // fields.
            return new AppComponentImpl(this);
        }
    }

    /**
     * Getters with no provider field behind them call their module on each request, so the
     * component never caches their results.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final AppModule appModule;
        private final app.di6.AppModule coreModule;
        private final AnalyticsModule analyticsModule;
        private final SessionModule sessionModule;
        private final app.di4.AppModule storageModule;
        private final app.di6.SessionModule navigationModule;
        private final SchedulerModule schedulerModule;
        private final LottieModule lottieModule;
        private final PlatformModule platformModule;

        /**
         * Scoped, so every binding that asks for a Context gets the one instance from
         * provideContext.
         */
        private final Provider<Context> contextProvider;
        private final Provider<Handler> handlerProvider;
        /**
         * Not scoped, so every get() calls provideJsonParser again. The scoped cache and remote
         * config call it only once, but getLottieHelper calls it on each use.
         */
        private final Provider<Serializer> serializerProvider;
        private final Provider<EnvironmentProvider> environmentProvider;
        /**
         * Not scoped, so each get() calls provideUserAccountRepository. Injected fields and the
         * user account environment each get whatever that call returns at that moment.
         */
        private final Provider<UserAccountRepository> userAccountRepositoryProvider;
        private final Provider<UserAccountEnvironment> userAccountEnvironmentProvider;
        /**
         * Not scoped: each get() calls provideEnvironment again over its two cached inputs, so
         * getSessionStore asks the module anew on every call.
         */
        private final Provider<AppEnvironment> appEnvironmentProvider;
        private final Provider<FirebaseAnalyticsTracker> firebaseAnalyticsProvider;
        private final Provider<AnalyticsTracker> analyticsProvider;
        private final Provider<RemoteConfigManager> remoteConfigProvider;
        private final Provider<KeyValueStore> keyValueStoreProvider;
        /**
         * Not scoped. The settings store, counter incrementer and auth service each make one call
         * here because they are cached, while getEncryptedRepository calls it on every request.
         */
        private final Provider<EncryptedRepository> encryptedRepositoryProvider;
        private final Provider<SettingsStore> settingsStoreProvider;
        private final Provider<PrimitiveConfigStore> appRepositoryProvider;
        private final Provider<Cache> cacheProvider;
        private final Provider<AuthSessionManager> sessionManagerProvider;
        private final Provider<AkamaiInterceptor> networkClientProvider;
        private final Provider<AccountSyncer> accountSyncerProvider;
        /**
         * Both Scheduler fields share a type, so only the SchedulerModule method filling each one
         * tells them apart; swapping them would still compile.
         */
        private final Provider<Scheduler> ioSchedulerProvider;
        private final Provider<Scheduler> mainSchedulerProvider;
        private final Provider<SchedulerSource> requestSchedulerProvider;
        private final Provider<TotpSource> totpSourceProvider;
        private final Provider<TotpCounter> totpCounterProvider;
        private final Provider<CounterIncrementer> counterIncrementerProvider;
        private final Provider<SupportNumberProvider> supportNumberProvider;
        private final Provider<TargetRouteStore> targetRouteStoreProvider;
        private final Provider<AuthService> authServiceProvider;
        private final Provider<OAuthKeyStore> oAuthKeyStoreProvider;
        private final Provider<DataShareSource> dataShareSourceProvider;
        private final Provider<ConfigProvider> configProvider;

        private AppComponentImpl(Builder builder) {
            this.appModule = builder.appModule;
            this.coreModule = builder.coreModule;
            this.analyticsModule = builder.analyticsModule;
            this.sessionModule = builder.sessionModule;
            this.storageModule = builder.storageModule;
            this.navigationModule = builder.navigationModule;
            this.schedulerModule = builder.schedulerModule;
            this.lottieModule = builder.lottieModule;
            this.platformModule = builder.platformModule;

            // Each provider may only use the providers assigned above it.
            contextProvider = DoubleCheck.provider(coreModule::provideContext);
            // Built on first use; within this graph only the session manager consumes it.
            handlerProvider = DoubleCheck.provider(coreModule::provideHandler);
            serializerProvider = coreModule::provideJsonParser;
            // The lambda waits until the first get() to read the context; later calls return the
            // cached EnvironmentProvider.
            environmentProvider = DoubleCheck.provider(
                    () -> coreModule.provideEnvironmentProvider(contextProvider.get()));
            userAccountRepositoryProvider = appModule::provideUserAccountRepository;
            // Built once, from the repository that provideUserAccountRepository returns on this
            // provider's first get(); later repository calls never reach this cached value.
            userAccountEnvironmentProvider = DoubleCheck.provider(
                    () -> appModule.provideUserAccountEnvironment(userAccountRepositoryProvider.get()));
            // Example: the first getSessionStore() builds the context, environment provider, user
            // account repository and user account environment, then calls provideEnvironment.
            // Later calls reuse the first four but call provideEnvironment again.
            appEnvironmentProvider = () -> coreModule.provideEnvironment(
                    environmentProvider.get(), userAccountEnvironmentProvider.get());
            firebaseAnalyticsProvider = DoubleCheck.provider(
                    () -> analyticsModule.provideFirebaseAnalytics(contextProvider.get()));
            // The first get() pulls the context, one AppEnvironment from a single unscoped call,
            // and the cached Firebase tracker; later gets reuse the tracker built then.
            analyticsProvider = DoubleCheck.provider(() -> analyticsModule.provideAnalyticsTracker(
                    contextProvider.get(), appEnvironmentProvider.get(), firebaseAnalyticsProvider.get()));
            // This one RemoteConfigManager is shared by the preference store and the settings
            // store below, since both read it through this cached provider.
            remoteConfigProvider = DoubleCheck.provider(
                    () -> analyticsModule.provideRemoteConfig(contextProvider.get(), serializerProvider.get()));
            keyValueStoreProvider = DoubleCheck.provider(
                    () -> analyticsModule.provideConfigSource(remoteConfigProvider.get()));
            encryptedRepositoryProvider = appModule::provideEncryptedRepository;
            // These bindings all get this one instance: the session manager, network client,
            // account syncer, messaging service, root detection worker, feature flag picker and
            // getFeatureFlagManager.
            settingsStoreProvider = DoubleCheck.provider(() -> analyticsModule.provideRepository(
                    encryptedRepositoryProvider.get(), remoteConfigProvider.get()));
            // Scoped with no inputs; the session manager, target route store, debug fragment and
            // getAppRepository share it.
            appRepositoryProvider = DoubleCheck.provider(appModule::provideAppRepository);
            // Because this is cached, provideJsonParser is called for the cache only on its first
            // get().
            cacheProvider = DoubleCheck.provider(() -> storageModule.provideCache(serializerProvider.get()));
            // Order on first get(): app repository, then cache (one parser call), then handler,
            // then settings store, which calls provideEncryptedRepository and builds the remote
            // config from the context and another parser. The navigator, auth service and debug
            // fragment all share the result.
            sessionManagerProvider = DoubleCheck.provider(() -> sessionModule.provideSessionManager(
                    appRepositoryProvider.get(), cacheProvider.get(), handlerProvider.get(),
                    settingsStoreProvider.get()));
            // Cached after the first get(); that first call also builds the analytics tracker and
            // settings store if nothing has asked for them yet.
            networkClientProvider = DoubleCheck.provider(() -> appModule.provideNetworkClient(
                    contextProvider.get(), analyticsProvider.get(), settingsStoreProvider.get()));
            // Depends only on the settings store; getAuthenticator returns this one instance.
            accountSyncerProvider = DoubleCheck.provider(
                    () -> appModule.provideAuthenticator(settingsStoreProvider.get()));
            // getIoScheduler and the counter incrementer share this cached scheduler.
            ioSchedulerProvider = DoubleCheck.provider(schedulerModule::provideIoScheduler);
            mainSchedulerProvider = DoubleCheck.provider(schedulerModule::provideMainScheduler);
            // Requests are observed on the main thread.
            requestSchedulerProvider = DoubleCheck.provider(
                    () -> schedulerModule.provideRequestScheduler(mainSchedulerProvider.get()));
            // Calls provideKronosRepository directly, not through a provider, so the TotpSource is
            // built from the time source returned on its first get(); getTotpService and
            // getKronosRepository make separate calls.
            totpSourceProvider = DoubleCheck.provider(
                    () -> appModule.provideTotpSource(appModule.provideKronosRepository()));
            // Scoped with no inputs; only getTotpService reads it.
            totpCounterProvider = DoubleCheck.provider(appModule::provideTotpCounter);
            // Takes the encrypted repository from a new provideEncryptedRepository call and the
            // scheduler from the cached IO provider.
            counterIncrementerProvider = DoubleCheck.provider(() -> appModule.provideCryptoService(
                    encryptedRepositoryProvider.get(), ioSchedulerProvider.get()));
            // countryLookup() is unscoped, but because this provider is cached it runs only on the
            // first get(), so the CountryLookup passed here is never refreshed.
            supportNumberProvider = DoubleCheck.provider(() -> appModule.provideLocationRepository(
                    contextProvider.get(), countryLookup(), userAccountRepositoryProvider.get(),
                    requestSchedulerProvider.get()));
            // The debug fragment casts the value from this provider, so what provideAccountStore
            // returns decides whether that injection succeeds.
            targetRouteStoreProvider = DoubleCheck.provider(() -> appModule.provideAccountStore(
                    appRepositoryProvider.get(), userAccountRepositoryProvider.get()));
            // Shares the cache, session manager and request scheduler with the rest of the graph;
            // only the encrypted repository comes from a new module call.
            authServiceProvider = DoubleCheck.provider(() -> appModule.provideSecureSessionService(
                    encryptedRepositoryProvider.get(), cacheProvider.get(), sessionManagerProvider.get(),
                    requestSchedulerProvider.get()));
            oAuthKeyStoreProvider = DoubleCheck.provider(coreModule::provideOAuthKeyStore);
            // Built from the shared context on first get(); getDataShareSource returns it.
            dataShareSourceProvider = DoubleCheck.provider(
                    () -> coreModule.provideStorage(contextProvider.get()));
            // Scoped with no inputs; getFeatures returns this one instance.
            configProvider = DoubleCheck.provider(coreModule::provideLogger);
        }

        /** Unscoped: the country is detected again on every request. */
        private CountryLookup countryLookup() {
            // The context and analytics come from their cached providers; only the module call
            // itself repeats.
            return coreModule.provideNetworkAnalytics(contextProvider.get(), analyticsProvider.get());
        }

        @Override public ConfigProvider getFeatures() { return configProvider.get(); }
        @Override public AkamaiInterceptor getNetworkClient() { return networkClientProvider.get(); }
        @Override public EnvironmentProvider getEnvironment() { return environmentProvider.get(); }
        @Override public DataShareSource getDataShareSource() { return dataShareSourceProvider.get(); }
        @Override public EncryptedRepository getEncryptedRepository() { return encryptedRepositoryProvider.get(); }
        @Override public Scheduler getMainScheduler() { return mainSchedulerProvider.get(); }
        @Override public Scheduler getIoScheduler() { return ioSchedulerProvider.get(); }
        /**
         * Unlike most getters, this calls the module on every request, and the component keeps no
         * copy.
         */
        @Override public DeviceHealthProvider getDeviceHealthRepository() { return appModule.provideDeviceHealthRepository(); }
        /** The app graph belongs to no login, so it has no RSA token to give. */
        @Override public TokenProvider getTokenProvider() { return new NoOpTokenProvider(); }
        @Override public AccountSyncer getAuthenticator() { return accountSyncerProvider.get(); }
        @Override public CounterIncrementer getEncryptionService() { return counterIncrementerProvider.get(); }
        @Override public UserAccountRepository getUserAccountRepository() { return userAccountRepositoryProvider.get(); }

        @Override public OtpSource getTotpService() {
            // Builds a new OtpSource on every call from a new time source call plus the cached
            // TOTP source, counter and request scheduler, so every OtpSource shares those three.
            return appModule.provideTotpService(appModule.provideKronosRepository(), totpSourceProvider.get(),
                    totpCounterProvider.get(), requestSchedulerProvider.get());
        }

        @Override public TutorialPopUpRepository getAuthTutorialStatusRepository() { return appModule.provideAuthTutorialStatusRepository(); }
        @Override public SupportNumberProvider getLocationRepository() { return supportNumberProvider.get(); }
        /**
         * The String comes from coreModule.provideAppVersion and is recomputed from the cached
         * context on every call.
         */
        @Override public String getServerUrl() { return coreModule.provideAppVersion(contextProvider.get()); }
        @Override public AuthService getSecureSessionService() { return authServiceProvider.get(); }
        @Override public TargetRouteStore getAccountStore() { return targetRouteStoreProvider.get(); }

        @Override public LottieHelper getLottieHelper() {
            // Returns a new helper per call, each built from a new provideJsonParser result and
            // the shared analytics tracker.
            return lottieModule.provideLottieHelper(serializerProvider.get(), analyticsProvider.get());
        }

        /**
         * Returns a new LoginNavigator per call, each wrapping the same cached session manager.
         */
        @Override public LoginNavigator getNavigator() { return navigationModule.provideSessionHandler(sessionManagerProvider.get()); }
        @Override public AuthSessionManager getSessionManager() { return sessionManagerProvider.get(); }
        /**
         * Not cached: provideAuthIdentifier runs with the shared context on each call.
         */
        @Override public DeviceId getFeatureConfig() { return coreModule.provideAuthIdentifier(contextProvider.get()); }
        @Override public KeyValueStore getPreferenceStore() { return keyValueStoreProvider.get(); }
        @Override public PrimitiveConfigStore getAppRepository() { return appRepositoryProvider.get(); }
        @Override public OAuthKeyStore getOAuthKeyStore() { return oAuthKeyStoreProvider.get(); }
        @Override public Context getContext() { return contextProvider.get(); }
        /**
         * Each call asks the module again; the TOTP source was built from an earlier, separate
         * call.
         */
        @Override public TimeSource getKronosRepository() { return appModule.provideKronosRepository(); }
        @Override public SettingsStore getFeatureFlagManager() { return settingsStoreProvider.get(); }
        /**
         * Also fills the messaging service's activityLifecycleHandler; the module method is called
         * again on each use.
         */
        @Override public ActivityVisibilityTracker getUiMessenger() { return coreModule.getActivityLifecycleHandler(); }
        @Override public AppEnvironment getSessionStore() { return appEnvironmentProvider.get(); }
        @Override public BiometricPromptCallback getConfigProvider() { return coreModule.provideDeviceInfo(); }
        @Override public AnalyticsTracker getAnalytics() { return analyticsProvider.get(); }

        /**
         * Assigns fields directly, so it can run more than once. Scoped values stay the same
         * across calls, while the user account repository, lifecycle handler, notification parser,
         * notifier and event handler come from new module calls each time.
         */
        @Override
        public void inject(AuthenticatorFirebaseMessagingService service) {
            service.activityLifecycleHandler = coreModule.getActivityLifecycleHandler();
            service.analytics = analyticsProvider.get();
            service.database = settingsStoreProvider.get();
            service.userAccountRepository = userAccountRepositoryProvider.get();
            // Uses the static factory method, so no ProviderFactory object is created; a null from
            // the module throws NullPointerException here.
            service.mfaNotificationProvider = ProviderFactory.provideProvider(platformModule);
            service.notificationLauncher = ServiceBindingFactory.provideServiceBinding(platformModule, contextProvider.get());
            service.pushNotificationEventHandler = coreModule.getMfaPushNotificationEventHandler();
        }

        @Override
        public void inject(AuthenticatorDebugFragment fragment) {
            fragment.userAccountRepository = userAccountRepositoryProvider.get();
            fragment.mSessionManager = sessionManagerProvider.get();
            fragment.appRepository = appRepositoryProvider.get();
            fragment.analytics = analyticsProvider.get();
            // The graph's target route store is the TargetRouteRepository that AppModule builds.
            fragment.targetRouteRepository = (app.routes.TargetRouteRepository) targetRouteStoreProvider.get();
            fragment.mRequestSelector = coreModule.getUiRequestSelector();
            fragment.userRepository = authServiceProvider.get();
        }

        @Override
        public void inject(StatusFragment fragment) {
            // Goes through getLottieHelper, so each injected fragment gets its own new helper.
            fragment.lottieHelper = getLottieHelper();
        }

        @Override
        public void inject(RootDetectionWorker worker) {
            worker.settingsStore = settingsStoreProvider.get();
            // Not cached: each injected worker gets a new provideConnection call with the shared
            // context.
            worker.connection = ConnectionFactory.provideConnection(platformModule, contextProvider.get());
            worker.analyticsTracker = analyticsProvider.get();
        }

        @Override
        public void inject(AuthenticatorFeatureFlagPickerActivity activity) {
            // injectAll runs first and the feature flag manager is set afterwards, so the cached
            // settings store is what this field finally holds.
            app.view.ActivityInjector.injectAll(activity, this);
            activity.featureFlagManager = settingsStoreProvider.get();
        }
    }
}
