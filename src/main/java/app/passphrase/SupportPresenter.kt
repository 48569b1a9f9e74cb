/*
 * Declares the three actions that a presenter for the code-entry view must implement.
 */
package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.CodeEntryView as SupportView

abstract class SupportPresenter : Presenter<SupportView>() {
    abstract fun onPrimaryAction()

    abstract fun onSecondaryAction()

    abstract fun onShowOptions()
}
