/*
 * Binds an external link row as a single button. When the item text is non-blank, setContent sets
 * the margins, trailing icon and label, then forwards button clicks to the adapter listener's
 * onClick with the row view and its position. When the text is null or blank, the button keeps
 * whatever it showed before.
 */
package au.com.valrevan.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.item.MacExternalLinkItem
import au.com.valrevan.view.item.PlainTextItem
import app.view.binding.MqButtonBinding
import app.callbacks.BaseViewHolder
import res.R
import tracing.ClickTracer
import app.view.setMargins2

class MacExternalLinkViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<PlainTextItem>(inflater, R.layout.mq_button, parent) {
    private val binding = MqButtonBinding.bind(itemView)

    /**
     * Treats both null and 0 as no resource and returns null, which the caller turns into 0 px.
     */
    private fun Int?.dimensionToPixel(): Int? = takeIf { it != 0 }?.let { itemView.resources.getDimensionPixelSize(it) }

    fun setContent(item: MacExternalLinkItem.ItemData, itemAdapterListener: ItemAdapterListener) {
        item.text.takeUnless { it.isNullOrBlank() }?.let {
            // As in the other holders, margins are set only when a start margin resource exists.
            item.marginStartRes?.let {
                binding.button.setMargins2(item.marginStartRes.dimensionToPixel() ?: 0, item.marginTopRes.dimensionToPixel() ?: 0,
                        item.marginEndRes.dimensionToPixel() ?: 0, item.marginBottomRes.dimensionToPixel() ?: 0)
            }
            // The trailing icon shows only for a non-zero id, so null or 0 both hide it.
            binding.button.showTrailingIcon = (item.trailingIconId ?: 0) != 0
            item.trailingIconId?.let { trailingIconId -> binding.button.trailingIconId = trailingIconId }
            binding.button.label = item.text
            binding.button.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    // adapterPosition is read when the tap happens, so it reflects the row's
                    // position at that moment.
                    itemAdapterListener.get()?.onClick(itemView, adapterPosition)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
}
