/*
 * Shows a header, a primary value, an optional second value and an integer status as one list row,
 * bundled in a serializable data class that the view holder reads from the item passed on bind.
 */
package au.com.valrevan.mfa.view.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.VisualStatusDoubleLineViewHolder

import java.io.Serializable

class VisualStatusDoubleLineItem(data: Data) :
        BaseItem<VisualStatusDoubleLineItem.Data, VisualStatusDoubleLineViewHolder>(data) {

    /**
     * The generated hash of Data covers all four fields, with a null value2 counting as 0, so a
     * change to any field changes the id.
     */
    override fun getId(): Long {
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: VisualStatusDoubleLineViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): VisualStatusDoubleLineViewHolder {
        return VisualStatusDoubleLineViewHolder(layoutInflater, parent)
    }

    data class Data(val header: String,
                    val value1: CharSequence,
                    val value2: String?,
                    val status: Int) : Serializable
}
