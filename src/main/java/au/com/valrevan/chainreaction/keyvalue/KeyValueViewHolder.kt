/*
 * Binds a KeyValueItem to one inflated row. The row view gets the data, the root view reports
 * clicks by adapter position, and the enabled state is applied last.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import app.res.LayoutIds
import app.res.ViewIds
import app.callbacks.BaseViewHolder

class KeyValueViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<KeyValueItem>(inflater, LayoutIds.keyValueItem, parent) {

    /**
     * lazy looks the view up on first bind and reuses it for every later bind.
     */
    private val rowKeyValueView: ImpactRowKeyValueView by lazy {
        itemView.findViewById<ImpactRowKeyValueView>(ViewIds.rowKeyValueView)
    }

    private val root: View by lazy {
        itemView.findViewById<View>(ViewIds.root)
    }

    fun setContent(item: KeyValueItem, itemAdapterListener: ItemAdapterListener) {
        rowKeyValueView.setContent(item.kv1)

        root.setOnClickListener {
            // The position is read when the click happens, not at bind time. If get() yields
            // nothing, the click is dropped.
            itemAdapterListener.get()?.onClick(adapterPosition)
        }

        // This is set after setContent, so the row ends up with the item's isEnabled value.
        rowKeyValueView.isEnabled = item.kv1.isEnabled
    }
}
