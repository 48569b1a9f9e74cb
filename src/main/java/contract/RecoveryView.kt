/*
 * Contract for a recovery screen: entry rows plus heading, banner and footer text.
 */
package contract

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView

interface RecoveryView : MvpView {
    fun showEntries(entries: List<BaseItem<*, *>>)

    fun showHeading(text: String)

    fun showBanner(text: String)

    fun showFooter(text: String)
}
