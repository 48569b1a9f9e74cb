package recovery.unlockmac

import analytics2.AnalyticsTracker
import app.passphrase.MacRecoveryPresenter
import au.com.valrevan.recover.model.PasswordData
import unlockmacanalytics.UnlockMacEnterMacScreen
import ur.a_2

class RecoverPasswordPresenter(
    analytics: AnalyticsTracker,
    data: a_2<PasswordData>
) : MacRecoveryPresenter(analytics, data) {
    /**
     * Only the analytics screen differs from MacRecoveryPresenter; it is tracked as the unlock-MAC
     * enter-MAC screen.
     */
    override fun trackScreen() {
        analytics.sendScreenView(UnlockMacEnterMacScreen())
    }
}
