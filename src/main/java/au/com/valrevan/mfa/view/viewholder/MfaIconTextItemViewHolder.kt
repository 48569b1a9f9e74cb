/*
 * Shows an icon and a line of text in a list row, with optional margins taken from dimension
 * resources. Each margin resource is resolved to pixels, and a missing one counts as 0.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.mfa.view.MfaIconTextItem
import app.layout.binding.IconDescriptionBinding
import app.view.ViewVisibilityUtils

class MfaIconTextItemViewHolder private constructor(
    private val binding: IconDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun setContent(item: MfaIconTextItem.ItemData) {
        val margins = intArrayOf(
            if (item.marginTopRes != null) itemView.resources.getDimensionPixelSize(item.marginTopRes) else 0,
            if (item.marginStartRes != null) itemView.resources.getDimensionPixelSize(item.marginStartRes) else 0,
            if (item.marginEndRes != null) itemView.resources.getDimensionPixelSize(item.marginEndRes) else 0,
            if (item.marginBottomRes != null) itemView.resources.getDimensionPixelSize(item.marginBottomRes) else 0
        )
        // The margins are applied only when a start margin resource is given. Otherwise the root
        // keeps whatever margins it already has, even if top, end or bottom are set.
        if (item.marginStartRes != null) {
            // The array holds top, start, end and bottom, so the call passes the values in index
            // order 1, 0, 2, 3.
            ViewVisibilityUtils.setMargins(binding.root, margins[1], margins[0], margins[2], margins[3])
        }
        binding.ivBottomIcon.setImageResource(item.iconRes)
        binding.tvBottomDescription.text = item.text
    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(IconDescriptionBinding.inflate(layoutInflater, parent, false))
}
