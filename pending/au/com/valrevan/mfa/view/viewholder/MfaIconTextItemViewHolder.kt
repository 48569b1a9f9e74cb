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
    fun setContent(item: MfaIconTextItem.IconTextData) {
        // Order is top, start, end, bottom, and an absent dimension resource gives 0 px.
        val margins = intArrayOf(
            if (item.marginTopRes2 != null) itemView.resources.getDimensionPixelSize(item.marginTopRes2) else 0,
            if (item.marginStartRes2 != null) itemView.resources.getDimensionPixelSize(item.marginStartRes2) else 0,
            if (item.marginEndRes2 != null) itemView.resources.getDimensionPixelSize(item.marginEndRes2) else 0,
            if (item.marginBottomRes2 != null) itemView.resources.getDimensionPixelSize(item.marginBottomRes2) else 0
        )
        // Margins are applied only when a start margin is given. Otherwise the root's current
        // margins stay as they are.
        if (item.marginStartRes2 != null) {
            ViewVisibilityUtils.setMargins(binding.root, margins[1], margins[0], margins[2], margins[3])
        }
        binding.iconImage.setImageResource(item.iconRes2)
        binding.descriptionText.text = item.text2
    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(IconDescriptionBinding.inflate(layoutInflater, parent, false))
}
