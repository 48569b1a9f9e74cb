/*
 * Holds the app-wide service objects as lateinit properties that only code in this module can
 * assign, and fills every one of them in a single pass through create. Each value comes from a
 * ComponentFactory call, and many calls take values built earlier in the pass. For example, the
 * encrypted repository needs the config store and the encryptor. The order of the assignments in
 * create is therefore required: reading a lateinit property before it is set throws
 * UninitializedPropertyAccessException. Once create returns normally, all twenty properties are
 * set.
 */
package au.com.valrevan.authenticator

import android.os.Handler
import app.analytics.CrashlyticsAnalytics
import app.analytics.FirebaseAnalyticsTracker
import app.analytics.RemoteConfigManager
import app.analytics.SumoAnalyticsWrapper
import app.biometric2.BiometricManager
import app.crypto.CryptographyManager
import app.crypto2.Encryptor
import app.devicehealth.DeviceHealthProvider
import app.mfa.repository.TutorialPopUpRepository
import app.mfa4.MfaNotificationListeners
import app.mock.RequestSelectorManager
import app.payment2.ClusterRequest
import app.payment2.PrimitiveConfigStore
import app.useraccount.UserAccountRepository
import app.widget.ActivityVisibilityTracker
import au.com.valrevan.repository.useraccount.model.UserAccount
import encrypted.storage.EncryptedRepository
import time.TimeSource

/**
 * The constructor is private, so create is the only way to get an instance.
 */
class AppDependencies private constructor() {
    lateinit var userAccountRepo: UserAccountRepository
        internal set

    lateinit var deviceHealthRepository: DeviceHealthProvider
        internal set

    lateinit var kronosRepository: TimeSource
        internal set

    lateinit var clusterRequest: ClusterRequest
        internal set

    /**
     * This value is read once in create from userAccountRepo, and this class never refreshes it.
     */
    lateinit var adminAccount: UserAccount
        internal set

    lateinit var appRepository: PrimitiveConfigStore
        internal set

    lateinit var userEncryption: Encryptor
        internal set

    lateinit var appEncryptedRepo: EncryptedRepository
        internal set

    lateinit var authTutorialStatusRepository: TutorialPopUpRepository
        internal set

    lateinit var biometricManager: BiometricManager
        internal set

    lateinit var cryptographyManager: CryptographyManager
        internal set

    lateinit var handler: Handler
        internal set

    lateinit var appLifecycleHandler: ActivityVisibilityTracker
        internal set

    lateinit var mfaPushNotificationEventHandler: MfaNotificationListeners
        internal set

    lateinit var firebaseRemoteConfig: RemoteConfigManager
        internal set

    lateinit var sumoAnalyticsWrapper: SumoAnalyticsWrapper
        internal set

    lateinit var firebaseAnalytics: FirebaseAnalyticsTracker
        internal set

    lateinit var crashlyticsAnalytics: CrashlyticsAnalytics
        internal set

    /**
     * Comes from factory.getVersionName and is passed on to build sumoAnalyticsWrapper.
     */
    lateinit var appVersion: String
        internal set

    lateinit var uiRequestSelector: RequestSelectorManager
        internal set

    companion object {
        // Dependencies are created in order, each one from those already built.
        fun create(factory: AuthenticatorApplication.ComponentFactory): AppDependencies {
            // Each call builds a fresh, independent instance, because create does no caching.
            val instance = AppDependencies()
            // This goes first because five later factory calls take appRepository as an argument.
            instance.appRepository = factory.createAppRepository()
            instance.userEncryption = factory.createUserEncryption(instance.appRepository)
            instance.appEncryptedRepo = factory.createUserEncryptedRepository(instance.appRepository, instance.userEncryption)
            instance.authTutorialStatusRepository = factory.createSeedRepository(instance.appRepository)
            instance.firebaseRemoteConfig = factory.createSecurityCheck()
            instance.clusterRequest = factory.createClusterRequest()
            // This depends on firebaseRemoteConfig and clusterRequest, so those two must be
            // assigned above it.
            instance.kronosRepository = factory.createKronosRepository(instance.firebaseRemoteConfig, instance.clusterRequest)
            instance.deviceHealthRepository = factory.createLocalTimeProvider(instance.kronosRepository)
            // The account repository is built on the encrypted repository, which must already
            // exist.
            instance.userAccountRepo = factory.createUserAccountRepository(instance.appEncryptedRepo)
            instance.handler = factory.createMainHandler()
            instance.mfaPushNotificationEventHandler = factory.createSecureStorage()
            // This calls into userAccountRepo, so it must follow its assignment; if it throws,
            // create fails and no instance is returned.
            instance.adminAccount = instance.userAccountRepo.getAdminAccount()
            instance.firebaseAnalytics = factory.createNetworkInfo()
            instance.crashlyticsAnalytics = factory.createDeviceInfo()
            // crashlyticsAnalytics must be set first because the crypto manager is built from it.
            instance.cryptographyManager = factory.createCryptoManager(instance.crashlyticsAnalytics)
            instance.biometricManager = factory.createAuthProvider(instance.appRepository, instance.cryptographyManager)
            instance.appLifecycleHandler = factory.createSettings()
            instance.appVersion = factory.getVersionName()
            // appVersion must be read before this line, because the analytics wrapper is built
            // from it.
            instance.sumoAnalyticsWrapper = factory.createAppInfo(instance.appVersion)
            instance.uiRequestSelector = factory.createTrustStore(instance.appRepository)
            return instance
        }
    }
}
