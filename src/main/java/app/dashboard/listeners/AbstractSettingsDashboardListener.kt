/*
 * Provides empty defaults for the dashboard item callbacks shared by the settings dashboard
 * listeners, and returns null for getRecyclerView.
 */
package app.dashboard.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ui.PositionListener
import au.com.valrevan.authenticator.dashboard.view.holder.SettingsAccountViewHolder
import au.com.valrevan.authenticator.dashboard.view.holder.SettingsAddAccountViewHolder
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

/**
 * Members of PositionListener and of the two view-holder listeners get no body here. Any of them
 * without a default in its interface must be implemented by a concrete subclass.
 */
internal abstract class AbstractSettingsDashboardListener : OnItemClickDashboardItem,
    PositionListener, SettingsAccountViewHolder.AccountActionListener,
    SettingsAddAccountViewHolder.AddAccountListener {
    override fun getRecyclerView(): RecyclerView? = null

    override fun onClick(position: Int) {
        // No-op
    }

    override fun onClick(view: View, position: Int) {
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
