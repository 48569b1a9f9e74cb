/*
 * Wraps one message string as a list item: onCreateViewHolder builds a CentredMessageViewHolder,
 * and onBindViewHolder hands it this whole item with the adapter listener.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.Keep

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.CentredMessageViewHolder

/**
 * Basic Item that contains only a String and in the ViewHolder is centred aligned
 */
@Keep
open class CentredMessageItem(val message: String) : BaseItem<String, CentredMessageViewHolder>(message) {

    /**
     * The id comes only from the runtime class's simple name, so every instance of one class
     * shares an id whatever its message.
     */
    override fun getId() = this::class.java.simpleName.hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): CentredMessageViewHolder =
        CentredMessageViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: CentredMessageViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }
}
