/*
 * No-op defaults for dashboard item clicks and the help and support click callback, so a subclass
 * overrides only what it needs.
 */
package app.dashboard.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem
import mfa.callback.HelpSupportClickListener

abstract class BaseDashboardListener : OnItemClickDashboardItem, HelpSupportClickListener {

    override fun onClick(view: View, position: Int) {
    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun onSwipedToDismiss(position: Int) {
    }

    override fun onGroupSwipedToDismiss(position: String) {
    }

    /**
     * This overload takes only a position, unlike the view-and-position onClick above.
     */
    override fun onClick(position: Int) {
    }

    override fun onClickAccountGroupHeaderOptions(groupName: String, view: View) {
    }
}
