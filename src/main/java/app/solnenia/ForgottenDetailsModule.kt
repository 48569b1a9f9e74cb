/*
 * Builds the presenter for the forgotten credentials screen, handing it the settings store and the
 * two toggle keys it reads.
 */
package app.solnenia

import analytics2.AnalyticsTracker
import app.featureflags.FeatureFlag
import app.passphrase.BaseOptionsPresenter
import app.passphrase.ForgottenCredentialsPresenter
import app.payment2.SettingsStore
import support.SupportNumberProvider

class ForgottenDetailsModule {

    fun provideForgottenDetails(
        analytics: AnalyticsTracker,
        featureFlagManager: SettingsStore,
        supportRepository: SupportNumberProvider
    ): BaseOptionsPresenter {
        // Passes the store with the forgotten_mac and forgotten_password keys rather than resolved
        // values, so the presenter reads the toggle states itself; the last argument is fixed to
        // false.
        return ForgottenCredentialsPresenter(
            analytics,
            supportRepository,
            featureFlagManager,
            FeatureFlag.FORGOTTEN_MAC.key,
            FeatureFlag.FORGOTTEN_PASSWORD.key,
            false
        )
    }
}
