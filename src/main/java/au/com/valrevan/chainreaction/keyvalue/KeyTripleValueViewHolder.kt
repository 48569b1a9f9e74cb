/*
 * Binds a KeyTripleValueItem: the title and first value go into an embedded ImpactRowKeyValueView,
 * and the second and third values each fill a TextView that is hidden when its value is null or
 * blank. The whole row forwards clicks to the item adapter listener with the adapter position at
 * click time.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.utils.setVisible
import app.res.LayoutIds
import app.res.ViewIds
import app.widget.setSingleLineEllipsize
import app.callbacks.BaseViewHolder

class KeyTripleValueViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<KeyTripleValueItem>(inflater, LayoutIds.itemKeyTripleValue, parent) {

    private val rowKeyValueView by lazy { itemView.findViewById<ImpactRowKeyValueView>(ViewIds.rowKeyValueView) }
    private val txtValue2 by lazy { itemView.findViewById<TextView>(ViewIds.txtValue2) }
    private val txtValue3 by lazy { itemView.findViewById<TextView>(ViewIds.txtValue3) }
    private val root by lazy { itemView.findViewById<View>(ViewIds.root) }

    fun setContent(
        item: KeyTripleValueItem,
        itemAdapterListener: ItemAdapterListener
    ) {
        val data = item.data
        rowKeyValueView.setContent(
            KeyValueData(
                data.title,
                data.value1,
                isValueSingleLine = data.isValue1SingleLine,
                showBottomDivider = false
            )
        )

        // The single-line setting is applied on every bind, whether it is true or false.
        txtValue2.setSingleLineEllipsize(data.isValue2SingleLine)
        txtValue2.text = data.value2
        txtValue2.contentDescription = data.value2ContentDescription
        txtValue2.setVisible(!data.value2.isNullOrBlank())

        txtValue3.setSingleLineEllipsize(data.isValue3SingleLine)
        txtValue3.text = data.value3
        txtValue3.contentDescription = data.value3ContentDescription
        txtValue3.setVisible(!data.value3.isNullOrBlank())

        // Each bind replaces the previous click listener, and the position is read when the click
        // happens rather than captured now.
        root.setOnClickListener {
            itemAdapterListener.get()?.onClick(adapterPosition)
        }
        rowKeyValueView.isEnabled = false
    }

}
