/*
 * Supplies objects for the app graph. Nine values arrive through the constructor, and several
 * provide methods hand these back unchanged. The other methods combine them with parameters from
 * the graph, such as the settings store, schedulers and cache. Where a parameter and a constructor
 * field share a name, Kotlin uses the parameter inside that method. userId is read only by
 * provideUserAccountEnvironment.
 */
package app.di5

import android.app.Application
import android.content.Context
import analytics2.AnalyticsTracker
import akamai.AkamaiHelper
import akamai.AkamaiInterceptor
import app.accounts.sync.AccountSyncManager
import app.accounts.sync.AccountSyncer
import au.com.valrevan.authenticator.R
import app.biometric2.BiometricManager
import app.cache.Cache
import app.country.CountryLookup
import app.devicehealth.DeviceHealthProvider
import app.environment.AuthSessionManager
import app.featureflags.FeatureFlag
import app.payment2.PrimitiveConfigStore
import app.payment2.SchedulerSource
import app.payment2.SettingsStore
import app.mfa.repository.TutorialPopUpRepository
import app.routes.TargetRouteRepository
import app.routes.TargetRouteStore
import app.zaldelia.TotpRepositoryImpl
import app.useraccount.UserAccountRepository
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment
import au.com.valrevan.totp.TotpOtpSource
import accountfilter.PinAuthRepository
import app.auth3.AuthService
import app.mfa.repository.OtpSource
import counter.CounterIncrementer
import counter.CounterRepositoryImpl
import encrypted.storage.EncryptedRepository
import totp.TotpCounter
import totp.TotpSource
import support.SupportNumberProviderImpl
import support.SupportNumberProvider
import time.TimeSource
import javax.inject.Singleton
import io.reactivex.Scheduler

class AppModule(
    private val userAccountRepository: UserAccountRepository,
    private val deviceHealthRepository: DeviceHealthProvider,
    private val kronosRepository: TimeSource,
    private val userId: String,
    private val appRepository: PrimitiveConfigStore,
    private val appEncryptedRepository: EncryptedRepository,
    private val authTutorialStatusRepository: TutorialPopUpRepository,
    private val application: AuthenticatorApplication,
    private val biometricManager: BiometricManager
) {
    fun provideDeviceHealthRepository(): DeviceHealthProvider = deviceHealthRepository

    /** The encrypted store that the application built, which the graph's stores write through. */
    fun provideEncryptedRepository(): EncryptedRepository = appEncryptedRepository

    fun provideKronosRepository(): TimeSource = kronosRepository

    @Singleton
    fun provideNetworkClient(
        context: Context,
        analytics: AnalyticsTracker,
        featureFlagManager: SettingsStore
    ): AkamaiInterceptor {
        // context must be the Application itself, or the cast throws ClassCastException.
        // initialize() runs here, so the helper's setup finishes before the interceptor is built
        // from its result.
        val initializer = AkamaiHelper(context as Application, analytics)
        return AkamaiInterceptor(
            initializer.initialize(),
            featureFlagManager,
            FeatureFlag.DISABLE_AKAMAI.key,
        )
    }

    @Singleton
    fun provideAppRepository(): PrimitiveConfigStore = appRepository

    fun provideAuthTutorialStatusRepository(): TutorialPopUpRepository = authTutorialStatusRepository

    @Singleton
    fun provideAuthenticator(featureFlagManager: SettingsStore): AccountSyncer =
        AccountSyncManager(
            userAccountRepository = userAccountRepository,
            featureFlagManager = featureFlagManager,
            app = application
        )

    fun provideTotpService(
        kronosRepository: TimeSource,
        totpSource: TotpSource,
        totpCounter: TotpCounter,
        requestScheduler: SchedulerSource
    ): OtpSource {
        // kronosRepository here is the parameter, but the encrypted store is the constructor's
        // appEncryptedRepository rather than a graph parameter. Unlike most of its neighbours,
        // this method carries no @Singleton.
        return TotpRepositoryImpl(
            kronosRepository = kronosRepository,
            totpCounter = totpCounter,
            totpSource = totpSource,
            requestScheduler = requestScheduler,
            encryptedRepository = appEncryptedRepository
        )
    }

    @Singleton
    fun provideCryptoService(
        encryptedRepository: EncryptedRepository,
        ioScheduler: Scheduler
    ): CounterIncrementer {
        // Uses the encryptedRepository parameter, not the constructor's appEncryptedRepository.
        // The two are the same object only if the graph passes provideEncryptedRepository's result
        // here.
        return CounterRepositoryImpl(
            encryptedRepository = encryptedRepository,
            scheduler = ioScheduler
        )
    }

    @Singleton
    fun provideTotpSource(kronosRepository: TimeSource): TotpSource {
        return TotpOtpSource(kronosRepository)
    }

    /**
     * userAccountRepository in this method is the parameter, which shadows the constructor field
     * of that name.
     */
    @Singleton
    fun provideLocationRepository(
        context: Context,
        locationProvider: CountryLookup,
        userAccountRepository: UserAccountRepository,
        requestScheduler: SchedulerSource
    ): SupportNumberProvider {
        // kronosRepository here is the constructor field, not a parameter. The four help links (personal,
        // adviser online, brokers portal, business banking) are passed in this order.
        return SupportNumberProviderImpl(
            context.resources,
            locationProvider,
            userAccountRepository,
            requestScheduler,
            kronosRepository,
            R.string.help_link,
            R.string.help_ao_link,
            R.string.help_bp_link,
            R.string.help_bb_link
        )
    }

    /**
     * The default environment name is read from the userAccountRepository parameter once, when the
     * store is built. It is then handed to TargetRouteRepository together with the config store
     * parameter.
     */
    @Singleton
    fun provideAccountStore(
        repository: PrimitiveConfigStore,
        userAccountRepository: UserAccountRepository
    ): TargetRouteStore =
        TargetRouteRepository(appRepository = repository, defaultEnvironmentName = userAccountRepository.getDefaultEnvironment())

    @Singleton
    fun provideTotpCounter(): TotpCounter = TotpCounter(30)

    fun provideUserAccountRepository(): UserAccountRepository = userAccountRepository

    @Singleton
    fun provideUserAccountEnvironment(userAccountRepository: UserAccountRepository): UserAccountEnvironment {
        // Prefers the account matching userId. If none exists, it falls back to
        // the default account (created when there is none). Both paths keep only id and environment.
        val userAccount = userAccountRepository.findAccountById(userId)
        // Inside each run block, id and environment are the members of that block's account. The
        // fallback block runs only when findAccountById returned null.
        return userAccount?.run {
            UserAccountEnvironment(id, environment)
        } ?: userAccountRepository.getDefaultAccount(null).run {
            UserAccountEnvironment(id, environment)
        }
    }

    @Singleton
    fun provideSecureSessionService(
        encryptedRepository: EncryptedRepository,
        cache: Cache,
        sessionManager: AuthSessionManager,
        requestScheduler: SchedulerSource,
    ): AuthService {
        // Four collaborators come from the graph, and biometricManager is the constructor field.
        // The arguments are positional, so their order must match PinAuthRepository's constructor.
        return PinAuthRepository(
            encryptedRepository,
            cache,
            sessionManager,
            requestScheduler,
            biometricManager
        )
    }
}
