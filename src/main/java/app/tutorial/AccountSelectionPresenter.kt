/*
 * Declares callbacks a ChainReactionView presenter handles when accounts, given by id, are
 * selected, added, removed or changed.
 */
package app.tutorial

import au.com.valrevan.mvp.Presenter
import twofa.ChainReactionView

abstract class AccountSelectionPresenter : Presenter<ChainReactionView>() {

    abstract fun onAccountSelected(id: String)

    abstract fun onAccountRemoved(id: String)

    abstract fun onAccountsChanged(ids: List<String>)

    abstract fun onAccountAdded(id: String)
}
