/*
 * Renders one search result row: the item's name with a background highlight over each matched
 * range, a tick shown only when the item is selected, and a click that forwards the row's adapter
 * position to the listener.
 */
package au.com.valrevan.picker.view.holder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callbacks.BaseViewHolder
import app.res.R
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.picker.view.item.SearchSelectItem

class SearchSelectViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<SearchSelectItem>(inflater, R.layout.item_search_select, parent) {

    private val txtKey: TextView = itemView.findViewById(R.id.selectable_item_name)
    private val imgTick: ImageView = itemView.findViewById(R.id.selectable_item_tick)

    fun setContent(item: SearchSelectItem, itemAdapterListener: ItemAdapterListener) {
        val spannableString = SpannableString(item.selectItem.name)

        // Each pair is a start (inclusive) and end (exclusive) offset into the name. For example,
        // (2, 5) highlights characters 2 to 4. Offsets outside the name make setSpan throw.
        item.positionToHighLight.forEach { pair ->
            spannableString.setSpan(
                BackgroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.search_highlight
                    )
                ), pair.first, pair.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        txtKey.text = spannableString
        imgTick.visibility = if (item.selectItem.selected) View.VISIBLE else View.GONE

        // If get() returns null, the click is ignored. The position is read when the click
        // happens, not when the row is bound.
        itemView.setOnClickListener { itemAdapterListener.get()?.onClick(adapterPosition) }
    }
}
