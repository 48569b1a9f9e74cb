/*
 * Gives empty, do-nothing bodies for the click, swipe-to-dismiss and group-header callbacks of
 * four listener interfaces, so a subclass overrides only the events it cares about.
 */
package dashboard.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem
import au.com.valrevan.widget.StringConsumer

import app.callbacks.ListItemCallback

import app.callbacks2.StringListListener

abstract class DashboardClickHandler : OnItemClickDashboardItem, StringConsumer, ListItemCallback, StringListListener {

    override fun onClick(position: Int) {

    }

    override fun onSwipedToDismiss(position: Int) {

    }

    /**
     * Returns null, so no RecyclerView is supplied unless a subclass overrides this.
     */
    override fun getRecyclerView(): RecyclerView? = null

    override fun onGroupSwipedToDismiss(item: String?) {

    }

    override fun onClick(view: View?, position: Int) {
        // Do nothing
    }

    override fun onClickAccountGroupHeaderOptions(groupName: String?, menuView: View?) {
        // Do nothing
    }

}
