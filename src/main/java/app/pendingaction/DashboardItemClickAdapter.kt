/*
 * Base listener for dashboard item events that gives empty bodies to the click, swipe and
 * group-header callbacks and returns no RecyclerView.
 */
package app.pendingaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem
import jaldalix.JaldaLixActionHandler

/**
 * Stays abstract, so subclasses override only the callbacks they need and provide any members
 * these interfaces leave open.
 */
abstract class DashboardItemClickAdapter : OnItemClickDashboardItem, JaldaLixActionHandler {
    override fun onSwipedToDismiss(position: Int) {}
    override fun getRecyclerView(): RecyclerView? = null
    override fun onGroupSwipedToDismiss(groupId: String?) {
    }

    override fun onClick(position: Int) {
    }

    override fun onClick(v: View?, position: Int) {
    }

    override fun onClickAccountGroupHeaderOptions(id: String?, hitAndRefreshTime: View?) {
    }
}
