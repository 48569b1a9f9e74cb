/*
 * Extends BaseDashboardListener with empty onRefresh and swipe handling and a null RecyclerView,
 * and also mixes in StringConsumer.
 */
package app.mfa

import androidx.recyclerview.widget.RecyclerView

import au.com.valrevan.widget.StringConsumer

abstract class DashboardListenerBase : BaseDashboardListener(), StringConsumer {

    override fun onRefresh() {}

    override fun onSwipedToDismiss(position: Int) {}

    override fun getRecyclerView(): RecyclerView? = null

}
