/*
 * Puts one line of subtitle text from the item into the layout's single text view, which is found
 * on first use.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.BaseViewHolder
import app.res2.IdRes
import app.res2.LayoutRes
import au.com.valrevan.mfa.view.item.SubtitleLineItem

class SubtitleLineViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<SubtitleLineItem>(inflater, LayoutRes.layoutSubtitleLine, parent) {

    private val txtSubTitle: TextView by lazy { itemView.findViewById(IdRes.txtSubTitle) as TextView }

    /**
     * The text is assigned as is, and the view is never hidden when empty.
     */
    internal fun setContent(item: SubtitleLineItem) {
        txtSubTitle.text = item.item
    }
}
