/*
 * Binds an InfoItem's title and message into the item_info row and turns taps on the dismiss view
 * into an InfoDismissListener callback. The listener is looked up from the adapter listener only
 * when the dismiss view is tapped.
 */
package au.com.valrevan.authenticator.dashboard.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valrevan.authenticator.dashboard.view.item.InfoItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import app.callbacks.BaseViewHolder
import app.authenticator.ResourceIdsV
import app.authenticator.ResourceIdsW

class InfoViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<InfoItem>(inflater, ResourceIdsW.item_info, parent) {

    /**
     * Each view is found on first access and cached by lazy, so rebinding this recycled holder
     * reuses it.
     */
    private val txtTitle by lazy { itemView.findViewById<TextView>(ResourceIdsV.txt_title) }
    private val txtMessage by lazy { itemView.findViewById<TextView>(ResourceIdsV.txt_message) }
    private val txtActionDismiss by lazy { itemView.findViewById<View>(ResourceIdsV.txt_action_dismiss) }

    fun setContent(
        item: InfoItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        txtTitle.text = item.item.title
        txtMessage.text = item.item.message
        txtActionDismiss.setOnClickListener {
            // This runs on every tap, so if the adapter listener is not an InfoDismissListener the
            // tap does nothing instead of crashing.
            val listener = itemAdapterListener.get() as? InfoDismissListener
            listener?.onDismiss(item)
        }
    }

    interface InfoDismissListener {
        fun onDismiss(item: InfoItem)
    }
}
