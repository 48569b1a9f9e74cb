/*
 * Builds the app's AuthSessionManager as a SessionManagerImpl over the config store, the cache,
 * the given Handler wrapped in HandlerWrapper, and the settings store with the THREE_FA_ENABLED
 * flag key. The class and method are open, so a subclass can return another manager.
 */
package app.di5

import android.os.Handler
import app.environment.AuthSessionManager
import app.featureflags.FeatureFlag
import app.cache.Cache
import app.payment2.PrimitiveConfigStore
import app.payment2.SettingsStore
import app.environment2.SessionManagerImpl
import app.widget.HandlerWrapper
import javax.inject.Singleton

open class SessionModule {
    @Singleton
    open fun provideSessionManager(
        repository: PrimitiveConfigStore,
        cache: Cache,
        handler: Handler,
        featureFlagManager: SettingsStore
    ): AuthSessionManager {
        return SessionManagerImpl(
            repository,
            cache,
            HandlerWrapper(handler),
            featureFlagManager,
            FeatureFlag.THREE_FA_ENABLED.key
        )
    }
}
