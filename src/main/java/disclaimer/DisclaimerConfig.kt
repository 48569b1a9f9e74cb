/*
 * Holds a disclaimer's settings, which are fixed when the object is built, and combines them with
 * dependencies supplied at runtime to build its presenter and tracker. Each create call returns a
 * new object.
 */
package disclaimer

import analytics2.AnalyticsTracker
import au.com.valrevan.encryption.OAuthKeyStore
import app.auth3.AuthService
import app.biometric.BiometricPresenter
import app.biometric.DisclaimerPresenter
import app.payment2.KeyValueStore
import app.crypto.CryptographyManager
import app.crypto.CryptographyManagerImpl
import io.reactivex.Scheduler

class DisclaimerConfig(private val isEnabled: Boolean,
                       private val isRequired: Boolean,
                       private val isDismissible: Boolean,
                       private val title: String?,
                       private val message: String?,
                       private val disclaimerRemoteConfigName: String) {

    /**
     * Only the analytics tracker is used; none of the stored settings reach this object.
     */
    fun createTracker(analytics: AnalyticsTracker): CryptographyManager {
        return CryptographyManagerImpl(analytics)
    }

    fun createPresenter(uiScheduler: Scheduler,
                        analytics: AnalyticsTracker,
                        userModel: AuthService,
                        oAuthKeyStore: OAuthKeyStore,
                        remoteConfig: KeyValueStore): BiometricPresenter {
        // Arguments are positional, and the flags go in as isRequired, isEnabled, isDismissible,
        // which differs from the constructor's order; keep this order matched to
        // DisclaimerPresenter's parameters when editing either side. Title and message may be null
        // and are passed through unchanged.
        return DisclaimerPresenter(userModel,
                oAuthKeyStore,
                analytics,
                uiScheduler,
                remoteConfig,
                disclaimerRemoteConfigName,
                isRequired,
                isEnabled,
                isDismissible,
                title,
                message
        )
    }
}
