package app.passphrase

import au.com.valrevan.mvp.Presenter
import contract.ListView

/**
 * The forgotten-details screen's actions: close, the support sheet and a pick in it, and the MAC
 * and password recoveries.
 */
abstract class BaseOptionsPresenter : Presenter<ListView>() {
    abstract fun onPrimaryAction()

    abstract fun showOptionsSheet()

    abstract fun onShowOptions()

    abstract fun onSecondaryAction()

    abstract fun onOptionSelected(option: Int)
}
