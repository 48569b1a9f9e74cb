/*
 * Stubs dashboard item callbacks with empty bodies and a null RecyclerView, so a class that is
 * also a ChallengeTypeHandler needs to override only the dashboard events it uses.
 */
package app.mfa

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

import mfa.challenge.ChallengeTypeHandler

abstract class DashboardListenerStub : OnItemClickDashboardItem, ChallengeTypeHandler {

    /**
     * There are two onClick overloads; the one that takes only a position needs no view.
     */
    override fun onClick(itemView: View?, position: Int) {}
    override fun onClick(position: Int) {}

    override fun onSwipedToDismiss(position: Int) {}

    override fun onGroupSwipedToDismiss(tag: String?) {}

    override fun onClickAccountGroupHeaderOptions(cardTitle: String?, anchorView: View?) {}

    override fun getRecyclerView(): RecyclerView? = null

}
