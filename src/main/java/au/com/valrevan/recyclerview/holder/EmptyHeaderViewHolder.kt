/*
 * Sizes a blank header row: the bound item's value becomes the height in pixels of the inner
 * spacer view, whose width fills the parent.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.res.ViewIds
import au.com.valrevan.recyclerview.item.EmptyHeaderItem

class EmptyHeaderViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<EmptyHeaderItem>(inflater, LayoutIds.item_empty_header, parent) {

    private val mView: View by lazy { itemView.findViewById<View>(ViewIds.empty_header_view) }

   fun setContent(emptyHeaderItem: EmptyHeaderItem) {
        val item = emptyHeaderItem.item
        // The item must hold a Number at runtime or this cast throws; toInt truncates fractions,
        // so 12.9 gives a height of 12.
        val height = (item as Number).toInt()
        mView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT,
                height)
    }
}
