/*
 * View contract for a screen with loading and empty states, an item list updated through the
 * ItemUpdateCallback from getItems, and confirmation and message dialogs.
 */
package twofa

import app.itemdiff.ItemDiffer
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView

interface ChainReactionView : MvpView {
    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun getItems(): ItemDiffer.ItemUpdateCallback<BaseItem<*, *>>

    fun showConfirmation()

    fun dismiss()

    fun hideKeyboard()

    fun showMessageDialog(primaryLabel: String?, secondaryLabel: String?, textButtonLabel: String?)
}
