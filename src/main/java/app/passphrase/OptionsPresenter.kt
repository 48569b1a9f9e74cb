/*
 * Declares the recovery-view actions that each concrete options presenter must handle.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.RecoveryView

abstract class OptionsPresenter : Presenter<RecoveryView>() {
    abstract fun onPrimaryAction()

    abstract fun onOptionSelected(option: Int)

    abstract fun onShowOptions()
}
