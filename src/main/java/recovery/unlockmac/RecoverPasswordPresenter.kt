/*
 * Unlock-flow variant of the MAC entry presenter; it keeps the inherited behaviour and reports
 * only its own screen view.
 */
package recovery.unlockmac

import analytics2.AnalyticsTracker
import app.passphrase.MacRecoveryPresenter
import au.com.valrevan.recover.model.PasswordData
import unlockmacanalytics.UnlockMacEnterMacScreen
import io.reactivex.subjects.BehaviorSubject

class RecoverPasswordPresenter(
    analytics: AnalyticsTracker,
    data: BehaviorSubject<PasswordData>
) : MacRecoveryPresenter(analytics, data) {
    override fun trackScreen() {
        analytics.sendScreenView(UnlockMacEnterMacScreen())
    }
}
