/*
 * Builds the app's repositories and services from collaborators passed in as parameters, adding
 * fixed values such as a 600,000 ms cache duration, the placeholder name "nop" and feature-flag
 * keys. The class holds eight values given at construction. A few methods hand these out as they
 * are, and others pass them on inside the objects they build. Results move between methods by
 * type: AccountRepository feeds the cards and marketplace factories, AuthService feeds the
 * DravoTro and marketplace ones, and UserAccountEnvironment's id feeds the user, push and seed
 * factories. So a caller must build those results before the methods that take them.
 */
package app.di4

import android.content.Context
import android.os.Build
import app.account2.AccountRepository
import app.account2.AccountRepositoryImpl
import app.accounts.sync.BusinessUserService
import app.auth3.AccountsListener
import app.auth3.AuthService
import app.authenticator.ResourceIdsA
import app.biometric2.BiometricManager
import app.cache.Cache
import app.cache.DefaultRequestCodeResolver
import app.cache.RawCache
import app.cache.RequestCodeResolver
import app.cards.CardActivationHack
import app.cards.CardDetailsSource
import app.cards.CardsRepository
import app.cards.NoOpCardActivationHack
import app.country.CountryLookup
import app.devicehealth.DeviceHealthProvider
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.environment2.EnvironmentProvider
import app.featureflag.FeatureFlagUseSslProvider
import app.featureflag.UseSslProvider
import app.featureflags.FeatureFlag
import app.marketplace.CatalogueSource
import app.marketplace.MarketplaceRepository
import app.mfa.repository.AuthenticatorLocationSource
import app.mfa.repository.OtpSource
import app.mfa.repository.PingAuthenticatorLocation
import app.mfa.repository.SeedProvider
import app.mfa.repository.TutorialPopUpRepository
import app.payment.PaymentPreferenceModel
import app.payment.PaymentRepository
import app.payment.PaymentRepository2
import app.payment2.ClusterRequest
import app.payment2.KeyValueStore
import app.payment2.PrimitiveConfigStore
import app.payment2.SchedulerSource
import app.payment2.SettingsStore
import app.payto.mandate.PaymentMandateRepository
import app.payto.mandate.PaymentMandateSource
import app.preference.PreferenceRepository
import app.preference.PreferencesModel
import app.provider.Serializer
import app.zaldelia.SeedRepositoryImpl
import app.zaldelia.TotpRepositoryImpl
import app.dravotro.DravoTroRepository
import app.dravotro.DravoTroRepositoryImpl
import app.token.NoOpTokenProvider
import app.token.RsaTokenProvider
import app.token.TokenProvider
import app.useraccount.UserAccountRepository
import app.verification.PermissionsRepository
import app.verification.WelcomeSessionManager
import analytics2.AnalyticsTracker
import counter.CounterIncrementer
import counter.CounterRepositoryImpl
import eligibility.EligibilityRepository
import eligibility.VrrEligibilityRepository
import encrypted.storage.EncryptedRepository
import pushnotification.FirebaseTokenProvider
import pushnotification.PushRegistrationManager
import push.notification.PushRegistrationService
import support.SupportNumberProvider
import support.SupportNumberProviderImpl
import time.TimeSource
import twofa.repository.TwoFaRepositoryImpl
import twofa.repository.TwoFaStatusChecker
import device.DeviceId
import totp.TotpCounter
import totp.TotpSource
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.device.management.repository.DeviceManagementRepositoryImpl
import au.com.valrevan.encryption.OAuthKeyStore
import au.com.valrevan.repository.preference.PreferenceStorageHandlerImpl
import au.com.valrevan.repository.profile.model.SearchAddressRepository
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment
import au.com.valrevan.totp.TotpOtpSource
import au.com.valrevan.utils.UtilsMarker
import au.com.valrevan.utils.getDeviceName

import com.valrevan.service.api.AemContentAPI
import com.valrevan.service.api.account.AccountsService
import com.valrevan.service.api.address.SearchAddressService
import com.valrevan.service.api.authentication.AuthenticationService
import com.valrevan.service.api.card.CardsService
import com.valrevan.service.api.devicemanagement.DeviceManagementService
import com.valrevan.service.api.gcm.NotificationService
import com.valrevan.service.api.marketplace.MarketplaceService
import com.valrevan.service.api.payment.PaymentService
import com.valrevan.service.api.payto.PayToService
import com.valrevan.service.api.permission.PermissionsService
import com.valrevan.service.api.ping.PingService
import com.valrevan.service.api.preference.PreferenceService
import com.valrevan.service.api.zaldelia.SeedService
import com.valrevan.service.api.dravotro.DravoTroService
import com.valrevan.service.api.twofa.TwoFaService
import com.valrevan.service.api.user.UserService
import com.valrevan.service.api.vrr.VariableRateReviewService

import io.reactivex.Scheduler

import javax.inject.Singleton

/**
 * The class is open, and only providePayToRepository and providePaymentRepository are open, so a
 * subclass can replace just those two. userAccountId is read only by
 * provideUserAccountEnvironment. appEncryptedRepository is read only by provideZaldeLiaRepository,
 * and biometricManager only by provideUserRepository.
 */
open class AppModule2(
    private val userAccountRepository: UserAccountRepository,
    private val deviceHealthRepository: DeviceHealthProvider,
    private val kronosRepository: TimeSource,
    private val userAccountId: String?,
    private val appRepository: PrimitiveConfigStore,
    private val appEncryptedRepository: EncryptedRepository,
    private val authTutorialStatusRepository: TutorialPopUpRepository,
    private val biometricManager: BiometricManager,
) {
    fun provideDravoTroRepository(
        dravoTroService: DravoTroService,
        userRepository: AuthService,
        ioScheduler: Scheduler,
        remoteConfigProvider: KeyValueStore
    ): DravoTroRepository
    = DravoTroRepositoryImpl(
        dravoTroService,
        userRepository,
        ioScheduler,
        remoteConfigProvider,
    )

    @Singleton
    fun provideTotpCounter(): TotpCounter {
        // The constant 30L is fixed here, and no parameter can change it. The result goes to
        // provideZaldeLiaRepository as its totpCounter.
        return TotpCounter(30L)
    }

    /**
     * The cache lifetime is 10 * 60 * 1000 = 600,000 ms. The DeviceId wrapper is unwrapped to its
     * deviceId value before it is passed. Note the argument order: analytics comes before
     * cacheDependencyManager, and the fixed string "examplebank" goes last.
     */
    @Singleton
    fun provideTwoFaRepository(
        twoFaService: TwoFaService,
        requestScheduler: SchedulerSource,
        cache: Cache,
        deviceId: DeviceId,
        analytics: AnalyticsTracker,
        cacheDependencyManager: RequestCodeResolver,
    ): TwoFaStatusChecker = TwoFaRepositoryImpl(
        twoFaService,
        requestScheduler,
        cache,
        10 * 60 * 1000L,
        deviceId.deviceId,
        analytics,
        cacheDependencyManager,
        "examplebank",
    )

    /**
     * This is the only source of the environment name that provideUserAccountEnvironment uses when
     * looking up the default account. No parameter or constructor value can change it.
     */
    private fun environmentName() = "prod"

    /**
     * Returns the constructor's instance, not a copy. provideUserRepository passes this same field
     * on.
     */
    fun getUserAccountRepository(): UserAccountRepository = userAccountRepository

    /**
     * Resolved once per component. A null userAccountId, or an id that findAccountById does not
     * match, falls through to the default account of "prod", created if there is none. So this
     * always yields an account, and it may create one as a side effect.
     */
    @Singleton
    fun provideUserAccountEnvironment(
        userAccountRepository: UserAccountRepository
    ): UserAccountEnvironment
    = (userAccountId?.let { userAccountRepository.findAccountById(it) }
        ?.let { UserAccountEnvironment(it.id, it.environment) }
        ?:
        userAccountRepository.getDefaultAccount(environmentName())
            .run { UserAccountEnvironment(id, environment) }
    )

    /**
     * userAccountRepository here is the constructor field, because no parameter shadows it.
     * biometricManager also comes from the constructor. macEnvironmentProvider.buildMock() runs
     * once, when this is built, and its result is what gets passed. userAccountEnvironment.id ties
     * the service to the account that provideUserAccountEnvironment resolved. Analytics is passed
     * after zaldeLiaRepository, out of parameter order.
     */
    @Singleton
    fun provideUserRepository(
        context: Context,
        serializer: Serializer,
        ioScheduler: Scheduler,
        userService: UserService,
        authenticationService: AuthenticationService,
        preferencesModel: PreferenceRepository,
        analytics: AnalyticsTracker,
        repository: PrimitiveConfigStore,
        zaldeLiaRepository: OtpSource,
        encryptedRepository: EncryptedRepository,
        cache: Cache,
        sessionManager: AuthSessionManager,
        requestScheduler: SchedulerSource,
        userProperties: AccountsListener,
        macEnvironmentProvider: EnvironmentProvider,
        featureFlagManager: SettingsStore,
        userAccountEnvironment: UserAccountEnvironment,
        clusterRequest: ClusterRequest,
        systemTimeProvider: UtilsMarker,
        cacheDependencyManager: RequestCodeResolver,
    ): AuthService = BusinessUserService(
        context,
        serializer,
        ioScheduler,
        userService,
        authenticationService,
        preferencesModel,
        userAccountRepository,
        zaldeLiaRepository,
        analytics,
        repository,
        encryptedRepository,
        cache,
        sessionManager,
        requestScheduler,
        userProperties,
        10 * 60 * 1000L,
        macEnvironmentProvider.buildMock(),
        featureFlagManager,
        cacheDependencyManager,
        userAccountEnvironment.id,
        clusterRequest,
        FeatureFlag.COMMON_PASSWORD.key,
        systemTimeProvider,
        biometricManager,
    )

    fun provideVariableRateReviewRepository(
        variableRateReviewService: VariableRateReviewService,
        aemContentAPI: AemContentAPI,
        clusterRequest: ClusterRequest,
        requestScheduler: SchedulerSource,
        cache: Cache,
        cacheDependencyManager: RequestCodeResolver
    ): EligibilityRepository = VrrEligibilityRepository(
        variableRateReviewService,
        aemContentAPI,
        clusterRequest,
        requestScheduler,
        cache,
        cacheDependencyManager
    )

    /**
     * Returns the constructor's DeviceHealthProvider as it is.
     */
    fun getDeviceHealthRepository(): DeviceHealthProvider = deviceHealthRepository

    /**
     * Returns the constructor's TimeSource. provideLocationRepository also reads this field
     * directly instead of taking a parameter.
     */
    fun getKronosRepository(): TimeSource = kronosRepository

    /**
     * The accounts cache expires after 600,000 ms. The embed list names the parts that each
     * accounts request asks the bank to embed in its answer.
     */
    @Singleton
    fun provideAccountsRepository(
        accountsService: AccountsService,
        permissionsRepository: PermissionsRepository,
        preferencesRepo: PreferenceRepository,
        encryptedRepository: EncryptedRepository,
        systemTimeProvider: UtilsMarker,
        paymentPreferenceModel: PaymentPreferenceModel,
        cache: Cache,
        userProperties: AccountsListener,
        remoteConfig: KeyValueStore,
        clusterRequest: ClusterRequest,
        requestScheduler: SchedulerSource,
        featureFlagManager: SettingsStore,
        cacheDependencyManager: RequestCodeResolver,
    ): AccountRepository {
        // Both config names are set to "nop". The card activation wrapper is a
        // NoOpCardActivationHack over the given cache. provideCardsRepository uses
        // CardActivationHack instead, so the two repositories handle card activation differently.
        // The PermissionsRepository and PaymentPreferenceModel passed in come from the factories
        // further down.
        return AccountRepositoryImpl(
            mAccountsService = accountsService,
            mPermissionsRepository = permissionsRepository,
            mPreferencesRepository = preferencesRepo,
            mEncryptedRepository = encryptedRepository,
            systemTimeProvider = systemTimeProvider,
            mPaymentPreferenceModel = paymentPreferenceModel,
            cache = cache,
            cacheDependencyManager = cacheDependencyManager,
            clusterRequest = clusterRequest,
            requestScheduler = requestScheduler,
            mUserProperties = userProperties,
            cacheDuration = 10 * 60 * 1000L, // 10 minutes
            remoteConfig = remoteConfig,
            featureFlagManager = featureFlagManager,
            canOptimiseAccountsFeatureFlagName = "nop",
            configLoadParallelAccountConfigName = "nop",
            embedParams = arrayListOf(
                "card_details",
                "nominated_accounts",
                "permissions",
                "product",
                "rewards",
                "noLinks",
            ),
            activateCardHackWrapper = NoOpCardActivationHack(cache),
        )
    }

    /**
     * Despite its name, this returns the constructor's PrimitiveConfigStore, appRepository, and
     * not a RequestCodeResolver.
     */
    @Singleton
    fun provideCacheDependencyManagerPrimitive(): PrimitiveConfigStore = appRepository

    fun getAuthTutorialStatusRepository(): TutorialPopUpRepository = authTutorialStatusRepository

    fun providePingRepository(
        pingService: PingService,
        requestScheduler: SchedulerSource
    ): AuthenticatorLocationSource = PingAuthenticatorLocation(
        pingService,
        requestScheduler
    )

    /**
     * Builds DefaultRequestCodeResolver with no arguments. Most repositories here take the
     * resolver as their cacheDependencyManager.
     */
    @Singleton
    fun provideCacheDependencyManager(): RequestCodeResolver
    = DefaultRequestCodeResolver()

    /**
     * cacheDependencyManager is passed fourth, before sessionManager, which differs from the
     * parameter order. The CardActivationHack wraps the same Cache that is passed last.
     */
    @Singleton
    fun provideCardsRepository(
        cardsService: CardsService,
        accountsRepository: AccountRepository,
        requestScheduler: SchedulerSource,
        sessionManager: AuthSessionManager,
        repository: PrimitiveConfigStore,
        cache: Cache,
        cacheDependencyManager: RequestCodeResolver
    ): CardDetailsSource
    = CardsRepository(
        cardsService,
        accountsRepository,
        requestScheduler,
        cacheDependencyManager,
        sessionManager,
        CardActivationHack(cache),
        repository,
        cache,
    )

    /**
     * A single shared ClusterRequest. Several repositories receive it, so they all see the
     * same cached cluster requests.
     */
    @Singleton
    fun provideClusterRequest(): ClusterRequest {
        return ClusterRequest()
    }

    fun provideZaldeLiaRepository(
        kronosRepository: TimeSource,
        totpCounter: TotpCounter,
        requestScheduler: SchedulerSource,
        totpSource: TotpSource
    ): OtpSource {
        return TotpRepositoryImpl(
            kronosRepository,
            totpCounter,
            totpSource,
            requestScheduler,
            appEncryptedRepository
        )
    }

    @Singleton
    fun provideEncryptionRepository(
        encryptedRepository: EncryptedRepository,
        ioScheduler: Scheduler
    ): CounterIncrementer {
        // Despite the name, the result is a CounterIncrementer built from the encrypted store and
        // the IO scheduler.
        return CounterRepositoryImpl(encryptedRepository, ioScheduler)
    }

    /**
     * deviceName is read from the Context when this is first provided, and the device type is read
     * from Build.MODEL at the same time.
     */
    @Singleton
    fun provideDeviceManagementRepository(
        deviceManagementService: DeviceManagementService,
        requestScheduler: SchedulerSource,
        analytics: AnalyticsTracker,
        serializer: Serializer,
        deviceId: DeviceId,
        kronosRepository: TimeSource,
        sessionManager: AuthSessionManager,
        oAuthKeyStore: OAuthKeyStore,
        context: Context,
    ): DeviceManagementRepository {
        // The DeviceId wrapper is unwrapped to its deviceId value. getDeviceName also receives
        // analytics.
        return DeviceManagementRepositoryImpl(
            deviceManagementService = deviceManagementService,
            requestScheduler = requestScheduler,
            analytics = analytics,
            serializer = serializer,
            deviceId = deviceId.deviceId,
            deviceName = context.getDeviceName(analytics),
            deviceType = Build.MODEL,
            kronosRepository = kronosRepository,
            sessionManager = sessionManager,
            oAuthKeyStore = oAuthKeyStore,
        )
    }

    @Singleton
    fun provideNotificationRepository(
        notificationService: NotificationService,
        requestScheduler: SchedulerSource,
        environment: AppEnvironment,
        gcmAppVersion: String,
        deviceId: DeviceId,
        encryptedRepository: EncryptedRepository,
        userAccountRepository: UserAccountRepository,
        userAccountEnvironment: UserAccountEnvironment,
    ): PushRegistrationService {
        // A new FirebaseTokenProvider is made for each manager built here. accountId comes from
        // the resolved UserAccountEnvironment. userAccountRepository is the parameter, which
        // shadows the constructor field. gcmAppVersion is a plain String that the caller supplies.
        return PushRegistrationManager(
            notificationService = notificationService,
            requestScheduler = requestScheduler,
            environment = environment,
            gcmAppVersion = gcmAppVersion,
            deviceId = deviceId,
            encryptedRepository = encryptedRepository,
            pushTokenProvider = FirebaseTokenProvider(),
            userAccountRepository = userAccountRepository
        , accountId = userAccountEnvironment.id
        )
    }

    @Singleton
    fun provideMarketplaceRepository(
        marketplaceService: MarketplaceService,
        accountsRepository: AccountRepository,
        userRepository: AuthService,
        encryptedRepository: EncryptedRepository,
        requestScheduler: SchedulerSource,
        cache: Cache,
        cacheDependencyManager: RequestCodeResolver,
        clusterRequest: ClusterRequest,
    ): CatalogueSource {
        // The arguments are positional and out of parameter order: cache third, then a 600,000 ms
        // duration fifth, and userRepository and clusterRequest last.
        return MarketplaceRepository(
            marketplaceService,
            accountsRepository,
            cache,
            encryptedRepository,
            10 * 60 * 1000L,
            cacheDependencyManager,
            requestScheduler,
            userRepository,
            clusterRequest
        )
    }

    @Singleton
    fun provideTotpSource(kronosRepository: TimeSource): TotpSource {
        // Built on the same TimeSource that provideZaldeLiaRepository receives, together with this
        // TotpSource.
        return TotpOtpSource(kronosRepository)
    }

    open fun providePayToRepository(
        encryptedRepository: EncryptedRepository,
        payToService: PayToService,
        paymentService: PaymentService,
        clusterRequest: ClusterRequest,
        requestScheduler: SchedulerSource,
        cache: Cache,
        cacheDependencyManager: RequestCodeResolver
    ): PaymentMandateSource {
        return PaymentMandateRepository(
            encryptedRepository,
            payToService,
            paymentService,
            clusterRequest,
            requestScheduler,
            cache,
            cacheDependencyManager
        )
    }

    @Singleton
    fun providePaymentPreferenceModel(
        repository: EncryptedRepository
    ): PaymentPreferenceModel {
        // Wraps the EncryptedRepository. provideAccountsRepository consumes the result.
        return PaymentPreferenceModel(repository)
    }

    @Singleton
    open fun providePaymentRepository(
        paymentService: PaymentService,
        kronosRepository: TimeSource,
        cache: Cache,
        requestScheduler: SchedulerSource,
        analytics: AnalyticsTracker
    ): PaymentRepository {
        // Open, so a subclass can return another PaymentRepository. The built repository gets a
        // 600,000 ms duration as its fourth argument.
        return PaymentRepository2(
            paymentService,
            kronosRepository,
            cache,
            10 * 60 * 1000L,
            requestScheduler,
            analytics
        )
    }

    @Singleton
    fun providePermissionsRepository(
        permissionsService: PermissionsService,
        requestScheduler: SchedulerSource,
        encryptedRepository: EncryptedRepository,
        featureFlagManager: SettingsStore
    ): PermissionsRepository {
        // Returns a WelcomeSessionManager as the PermissionsRepository. Its cache duration is
        // 600,000 ms and its last argument is the string "nop". provideAccountsRepository consumes
        // the result.
        return WelcomeSessionManager(
            permissionsService,
            requestScheduler,
            encryptedRepository,
            10 * 60 * 1000L,
            featureFlagManager,
            "nop"
        )
    }

    @Singleton
    fun providePreferencesRepository(
        preferenceService: PreferenceService,
        smartCache: RawCache,
        scheduler: SchedulerSource,
        clusterRequest: ClusterRequest
    ): PreferenceRepository {
        // A new PreferenceStorageHandlerImpl wraps the RawCache on each call. The preferences
        // model also shares the ClusterRequest.
        return PreferencesModel(
            preferenceService,
            PreferenceStorageHandlerImpl(smartCache),
            scheduler,
            clusterRequest
        )
    }

    fun provideRsaHeaderProvider(cache: Cache, requestScheduler: SchedulerSource, featureFlagManager: SettingsStore) : TokenProvider {
        // The flag is read once, when the provider is built. For example, if RSA_HEADER.key is
        // present, the result is an RsaTokenProvider; if it is absent, the result is a
        // NoOpTokenProvider. A flag change afterwards does not affect an instance already built.
        return if(featureFlagManager.contains(FeatureFlag.RSA_HEADER.key)) {
            RsaTokenProvider(cache, requestScheduler)
        } else {
            NoOpTokenProvider()
        }
    }

    fun provideSearchAddressRepository(
        searchAddressService: SearchAddressService,
        requestScheduler: SchedulerSource
    ): SearchAddressRepository {
        return SearchAddressRepository(
            searchAddressService,
            requestScheduler
        )
    }

    /**
     * The DeviceId wrapper is unwrapped, and the account id comes from the resolved
     * UserAccountEnvironment. seedService is passed before requestScheduler, out of parameter
     * order.
     */
    fun provideSeedRepository(
        userAccountRepository: UserAccountRepository,
        requestScheduler: SchedulerSource,
        seedService: SeedService,
        deviceId: DeviceId,
        userAccountEnvironment: UserAccountEnvironment,
    ): SeedProvider
    = SeedRepositoryImpl(
        userAccountRepository,
        seedService,
        requestScheduler,
        deviceId.deviceId,
        userAccountEnvironment.id,
    )

    /**
     * Unlike provideRsaHeaderProvider, this does not read the flag here. It passes the manager and
     * the SSL_PINNING key on to FeatureFlagUseSslProvider.
     */
    fun provideSslPinningConfig(featureFlagManager: SettingsStore): UseSslProvider
    = FeatureFlagUseSslProvider(featureFlagManager, FeatureFlag.SSL_PINNING.key)


    @Singleton
    fun provideLocationRepository(
        context: Context,
        locationProvider: CountryLookup,
        userAccountRepository: UserAccountRepository,
        requestScheduler: SchedulerSource,
    ): SupportNumberProvider {
        // Resources are taken from the Context when the provider is built.
        val resources = context.resources
        // The four help-link ids come from ResourceIdsA and are passed in this order: help, Ao,
        // Bp, Bb.
        val helpLinkId = ResourceIdsA.helpLink
        val helpAoLinkId = ResourceIdsA.helpAoLink
        val helpBPLinkId = ResourceIdsA.helpBpLink
        val helpBBLinkId = ResourceIdsA.helpBbLink
        // kronosRepository is the constructor field, because this method has no TimeSource
        // parameter.
        return SupportNumberProviderImpl(
            resources,
            locationProvider,
            userAccountRepository,
            requestScheduler,
            kronosRepository,
            helpLinkId,
            helpAoLinkId,
            helpBPLinkId,
            helpBBLinkId,
        )
    }

    companion object
}
