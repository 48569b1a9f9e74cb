/*
 * Binds a centred text message into a list row and turns a tap anywhere on the row's root view
 * into a click callback carrying the row's adapter position. The listener is fetched again on
 * every tap, so if it yields null at that moment the tap does nothing.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.res.ViewIds
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.CentredMessageItem
import tracing.ClickTracer
class CentredMessageViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<CentredMessageItem>(inflater, LayoutIds.item_centred_message, parent) {

    private val txtMessage: TextView by lazy { itemView.findViewById<TextView>(ViewIds.txt_centred_message) }
    private val rootView: View by lazy { itemView.findViewById<View>(ViewIds.root_view) }

    fun setContent(item: CentredMessageItem, itemAdapterListener: ItemAdapterListener) {
        txtMessage.setText(item.message)

        // Each bind installs a new click handler that replaces the previous one, so a recycled row
        // reports taps to the itemAdapterListener from its latest bind.
        rootView.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                var dashboardListener = itemAdapterListener.get()
                // adapterPosition is read when the tap happens rather than at bind time, so it
                // reflects any moves since binding.
                dashboardListener?.onClick(adapterPosition)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
