/*
 * Fills one transaction row in a RecyclerView from a group-payment transaction item. The row shows
 * the direction text, account name, BSB/account number and amount, plus an optional badge for the
 * account description. The amount's colour is picked from its text: the theme colour for negative
 * or masked values, and the credit colour for everything else.
 */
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

class MfaGroupPaymentTransactionViewHolder private constructor(
    private val binding: TransactionItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    internal fun setContent(fileItem: MfaGroupPaymentTransactionItem, itemAdapterListener: ItemAdapterListener) {
        binding.run {
            tvTransactionDateTime.text = fileItem.item.transactionDirection

            // The badge is shown only when the description is non-null and non-blank. Setting GONE
            // in the else branch stops a reused holder from keeping an earlier badge.
            if (!fileItem.item.accountDescription.isNullOrBlank()) {
                ptvPillBadge.text = fileItem.item.accountDescription
                ptvPillBadge.visibility = View.VISIBLE
            } else {
                ptvPillBadge.visibility = View.GONE
            }
            tvTransactionTitle.text = fileItem.item.accountName
            tvTransactionSubTitle.text = fileItem.item.bsbAccountNo
            tvTransactionAmount.text = fileItem.item.transactionAmount

            // Negative and masked amounts use the theme colour
            tvTransactionAmount.setTextColor(if (fileItem.item.transactionAmount.orEmpty().contains("-") || fileItem.item.transactionAmount == "\$********") {
                itemView.context.getThemeColor(AttrIds.amountTextColor)
            } else {
                ContextCompat.getColor(itemView.context, ColorIds.creditAmountText)
            })
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the holder's view
     * itself.
     */
    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(TransactionItemBinding.inflate(layoutInflater, parent, false))
}
