/*
 * Displays a header item's text in a single TextView.
 */
package au.com.valrevan.chainreaction.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res.LayoutIds
import app.res.ViewIds
import au.com.valrevan.chainreaction.item.HeaderItem

/**
 * View holder card header section
 */
class HeaderViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder<HeaderItem>(inflater, LayoutIds.header, parent) {

    /**
     * Looked up once on first use and then cached for the life of this holder.
     */
    private val txtHeader: TextView by lazy {
        itemView.findViewById<TextView>(
            ViewIds.txtHeader
        )
    }

    internal fun setContent(headerItem: HeaderItem) {
        txtHeader.text = headerItem.item
    }
}
