/*
 * Defines a list item for one transaction in a group payment, built from five display strings. The
 * constructor packs the strings into an ItemData value that is handed to BaseItem. The adapter
 * then calls onCreateViewHolder to inflate a MfaGroupPaymentTransactionViewHolder and
 * onBindViewHolder to fill it.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaGroupPaymentTransactionViewHolder
import java.io.Serializable

class MfaGroupPaymentTransactionItem constructor(
    transactionDirection: String,
    accountName: String,
    accountDescription: String,
    bsbAccountNo: String,
    transactionAmount: String
) : BaseItem
    <MfaGroupPaymentTransactionItem.ItemData,
            MfaGroupPaymentTransactionViewHolder>(
    ItemData(transactionDirection, accountName, accountDescription, bsbAccountNo, transactionAmount)
) {

    override fun onBindViewHolder(
        holder: MfaGroupPaymentTransactionViewHolder,
        itemAdapterListener: ItemAdapterListener) {
        // Unlike the other items here, the holder receives the whole item rather than its
        // ItemData, together with the adapter listener.
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): MfaGroupPaymentTransactionViewHolder {
        return MfaGroupPaymentTransactionViewHolder(layoutInflater, parent)
    }

    data class ItemData constructor(
        val transactionDirection: String,
        val accountName: String,
        val accountDescription: String,
        val bsbAccountNo: String,
        val transactionAmount: String
    ) : Serializable
}
