/*
 * Forwards a view holder's click and swipe callbacks to whatever the parent ItemAdapterListener's
 * get() returns. When get() yields null, the safe call skips the call, so the event is dropped.
 * Positions come from the caller, except in the single-argument click; getRecyclerView always
 * returns null.
 */
package dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.chainreaction.listener.OnItemClickDashboardItem

class ViewHolderClickListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val parentItemAdapterListener: ItemAdapterListener
) : OnItemClickDashboardItem {

    /**
     * Read from the holder on every access rather than cached, so it follows later moves. It can
     * be RecyclerView.NO_POSITION while the holder is unbound.
     */
    private val currentPosition: Int
        get() = viewHolder.adapterPosition

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun onClick(view: View, adapterPosition: Int) {
        parentItemAdapterListener.get()?.onClick(view, adapterPosition)
    }

    // Forwards the holder's current adapter position instead of the given one
    override fun onClick(position: Int) {
        parentItemAdapterListener.get()?.onClick(currentPosition)
    }

    override fun onClickAccountGroupHeaderOptions(cardTitle: String, viewAnchor: View) {
        parentItemAdapterListener.get()?.onClickAccountGroupHeaderOptions(cardTitle, viewAnchor)
    }

    override fun onSwipedToDismiss(position: Int) {
        parentItemAdapterListener.get()?.onSwipedToDismiss(position)
    }

    override fun onGroupSwipedToDismiss(groupTag: String) {
        parentItemAdapterListener.get()?.onGroupSwipedToDismiss(groupTag)
    }
}
