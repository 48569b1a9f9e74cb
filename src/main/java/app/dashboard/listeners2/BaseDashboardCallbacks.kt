/*
 * No-op defaults for the dashboard item, code and status callbacks, so a subclass overrides only
 * the events it handles.
 */
package app.dashboard.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem
import mfa.callback.CodeCallback
import mfa.callback.StatusCallback

abstract class BaseDashboardCallbacks : OnItemClickDashboardItem,
    CodeCallback,
    StatusCallback {

    override fun onSwipedToDismiss(position: Int) {
    }

    override fun onGroupSwipedToDismiss(position: String) {
    }

    /**
     * With no list attached by default, callers get null unless a subclass supplies one.
     */
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun onClick(view: View, position: Int) {
    }

    override fun onClickAccountGroupHeaderOptions(groupName: String, view: View) {
    }
}
