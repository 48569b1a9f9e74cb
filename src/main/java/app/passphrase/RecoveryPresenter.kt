package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.MacView as MacRecoveryView

/**
 * Presenter implementation for recovery workflow.
 */
abstract class RecoveryPresenter : Presenter<MacRecoveryView>() {

    /**
     * Subclasses decide how the entered values are checked and stored.
     */
    abstract fun submit()
}
