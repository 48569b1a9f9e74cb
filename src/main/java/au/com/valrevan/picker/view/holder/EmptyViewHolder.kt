/*
 * Shows an EmptyItem's text in a single TextView. The layout defaults to item_empty, and any
 * layout passed instead must contain a view with the id txt.
 */
package au.com.valrevan.picker.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res.R
import au.com.valrevan.picker.view.item.EmptyItem

class EmptyViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    layoutRes: Int = R.layout.item_empty
) : BaseViewHolder<EmptyItem>(inflater, layoutRes, parent) {

    private val txt: TextView = itemView.findViewById(R.id.txt)

    fun setContent(item: EmptyItem) {
        txt.text = item.item
    }
}
