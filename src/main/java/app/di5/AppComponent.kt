/*
 * Declares the app graph's public surface. Each property hands out one shared object, from
 * schedulers and stores to the network client and analytics. Each of the five inject methods fills
 * the dependencies of one Android class: a messaging service, two fragments, a worker and an
 * activity. Several property names differ from their types. AppModule and SessionModule have
 * provide methods that return many of these types.
 */
package app.di5

import android.content.Context
import analytics2.AnalyticsTracker
import akamai.AkamaiInterceptor
import app.accounts.sync.AccountSyncer
import app.biometric.prompt.BiometricPromptCallback
import app.devicehealth.DeviceHealthProvider
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.environment2.EnvironmentProvider
import app.injection2.AuthenticatorDebugFragment
import app.mfa.repository.OtpSource
import app.mfa.repository.TutorialPopUpRepository
import app.payment2.KeyValueStore
import app.payment2.PrimitiveConfigStore
import app.payment2.SettingsStore
import app.routes.TargetRouteStore
import app.status2.StatusFragment
import app.useraccount.UserAccountRepository
import app.widget.ActivityVisibilityTracker
import app.auth3.AuthService
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorFeatureFlagPickerActivity
import au.com.valrevan.authenticator.notification.AuthenticatorFirebaseMessagingService
import au.com.valrevan.encryption.OAuthKeyStore
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.worker.RootDetectionWorker
import config.ConfigProvider
import counter.CounterIncrementer
import datashare.DataShareSource
import device.DeviceId
import encrypted.storage.EncryptedRepository
import io.reactivex.Scheduler
import navigation.LoginNavigator
import support.SupportNumberProvider
import time.TimeSource
import app.token.TokenProvider
import javax.inject.Singleton

@Singleton
interface AppComponent {

    /** The build configuration: whether the debug tools may be opened. */
    val features: ConfigProvider

    /**
     * AppModule.provideNetworkClient builds this, initializing the helper before wrapping it.
     */
    val networkClient: AkamaiInterceptor

    val environment: EnvironmentProvider

    val dataShareSource: DataShareSource

    val encryptedRepository: EncryptedRepository

    /**
     * mainScheduler and ioScheduler share the type Scheduler, so only the property names tell them
     * apart here.
     */
    val mainScheduler: Scheduler

    val ioScheduler: Scheduler

    val deviceHealthRepository: DeviceHealthProvider

    val tokenProvider: TokenProvider

    fun inject(service: AuthenticatorFirebaseMessagingService)

    fun inject(fragment: AuthenticatorDebugFragment)

    val authenticator: AccountSyncer

    fun inject(fragment: StatusFragment)

    /**
     * Typed CounterIncrementer. AppModule.provideCryptoService builds it as a
     * CounterRepositoryImpl over the encrypted store and a scheduler.
     */
    val encryptionService: CounterIncrementer

    val userAccountRepository: UserAccountRepository

    /**
     * AppModule.provideTotpService returns this OtpSource as a TotpRepositoryImpl.
     */
    val totpService: OtpSource

    val authTutorialStatusRepository: TutorialPopUpRepository

    val locationRepository: SupportNumberProvider

    val serverUrl: String

    val secureSessionService: AuthService

    val accountStore: TargetRouteStore

    val lottieHelper: LottieHelper

    val navigator: LoginNavigator

    /**
     * SessionModule.provideSessionManager builds this AuthSessionManager, and
     * AppModule.provideSecureSessionService takes it as an input.
     */
    val sessionManager: AuthSessionManager

    val featureConfig: DeviceId

    val preferenceStore: KeyValueStore

    val appRepository: PrimitiveConfigStore

    val oAuthKeyStore: OAuthKeyStore

    val context: Context

    val kronosRepository: TimeSource

    val featureFlagManager: SettingsStore

    val uiMessenger: ActivityVisibilityTracker

    val sessionStore: AppEnvironment

    val configProvider: BiometricPromptCallback

    val analytics: AnalyticsTracker

    fun inject(worker: RootDetectionWorker)

    fun inject(activity: AuthenticatorFeatureFlagPickerActivity)
}
