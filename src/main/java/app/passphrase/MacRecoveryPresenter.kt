/*
 * Drives the MAC entry step of password recovery. On attach it clears the field and offers any MAC
 * already held in the shared passwordData subject as a hint. Submit either writes the typed MAC
 * back into that subject or shows a too-short warning.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.R
import au.com.valrevan.recover.model.PasswordData
import contract.MacView as MacRecoveryView
import recovery.RecoverPasswordEnterMacScreen
import io.reactivex.subjects.BehaviorSubject

/**
 * Presenter implementation for recovery workflow.
 */
open class MacRecoveryPresenter(
    val analytics: AnalyticsTracker,
    private val passwordData: BehaviorSubject<PasswordData>
) : RecoveryPresenter() {

    override fun submit() = view?.let {
        val mac = it.getMac()

        // A 6-character mac is stored with hasClickedNextOnMacScreen set. A 5-character one only shows the
        // warning and leaves passwordData unchanged.
        if (mac.length >= MAC_MIN_LENGTH) {
            // The copy keeps every other field of the current PasswordData.
            passwordData.changedTo { it.copy(mac = mac, hasClickedNextOnMacScreen = true) }
        } else {
            view?.showMacWarning(it.getResourceString(
                    R.string.mac_too_short_message, it.getResourceString(R.string.mac_label)))
        }
    } ?: Unit

    override fun onAttach(view: MacRecoveryView) {
        super.onAttach(view)
        view.requestFocus()
        view.clearMac()

        // Nothing is shown when the subject has no value yet or when its value holds no MAC.
        passwordData.value?.mac?.let {
            view.showMacHint(it)
            view.setMacLength(it.length)
        }
    }

    open fun trackScreen() = analytics.sendScreenView(RecoverPasswordEnterMacScreen())

    companion object {
        private const val MAC_MIN_LENGTH = 6
    }

    init {
        trackScreen()
    }

}
