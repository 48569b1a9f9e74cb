package app.dashboard.view

import app.itemdiff.ItemDiffer
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView

/**
 * MVP view contract for the dashboard experience.
 */
internal interface DashboardView : MvpView {
    /**
     * Displays the loading state.
     */
    fun showLoading()
    /**
     * Shows a message to the user.
     * @param message The message to display
     */
    fun showMessage(message: String)
    /**
     * Provides the callback that updates list items.
     */
    fun getItems(): ItemDiffer.ItemUpdateCallback<BaseItem<*, *>?>
    /**
     * Updates the dashboard subtitle with the provided text.
     * @param subTitle The formatted subtitle text
     */
    fun showSubtitle(subTitle: String)
}
