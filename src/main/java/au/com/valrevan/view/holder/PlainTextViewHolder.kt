/*
 * Binds one string into the linear text layout that the base holder inflates for a list row,
 * writing it only when the string is not empty.
 */
package au.com.valrevan.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.view.binding.LinearTextBinding
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.item.PlainTextItem

class PlainTextViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<PlainTextItem>(inflater,LayoutIds.linear_text,parent) {

    private lateinit var binding: LinearTextBinding

    fun setContent(item: String, itemAdapterListener: ItemAdapterListener) {
        // The binding is rebuilt from itemView on each call, so setContent must run before binding
        // is read; an empty string keeps the text the view already shows.
        binding = LinearTextBinding.bind(itemView)
        if (item.isNotEmpty()) {
            binding.text.text = item
        }
    }
}
