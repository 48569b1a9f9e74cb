/*
 * Shows one transaction row as an adapter item. The constructor packs direction, optional icon
 * resource, account name, bsbAcctNo and amount, all preformatted strings except the icon, into the
 * ItemData handed to BaseItem. Binding gives the holder the item and the listener.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MFAFileTransactionViewHolder
import java.io.Serializable

/**
 * accountNameIconResId is also kept as a public property, while the other arguments live only
 * inside ItemData.
 */
class MFAFileTransactionItem(
    transactionDirection: String,
    val accountNameIconResId: Int?,
    accountName: String,
    bsbAcctNo: String,
    amount: String
) : BaseItem<MFAFileTransactionItem.ItemData, MFAFileTransactionViewHolder>(
    MFAFileTransactionItem.ItemData(transactionDirection, accountNameIconResId, accountName, bsbAcctNo, amount)
) {
    override fun onBindViewHolder(holder: MFAFileTransactionViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MFAFileTransactionViewHolder {
        return MFAFileTransactionViewHolder(layoutInflater, parent)
    }

    data class ItemData(
        val transactionDirection: String,
        val accountNameIconResId: Int?,
        val accountName: String,
        val bsbAcctNo: String,
        val amount: String
    ) : Serializable
}
