/*
 * Gives dashboard item listeners empty defaults for the OnItemClickDashboardItem callbacks shown
 * here, so subclasses override only the events they need.
 */
package app.mfa

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

abstract class BaseDashboardListener : OnItemClickDashboardItem {

    override fun onClick(view: View, position: Int) {}

    /**
     * Left abstract here, so each concrete subclass must decide how a refresh is handled.
     */
    abstract fun onRefresh()

    override fun onSwipedToDismiss(position: Int) {
        // no-op
    }

    override fun onGroupSwipedToDismiss(groupTag: String) {
        // no-op
    }

    override fun onClickAccountGroupHeaderOptions(cardTitle: String, viewAnchor: View) {
        // no-op
    }

    /**
     * Returning null means no RecyclerView is exposed by default.
     */
    override fun getRecyclerView(): RecyclerView? = null
}
