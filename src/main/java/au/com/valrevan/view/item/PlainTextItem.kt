/*
 * List item that shows a single string: BaseItem holds the text as item, onCreateViewHolder builds
 * a PlainTextViewHolder, and onBindViewHolder passes it the text with the adapter listener.
 */
package au.com.valrevan.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.holder.PlainTextViewHolder

class PlainTextItem(text: String) : BaseItem<String, PlainTextViewHolder>(text) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): PlainTextViewHolder =
        PlainTextViewHolder(layoutInflater, parent)

    override fun onBindViewHolder(holder: PlainTextViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item, itemAdapterListener)
    }
}
