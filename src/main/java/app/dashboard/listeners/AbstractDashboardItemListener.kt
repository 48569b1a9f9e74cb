/*
 * Gives dashboard item and account listeners a base where every callback does nothing, so a
 * subclass overrides only the events it cares about.
 */
package app.dashboard.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ui.AccountActionListener
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

/**
 * Convenience base implementation of [OnItemClickDashboardItem] and [AccountActionListener] with
 * no-op defaults.
 */
internal abstract class AbstractDashboardItemListener : OnItemClickDashboardItem,
    AccountActionListener {

    /**
     * Returning null means no RecyclerView is offered unless a subclass overrides this.
     */
    override fun getRecyclerView(): RecyclerView? = null

    /**
     * Both onClick overloads are empty, so a subclass handling clicks must override the overload
     * its caller uses.
     */
    override fun onClick(view: View, position: Int) {
        // No-op
    }

    override fun onClick(position: Int) {
        // No-op
    }

    override fun onSwipedToDismiss(position: Int) {
        // No-op
    }

    override fun onGroupSwipedToDismiss(groupId: String) {
        // No-op
    }

    override fun onClickAccountGroupHeaderOptions(groupId: String, view: View) {
        // No-op
    }
}
