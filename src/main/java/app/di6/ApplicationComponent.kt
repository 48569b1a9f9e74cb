/*
 * Declares the full set of application-wide objects that other code can fetch from the
 * singleton-scoped graph, one getter or property per type. Its types line up with what the modules
 * in this package return: for example, the LoginNavigator comes from SessionModule, the
 * AuthSessionManager from SessionManagerModule, and the DeviceId, Serializer and ConfigProvider
 * from AppModule. Callers ask for an object only through these members, so adding a dependency
 * means adding a member here as well as a provider for its type.
 */
package app.di6

import app.account2.AccountRepository
import analytics2.AnalyticsTracker
import android.content.Context
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.repository.profile.model.SearchAddressRepository
import au.com.valrevan.utils.ContextStringChecker
import au.com.valrevan.utils.ResourceProvider
import app.auth3.AuthService
import app.cards.CardDetailsSource
import app.payment2.PrimitiveConfigStore
import app.payment2.KeyValueStore
import app.payment2.SettingsStore
import counter.CounterIncrementer
import config.ConfigProvider
import device.DeviceId
import app.devicehealth.DeviceHealthProvider
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.error2.BusinessErrorHandler
import app.mfa4.MfaNotificationListeners
import io.reactivex.Scheduler
import javax.inject.Singleton
import app.widget.ActivityVisibilityTracker
import logging.MfaLogger
import app.marketplace.CatalogueSource
import app.mfa.repository.AuthenticatorLocationSource
import app.mfa.repository.MfaApi
import app.mfa.repository.OtpSource
import app.mfa.repository.SeedProvider
import app.mfa.repository.TutorialPopUpRepository
import navigation.LoginNavigator
import app.biometric.prompt.BiometricPromptCallback
import properties.MfaStateListener
import push.notification.PushRegistrationService
import app.provider.Serializer
import support.SupportNumberProvider
import app.dravotro.DravoTroRepository
import time.TimeSource
import app.token.TokenProvider
import twofa.repository.TwoFaStatusChecker
import app.useraccount.UserAccountRepository

/**
 * Select a getter by its return type, because several names differ from what they return. For
 * example, getAppEnvironment returns DeviceId, getKeyStore returns DravoTroRepository, and
 * getEnvironment returns AppEnvironment.
 */
@Singleton
interface ApplicationComponent {
    /**
     * Same type as AppModule.provideDeviceInfo returns, where it is built as a NavigatorImpl.
     */
    val iconProvider: BiometricPromptCallback
    fun getDeviceRepository(): DeviceManagementRepository
    fun getSessionManager(): AuthSessionManager
    /**
     * This and getIoScheduler both return Scheduler, so for these two the return type alone does
     * not tell them apart and the name is the only distinction.
     */
    fun getUiScheduler(): Scheduler
    fun getIoScheduler(): Scheduler
    fun getSessionLogger(): CounterIncrementer
    /**
     * Returns the LoginNavigator that SessionModule, or DebugSessionModule when it is used,
     * supplies.
     */
    fun getSessionStore(): LoginNavigator
    fun getEnvironment(): AppEnvironment
    fun getAccountRepository(): AuthService
    fun getMfaRepository(): PrimitiveConfigStore
    fun getApiClient(): OtpSource
    fun getViewFactory(): SupportNumberProvider
    fun getFeatureDetails(): AccountRepository
    /**
     * Same type as AppModule.provideErrorMapper returns, built there as a
     * PackageSignatureVerifier.
     */
    fun getResourceUtils(): ContextStringChecker
    fun getEncryptionUtils(): ResourceProvider
    fun getActivityLifecycleHandler(): ActivityVisibilityTracker
    fun getAppEnvironment(): DeviceId
    /**
     * Same type as AppModule.provideLogger returns, built there as a DisabledFeature.
     */
    fun getDataStore(): ConfigProvider
    fun getKeyStore(): DravoTroRepository
    fun getNavigationHelper(): AuthenticatorLocationSource
    fun getContext(): Context
    fun getEventBus(): MfaLogger
    fun getNetworkClient(): MfaApi
    fun getSecureStorage(): TwoFaStatusChecker
    fun getPushNotificationProvider(): PushRegistrationService
    fun getMfaEventHandler(): MfaNotificationListeners
    fun getSearchRepository(): SeedProvider
    fun getAnalytics(): AnalyticsTracker
    /**
     * AppModule.provideJsonParser, which returns this type, is unscoped and creates a new
     * Gson-backed serializer on each call.
     */
    fun getJsonParser(): Serializer
    fun getPersistenceHelper(): MfaStateListener
    fun getAuthProvider(): UserAccountRepository
    fun getLottieHelper(): LottieHelper
    fun getTaskRunner(): CardDetailsSource
    fun getFeatureFlagManager(): SettingsStore
    fun getSecureTokenStore(): TokenProvider
    /**
     * Further name mismatches: this returns a TimeSource, and getCryptoProvider returns a
     * BusinessErrorHandler.
     */
    fun getFlagService(): TimeSource
    fun getCryptoProvider(): BusinessErrorHandler
    fun getDeviceHealthProvider(): DeviceHealthProvider
    fun getCatalogueSource(): CatalogueSource
    fun getTutorialPopUpRepository(): TutorialPopUpRepository
    fun getRemoteConfig(): KeyValueStore
    fun getAddressRepository(): SearchAddressRepository
}
