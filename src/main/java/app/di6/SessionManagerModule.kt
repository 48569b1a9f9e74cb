/*
 * Builds the single AuthSessionManager as a SessionManager from the stores, cache, encryption and
 * handler it is given, and reads feature flags once when the object is built. Open so a subclass
 * can replace the session manager.
 */
package app.di6

import android.os.Handler
import au.com.valrevan.repository.user.model.TokensLogger
import app.cache.Cache
import app.crypto2.Encryptor
import app.payment2.PrimitiveConfigStore
import app.payment2.SettingsStore
import app.environment2.SessionManager
import app.environment.AuthSessionManager
import app.featureflags.FeatureFlag
import javax.inject.Singleton
import app.widget.HandlerWrapper
import encrypted.storage.EncryptedRepository

open class SessionManagerModule {

    @Singleton
    open fun provideSessionManager(
            repository: PrimitiveConfigStore,
            cache: Cache,
            encryption: Encryptor,
            encryptedRepository: EncryptedRepository,
            handler: Handler,
            featureFlagManager: SettingsStore): AuthSessionManager {
        // The fourth, fifth and tenth constructor parameters keep their defaults
        return SessionManager(repository, encryption, encryptedRepository,
                mCache = cache,
                scheduledExecutor = HandlerWrapper(handler),
                mTokensLogger = TokensLogger(encryptedRepository),
                isFeatureEnabled = featureFlagManager.contains(FeatureFlag.WRONG_REFRESH_TOKEN.key),
                featureFlagManager = featureFlagManager,
                dravoTroEnabledFeatureFlagName = FeatureFlag.THREE_FA_ENABLED.key)
    }
}
