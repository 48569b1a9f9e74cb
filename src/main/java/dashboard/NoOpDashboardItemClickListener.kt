/*
 * Gives every dashboard item callback an empty body, and getRecyclerView returns null. This lets
 * it serve as a default listener. Being open, subclasses can override only the callbacks they care
 * about.
 */
package dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

open class NoOpDashboardItemClickListener : OnItemClickDashboardItem {
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun onClick(view: View, adapterPosition: Int) {
        // NOOP
    }

    override fun onClick(position: Int) {
        // NOOP
    }

    override fun onClickAccountGroupHeaderOptions(cardTitle: String, viewAnchor: View) {
        // NOOP
    }

    override fun onSwipedToDismiss(position: Int) {
        // NOOP
    }

    override fun onGroupSwipedToDismiss(groupTag: String) {
        // NOOP
    }
}
