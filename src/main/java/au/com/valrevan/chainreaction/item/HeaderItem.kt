/*
 * Item that shows a single header string through a HeaderViewHolder.
 */
package au.com.valrevan.chainreaction.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.holder.HeaderViewHolder
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class HeaderItem(header: String) : BaseItem<String, HeaderViewHolder>(header) {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this)
    }

    override fun getId(): Long {
        // The id is the header text's hash widened to Long, so two headers with the same text
        // share an id; a negative hash gives a negative id.
        return item.hashCode().toLong()
    }
}
