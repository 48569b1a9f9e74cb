/*
 * Wraps a title string as a list item that builds an EmptyViewHolder and gives itself to the
 * holder on bind, without using the adapter listener.
 */
package au.com.valrevan.picker.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.picker.view.holder.EmptyViewHolder

open class EmptyItem(title: String) : BaseItem<String, EmptyViewHolder>(title) {

    /**
     * Fixed constant, so every instance, including subclasses, reports the same id whatever its
     * title.
     */
    override fun getId(): Long = 583673312L

    override fun onBindViewHolder(holder: EmptyViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) =
        EmptyViewHolder(layoutInflater, parent)
}
