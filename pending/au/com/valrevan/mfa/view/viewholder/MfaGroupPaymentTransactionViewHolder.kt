package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.MfaGroupPaymentTransactionItem
import au.com.valrevan.utils.getThemeColor
import app.layout.binding.TransactionItemBinding
import app.res.AttrIds
import app.res.ColorIds

/**
 * Holder for one group-payment transaction row, inflated without attaching to the parent.
 */
class MfaGroupPaymentTransactionViewHolder private constructor(
    private val binding: TransactionItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    internal fun setContent(fileItem: MfaGroupPaymentTransactionItem, itemAdapterListener: ItemAdapterListener) {
        binding.run {
            dateText.text = fileItem.item.date

            // A blank pill hides the badge. Both branches set visibility because a reused holder
            // keeps the previous row's state.
            if (!fileItem.item.pill.isNullOrBlank()) {
                pillBadge.text = fileItem.item.pill
                pillBadge.visibility = View.VISIBLE
            } else {
                pillBadge.visibility = View.GONE
            }
            titleText.text = fileItem.item.title
            subtitleText.text = fileItem.item.subtitle
            // The escaped \$ makes "\$********" a literal match, not a template. A minus anywhere
            // counts, so "-$12.50" takes the theme colour and "$12.50" the credit colour.
            amountText.text = fileItem.item.amount

            // Negative and masked amounts use the theme colour
            amountText.setTextColor(if (fileItem.item.amount.orEmpty().contains("-") || fileItem.item.amount == "\$********") {
                itemView.context.getThemeColor(AttrIds.amountTextColor)
            } else {
                ContextCompat.getColor(itemView.context, ColorIds.creditAmountText)
            })
        }
    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(TransactionItemBinding.inflate(layoutInflater, parent, false))
}
