/*
 * Binds one help and support row. HelpSupportItem calls setContent with its ItemData, which sets
 * the icon, the title, the pending badge and the divider, then insets the divider according to
 * whether the icon shows. A tap forwards the row's id to the HelpSupportClickListener, if the
 * adapter listener yields one.
 */
package au.com.valrevan.authenticator.settings.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.valrevan.authenticator.settings.view.item.HelpSupportItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.authenticator.databinding.CardInfoBinding
import app.view.setMargins2
import mfa.callback.HelpSupportClickListener
import app.authenticator.ResourceIdsT
import app.authenticator.ResourceIdsW
import app.callbacks.BaseViewHolder

class HelpSupportViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder<HelpSupportItem>(inflater, ResourceIdsW.helpSupportLayout, parent) {

    /**
     * Created from itemView on first access, so every later bind reuses the same view references.
     */
    val binding by lazy { CardInfoBinding.bind(itemView) }

    internal fun setContent(data: HelpSupportItem, itemAdapterListener: ItemAdapterListener) {
        binding.apply {
            imgIcon.setImageResource(data.item.iconId)
            imgIcon.visibility = if (data.item.showIcon) View.VISIBLE else View.GONE
            textView.setText(data.item.titleId)
            layoutPending.visibility = if (data.item.isPending) View.VISIBLE else View.GONE
            divider.visibility = if (data.item.showDivider) View.VISIBLE else View.GONE
            // With an icon the divider takes the dividerInsetWithIcon start offset, otherwise
            // dividerInsetWithoutIcon. The margin is set on every bind, so a recycled row never
            // keeps the inset of its previous item.
            val margin = root.context.resources.getDimensionPixelOffset(
                if (data.item.showIcon) ResourceIdsT.dividerInsetWithIcon else ResourceIdsT.dividerInsetWithoutIcon
            )
            divider.setMargins2(margin, 0, 0, 0)
        }
        // Replaced on each bind so that a tap reports the current item, not one this recycled
        // holder showed before.
        itemView.setOnClickListener {
            setContentClick(itemAdapterListener, data, it)
        }
    }

    /**
     * If the listener's value is not a HelpSupportClickListener, the safe cast yields null and the
     * tap is ignored.
     */
    private fun setContentClick(
        itemAdapterListener: ItemAdapterListener,
        data: HelpSupportItem,
        view: View
    ) {
        (itemAdapterListener.get() as? HelpSupportClickListener)?.onHelpSupportClicked(data.item.id)
    }

}
