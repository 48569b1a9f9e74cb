/*
 * Abstract click listener that gives empty bodies for the dashboard callbacks it overrides and
 * returns no RecyclerView. Subclasses must still supply onIndexSelected from IndexListener, and
 * may override onCloseClicked, which the sheet's close button calls.
 */
package bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

abstract class DefaultItemClickListener : OnItemClickDashboardItem, IndexListener {

    override fun onSwipedToDismiss(position: Int) {}

    override fun onGroupSwipedToDismiss(groupTag: String) {}

    override fun onClickAccountGroupHeaderOptions(cardTitle: String, viewAnchor: View) {}

    override fun getRecyclerView(): RecyclerView? = null

    // Called after the sheet's close button dismissed the sheet
    open fun onCloseClicked() { }

    override fun onClick(position: Int) {}

    override fun onClick(view: View, position: Int) {
    }
}
