/*
 * Shows an empty-state row: the holder inflates view_holder_empty_state through BaseViewHolder,
 * and setContent copies the item's title and message into two text views.
 */
package au.com.valrevan.authenticator.pendingaction.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.authenticator.R
import app.callbacks.BaseViewHolder
import au.com.valrevan.authenticator.pendingaction.view.item.EmptyStateItem

class EmptyStateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<EmptyStateItem>(inflater, R.layout.view_holder_empty_state, parent) {
    /**
     * Both views are looked up on first access and reused each time the holder is bound again.
     */
    private val txtTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.empty_state_title) }
    private val txtMessage: TextView by lazy { itemView.findViewById<TextView>(R.id.empty_state_message) }

    internal fun setContent(item: EmptyStateItem) {
        txtTitle.text = item.title
        txtMessage.text = item.message
    }
}
