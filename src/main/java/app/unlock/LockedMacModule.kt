package app.unlock

import analytics2.AnalyticsTracker
import app.payment2.SettingsStore
import recovery.unlockmac.UnlockMacBasePresenter
import recovery.unlockmac.UnlockMacPresenter
import support.SupportNumberProvider

/**
 * The locked-MAC screen's inputs: whether it may offer the unlock, the MAC to unlock, the feature
 * flag that turns the unlock on, and whether every support contact is shown.
 */
class LockedMacModule(
    private val canUnlock: Boolean,
    private val mac: String?,
    private val featureFlagName: String,
    private val showAllContacts: Boolean
) {

    fun provideUnlockMacPresenter(
        analytics: AnalyticsTracker,
        supportRepository: SupportNumberProvider,
        featureFlagManager: SettingsStore
    ): UnlockMacBasePresenter =
        UnlockMacPresenter(analytics, supportRepository, featureFlagManager, featureFlagName, canUnlock, mac, showAllContacts)
}
