/*
 * Dagger module that puts the analytics, remote-config and settings objects passed to its
 * constructor into the object graph instead of creating them, so the caller decides which
 * implementations are used. Most provider parameters, such as context or serializer, only request
 * graph entries and go unused. The remote config also serves as the key-value store and as the
 * default remote source for settings, and the Firebase tracker is reused as the MFA state
 * listener.
 */
package app.di4

import analytics2.AnalyticsTracker
import analytics2.CompositeAnalyticsTracker
import android.content.Context
import app.analytics.CrashlyticsAnalytics
import app.analytics.FirebaseAnalyticsTracker
import app.analytics.RemoteConfigManager
import app.analytics.SumoAnalyticsTracker
import app.analytics.SumoAnalyticsWrapper
import app.auth3.AccountsListener
import app.auth3.NoOpAccountsListener
import app.environment.AppEnvironment
import app.featureflags.ReleaseFeatureFlagManager
import app.provider.Serializer
import dagger.Module
import dagger.Provides
import app.payment2.CombinedFeatureFlagManager
import app.payment2.KeyValueStore
import app.payment2.SettingsStore
import encrypted.storage.EncryptedRepository
import javax.inject.Singleton
import properties.MfaStateListener

/**
 * Analytics dependency injection module
 *
 * @property firebaseAnalytics Firebase Analytics manager
 */
@Module
@Suppress("unused")
class AnalyticsModule(
    private val repository: SettingsStore? = null,
    private val firebaseAnalytics: FirebaseAnalyticsTracker,
    private val firebaseRemoteConfig: RemoteConfigManager,
    private val crashlyticsAnalytics: CrashlyticsAnalytics,
    private val sumoAnalyticsWrapper: SumoAnalyticsWrapper,
    private val appKey: String? = null,
) {
    @Provides
    @Singleton
    fun provideAnalyticsTracker(
        context: Context,
        environment: AppEnvironment,
        firebaseAnalytics: FirebaseAnalyticsTracker,
    ): AnalyticsTracker {
        // Bundles three trackers into one composite, added in this order: Firebase, Crashlytics,
        // then Sumo.
        return CompositeAnalyticsTracker().apply {
            add(firebaseAnalytics)
            add(crashlyticsAnalytics)
            // Only the Sumo tracker is created here, from the wrapper and the app key, which may
            // be null.
            add(SumoAnalyticsTracker(sumoAnalyticsWrapper, appKey))
        }
    }

    @Provides
    fun provideEventLogger(firebaseAnalytics: FirebaseAnalyticsTracker): MfaStateListener {
        return firebaseAnalytics
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalyticsTracker {
        return firebaseAnalytics
    }

    @Provides
    @Singleton
    fun provideRemoteConfig(context: Context, serializer: Serializer): RemoteConfigManager {
        return firebaseRemoteConfig
    }

    @Provides
    @Singleton
    fun provideConfigSource(firebaseAnalytics: RemoteConfigManager): KeyValueStore {
        return firebaseAnalytics
    }

    @Provides
    @Singleton
    fun provideRepository(
        encryptedRepository: EncryptedRepository,
        firebaseAnalytics: RemoteConfigManager,
    ): SettingsStore {
        // A settings store given to the constructor wins; otherwise one is combined from flag
        // overrides kept in encrypted storage and the remote config.
        return repository ?: CombinedFeatureFlagManager(
            overrideManager = ReleaseFeatureFlagManager(
                encryptedRepository
            ),
            remoteManager = firebaseAnalytics
        )
    }

    @Provides
    fun provideNoOpTracker(): AccountsListener {
        // Account changes go to a listener that does nothing, and a new one is made on each
        // injection because this provider is unscoped.
        return NoOpAccountsListener()
    }
}
