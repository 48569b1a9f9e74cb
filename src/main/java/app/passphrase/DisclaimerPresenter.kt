package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.UpdatePasswordView

/**
 * Subclasses that override onAttach must call super so the disclaimer or the remind-later option
 * appears.
 */
abstract class DisclaimerPresenter(private val disclaimer: String) : Presenter<UpdatePasswordView>() {
    abstract fun onSave()
    abstract fun onToggleVisibility()
    abstract fun onCancel()

    override fun onAttach(view: UpdatePasswordView) {
        super.onAttach(view)

        // Show the disclaimer when there is one, otherwise offer the remind-later option
        if (!disclaimer.isNullOrBlank()) {
            view.showDeviceName(disclaimer)
        } else {
            view.showRemindLater()
        }
    }
}
