/*
 * Contract for a refreshable list screen: title, subtitle, items, loading and refresh states,
 * empty state, clearing and scroll-to-top.
 */
package contract

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView

interface ListView : MvpView {
    fun setRefreshing(refreshing: Boolean)
    fun showEmptyState()
    fun showItems(items: List<BaseItem<*, *>>)

    fun setLoading(loading: Boolean)

    fun clearList()

    fun showSubtitle(subtitle: String)

    fun scrollToTop()

    fun showTitle(title: String)
}
