/*
 * This is the app class. onCreate builds AppDependencies through a ComponentFactory that a
 * subclass may replace, and then builds the app graph from them. Per-login graphs are built lazily
 * from the same dependencies plus the app graph's network client and account store, and are cached
 * by account id. resetAppComponent rebuilds the dependencies and the app graph, and clearAllData
 * chains account removal, storage reset, cache clearing and that rebuild.
 */
package au.com.valrevan.authenticator

import app.mfa.payment.ActivityAcknowledger
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import app.analytics.CrashlyticsAnalytics
import app.analytics.FirebaseAnalyticsTracker
import app.analytics.RemoteConfigManager
import app.analytics.SumoAnalyticsWrapper
import app.biometric2.BiometricManager
import app.biometric2.BiometricManagerImpl
import app.crypto.CryptographyManager
import app.crypto.CryptographyManagerImpl
import app.crypto2.AesEncryptor
import au.com.valrevan.encryption.EncryptionException
import app.crypto2.Encryptor
import app.crypto2.FallbackEncryptor
import app.crypto2.RepositoryKeyProvider
import app.devicehealth.DeviceHealthProvider
import app.devicehealth.ConnectivityNetworkRepository
import app.devicehealth.DeviceHealthMonitor
import app.devicehealth.NotificationManagerSettings
import app.di4.AnalyticsModule
import app.di4.ApiModule
import app.di4.AppModule2
import app.di5.AppComponent
import app.di5.AppModule
import app.di5.DaggerAppComponent
import app.di5.SessionModule
import app.di6.ApiComponent
import app.di6.ApplicationComponent
import app.mfa.repository.TutorialPopUpRepository
import app.mfa.repository.TutorialPopUpStore
import app.mfa4.MfaNotificationListeners
import app.mock.RequestSelectorManager
import app.payment2.ClusterRequest
import app.payment2.PrimitiveConfigStore
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import app.useraccount.UserAccountRepository
import app.useraccount.UserAccountStore
import app.widget.ActivityVisibilityTracker
import au.com.valrevan.application.ApplicationProvider
import encrypted.storage.EncryptedRepository
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import time.DeviceClockTimeSource
import time.TimeSource
import timber.log.Timber

/**
 * The app: builds what the app keeps for its whole life ([AppDependencies], through
 * [ComponentFactory]) and the app graph ([dependencyInjector]), and a graph for each login
 * ([getMacComponent]).
 */
open class AuthenticatorApplication : Application(), ApplicationProvider, Configuration.Provider, ActivityAcknowledger {

    /**
     * Only this class replaces it, in onCreate and again in resetAppComponent.
     */
    lateinit var dependencies: AppDependencies
        private set

    /** The app graph. */
    lateinit var dependencyInjector: AppComponent
        private set

    /**
     * Per-login graphs are keyed by account id. Every read and write synchronizes on the map
     * itself.
     */
    private val macComponents = HashMap<String, ApplicationComponent>()

    /** WorkManager starts on first use with this configuration (the splash schedules the root check). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // DebugTree is planted only when no tree exists, so a tree planted earlier, for example by
        // a test, is not joined by a second one.
        if (Timber.forest().isEmpty()) Timber.plant(Timber.DebugTree())
        // The dependencies must exist first, because the next steps and buildAppComponent all read
        // them.
        dependencies = AppDependencies.create(createComponentFactory())
        dependencies.crashlyticsAnalytics.appContext = this
        registerActivityLifecycleCallbacks(dependencies.appLifecycleHandler)
        dependencyInjector = buildAppComponent()
    }

    /** The factory of the app's long-lived objects; a test may hand in its own. */
    protected open fun createComponentFactory(): ComponentFactory = ComponentFactory(this)

    private fun analyticsModule() = AnalyticsModule(
        firebaseAnalytics = dependencies.firebaseAnalytics,
        firebaseRemoteConfig = dependencies.firebaseRemoteConfig,
        crashlyticsAnalytics = dependencies.crashlyticsAnalytics,
        sumoAnalyticsWrapper = dependencies.sumoAnalyticsWrapper,
    )

    private fun coreModule() = app.di6.AppModule(
        this,
        dependencies.handler,
        dependencies.appLifecycleHandler,
        dependencies.mfaPushNotificationEventHandler,
        dependencies.appVersion,
        dependencies.uiRequestSelector,
    )

    /**
     * The app graph gets the admin account's id, while each login graph gets its own account id.
     */
    private fun buildAppComponent(): AppComponent = with(dependencies) {
        DaggerAppComponent.builder()
            .appModule(
                AppModule(
                    userAccountRepo, deviceHealthRepository, kronosRepository, adminAccount.id,
                    appRepository, appEncryptedRepo, authTutorialStatusRepository, this@AuthenticatorApplication,
                    biometricManager,
                )
            )
            .coreModule(coreModule())
            .analyticsModule(analyticsModule())
            .sessionModule(SessionModule())
            .build()
    }

    /** The graph of the login [accountId] (a user account's id), built on first use and kept. */
    fun getMacComponent(accountId: String): ApplicationComponent = synchronized(macComponents) {
        // The first call for an id builds the graph and later calls return the same one. The build
        // reads dependencyInjector, so it must follow onCreate. resetAppComponent alone does not
        // empty this map.
        macComponents.getOrPut(accountId) {
            with(dependencies) {
                ApiComponent.builder()
                    .setAppModule(analyticsModule())
                    .setSessionModule(coreModule())
                    .setStorageModule(
                        ApiModule(dependencyInjector.networkClient, dependencyInjector.accountStore, appRepository)
                    )
                    .setPlatformModule(
                        AppModule2(
                            userAccountRepo, deviceHealthRepository, kronosRepository, accountId, appRepository,
                            appEncryptedRepo, authTutorialStatusRepository, biometricManager,
                        )
                    )
                    .build()
            }
        }
    }

    /** The graph of the default login. */
    fun getDefaultMacComponent(): ApplicationComponent =
        getMacComponent(dependencies.userAccountRepo.getDefaultAccount(null).id)

    /**
     * Removes every login and what is stored for them, and starts the app graph again: the app is
     * then as on a fresh install.
     */
    fun clearAllData(): Completable = Completable.fromAction {
        // fromAction runs nothing until the Completable is subscribed. Accounts are removed before
        // appRepository is reset, and the cached graphs are cleared before the app graph is
        // rebuilt, so no old login graph survives the rebuild.
        val accounts = dependencies.userAccountRepo
        // map copies the ids into a new list first, so removing accounts does not change the list
        // being walked.
        accounts.getAllAccounts().map { it.id }.forEach { accounts.removeAccount(it) }
        dependencies.firebaseRemoteConfig.clearAll()
        dependencies.appRepository.reset()
        clear()
        resetAppComponent()
    }

    /**
     * Acknowledges the login [userId] on this device: its session is refreshed through a login with
     * biometrics, so that the bank has a current token for it.
     */
    override fun acknowledge(userId: String): Completable =
        getMacComponent(userId).getAccountRepository().loginWithBiometric().ignoreElement()

    override fun clear() {
        synchronized(macComponents) { macComponents.clear() }
    }

    /**
     * createComponentFactory is called again, so a subclass's factory also serves the rebuild.
     */
    override fun resetAppComponent() {
        dependencies = AppDependencies.create(createComponentFactory())
        dependencyInjector = buildAppComponent()
    }

    /** Builds the objects that [AppDependencies.create] asks for, in its order. */
    open class ComponentFactory(private val application: Application) {
        /**
         * One serializer is shared by every encrypted repository this factory makes.
         */
        private val serializer = GsonSerializer()

        /**
         * The preferences file is named by APP_PREFERENCES.
         */
        open fun createAppRepository(): PrimitiveConfigStore =
            SharedPrefsStore(application, BehaviorSubject.create(), APP_PREFERENCES)

        /**
         * The AES key is derived from the device's ANDROID_ID, the app store and the SDK level.
         */
        open fun createUserEncryption(appRepository: PrimitiveConfigStore): Encryptor = try {
            val deviceId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            AesEncryptor(RepositoryKeyProvider(deviceId, application, appRepository, Build.VERSION.SDK_INT).key)
        } catch (e: EncryptionException) {
            // If deriving the key throws EncryptionException, a FallbackEncryptor holding that
            // exception is returned, so the factory itself does not throw here.
            FallbackEncryptor(e)
        }

        open fun createUserEncryptedRepository(appRepository: PrimitiveConfigStore, encryptor: Encryptor): EncryptedRepository =
            EncryptedRepository(appRepository, encryptor, serializer)

        open fun createSeedRepository(appRepository: PrimitiveConfigStore): TutorialPopUpRepository =
            TutorialPopUpStore(appRepository)

        open fun createSecurityCheck(): RemoteConfigManager = RemoteConfigManager(application)

        open fun createClusterRequest(): ClusterRequest = ClusterRequest()

        open fun createKronosRepository(remoteConfig: RemoteConfigManager, clusterRequest: ClusterRequest): TimeSource =
            DeviceClockTimeSource()

        /**
         * Device health combines connectivity, notification settings and the given time source.
         */
        open fun createLocalTimeProvider(timeSource: TimeSource): DeviceHealthProvider =
            DeviceHealthMonitor(ConnectivityNetworkRepository(application), NotificationManagerSettings(application), timeSource)

        open fun createUserAccountRepository(encryptedRepository: EncryptedRepository): UserAccountRepository =
            UserAccountStore(encryptedRepository)

        /**
         * Tasks posted to this handler run on the main thread.
         */
        open fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

        open fun createSecureStorage(): MfaNotificationListeners = MfaNotificationListeners()

        open fun createNetworkInfo(): FirebaseAnalyticsTracker = FirebaseAnalyticsTracker(application)

        open fun createDeviceInfo(): CrashlyticsAnalytics = CrashlyticsAnalytics()

        open fun createCryptoManager(analytics: CrashlyticsAnalytics): CryptographyManager =
            CryptographyManagerImpl(analytics)

        /**
         * The biometric manager stores its state in the app store and uses the given cryptography
         * manager.
         */
        open fun createAuthProvider(appRepository: PrimitiveConfigStore, cryptographyManager: CryptographyManager): BiometricManager =
            BiometricManagerImpl(application, appRepository, cryptographyManager = cryptographyManager)

        open fun createSettings(): ActivityVisibilityTracker = ActivityVisibilityTracker()

        open fun getVersionName(): String =
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

        open fun createAppInfo(appVersion: String): SumoAnalyticsWrapper = SumoAnalyticsWrapper(application, appVersion)

        /**
         * The request selector reads the app store.
         */
        open fun createTrustStore(appRepository: PrimitiveConfigStore): RequestSelectorManager =
            RequestSelectorManager(appRepository, application)

        companion object {
            const val APP_PREFERENCES = "app_repository"
        }
    }
}
