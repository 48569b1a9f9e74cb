/*
 * Shows one file transaction in a grid of four text cells: direction, account name with an icon,
 * BSB and account number, and amount. The public constructor inflates LabelGridBinding without
 * attaching it. setContent copies the item's fields into the cells and colours the amount by its
 * sign. The listener argument is not used.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.LabelGridBinding
import app.res.AttrIds
import app.res.ColorIds
import app.text.DurationFormatter
import app.view.setDrawables
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.MFAFileTransactionItem
import au.com.valrevan.utils.getThemeColor

class MFAFileTransactionViewHolder private constructor(private val binding: LabelGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
            this(LabelGridBinding.inflate(layoutInflater, parent, false))

    internal fun setContent(fileItem: MFAFileTransactionItem, itemAdapterListener: ItemAdapterListener) {
        fileItem.item.let { item ->
            binding.apply {
                tvGridFour.text = item.transactionDirection
                tvGridFirst.text = item.accountName
                tvGridFirst.setDrawables(tvGridFirst.context, item.accountNameIconResId)
                tvGridThird.text = item.bsbAcctNo
                // Screen readers get the formatted reading of the BSB and account number instead
                // of the raw digits.
                tvGridThird.contentDescription = DurationFormatter.formatBsbAccount(item.bsbAcctNo)
                tvGridSecond.text = item.amount
                // Any "-" in the text counts as negative, so "-12.50" takes the theme's negative
                // colour and "12.50" the fixed amount colour; both branches set a colour, so a
                // reused holder never keeps the previous colour.
                when {
                    item.amount.contains("-") -> tvGridSecond.setTextColor(itemView.context.getThemeColor(AttrIds.negativeAmountColor))
                    else -> tvGridSecond.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.amountTextColor))
                }
            }

        }
    }
}
