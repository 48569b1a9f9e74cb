/*
 * Applies start and end margins to a divider row, taking both from dimension resources named in
 * the bound item data.
 */
package au.com.valrevan.recyclerview.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import app.callbacks.BaseViewHolder
import app.view.ViewVisibilityUtils
import au.com.valrevan.recyclerview.item.DividerItem

class DividerViewHolder(inflater: LayoutInflater, itemLayout: Int, parent: ViewGroup)
    : BaseViewHolder<DividerItem>(inflater, itemLayout, parent) {

    /**
     * A resource id of 0 means no dimension was given and yields null without a lookup; otherwise
     * the dimension is converted to whole pixels, so 8dp at density 2 gives 16.
     */
    private fun getDimenPixelSize(@DimenRes dimenRes: Int): Int? {
        if (dimenRes == 0) return null
        return itemView.resources.getDimensionPixelSize(dimenRes)
    }

    fun setContent(itemData: DividerItem.ItemData) {
        ViewVisibilityUtils.setMargins(
            itemView,
            marginStart = getDimenPixelSize(itemData.marginStart),
            marginEnd = getDimenPixelSize(itemData.marginEnd)
        )
    }
}
