/*
 * Presenter for the unlock form. Whether the form is usable is fixed once, at construction, in
 * unlockMacEnabled. A screen view is sent when the presenter is created, and each user action
 * sends its analytics event before updating the view.
 */
package recovery.unlockmac

import analytics2.AnalyticsTracker
import app.payment2.SettingsStore
import recover.RecoverFormView
import res.Strings
import support.SupportNumberProvider
import unlockmacanalytics.UnlockMacBackEvent
import unlockmacanalytics.UnlockMacContactSupportEvent
import unlockmacanalytics.UnlockMacScreen

class UnlockMacPresenter(
    private val analytics: AnalyticsTracker,
    private val supportRepository: SupportNumberProvider,
    featureFlagManager: SettingsStore,
    featureFlagNameUnlockMac: String,
    enabledByConfig: Boolean,
    private val supportNumber: String?,
    private val showAllContacts: Boolean
) : UnlockMacBasePresenter() {

    /**
     * True only when the settings store contains the flag name and the config also allows it. For
     * example, the flag is present but enabledByConfig is false gives false.
     */
    private val unlockMacEnabled: Boolean = featureFlagManager.contains(featureFlagNameUnlockMac) && enabledByConfig

    init {
        analytics.sendScreenView(UnlockMacScreen())
    }

    override fun onBack() {
        analytics.sendEvent2(UnlockMacBackEvent())
        view?.clearFields()
    }

    override fun onContactSupport() {
        analytics.sendEvent2(UnlockMacContactSupportEvent())
        // showAllContacts chooses the general support number over the hard-lock number; onAttach
        // makes the same choice for its message.
        view?.showError(if (showAllContacts) supportRepository.getPhoneNumber() else supportRepository.getHardLockNumber())
    }

    override fun onRetry() {
        view?.clearFields()
    }

    override fun onHelpClicked() {
        // Help sends the same contact-support event as onContactSupport, so the two actions cannot
        // be told apart in analytics.
        analytics.sendEvent2(UnlockMacContactSupportEvent())
        view?.showHint(supportNumber)
    }

    /**
     * When enabled, the form is shown ready with its normal title. Otherwise it stays loading with
     * the button disabled, and shows a support number and the unavailable title and description.
     */
    override fun onAttach(view: RecoverFormView) {
        super.onAttach(view)
        if (unlockMacEnabled) {
            view.setLoading(false)
            view.setButtonEnabled(true)
            view.setTitle(Strings.unlockMacTitle)
            view.showStepCount(Strings.unlockMacDescription)
        } else if (!unlockMacEnabled) {
            view.setLoading(true)
            view.setButtonEnabled(false)
            view.showMessage(if (showAllContacts) supportRepository.getPhoneNumber() else supportRepository.getHardLockNumber())
            view.setTitle(Strings.unlockMacUnavailableTitle)
            view.showStepCount(Strings.unlockMacUnavailableDescription)
        }
    }
}
