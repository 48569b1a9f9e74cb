/*
 * Header item carrying an Int value; it creates an EmptyHeaderViewHolder and binds it by passing
 * the item itself.
 */
package au.com.valrevan.recyclerview.item

import android.view.LayoutInflater
import android.view.ViewGroup

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.EmptyHeaderViewHolder

class EmptyHeaderItem(item: Int) : BaseItem<Int, EmptyHeaderViewHolder>(item) {
    /**
     * The id is built only from the class name, so all instances share one id regardless of the
     * Int.
     */
    override fun getId() = this::class.java.simpleName.hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): EmptyHeaderViewHolder =
        EmptyHeaderViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: EmptyHeaderViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this)
    }
}
