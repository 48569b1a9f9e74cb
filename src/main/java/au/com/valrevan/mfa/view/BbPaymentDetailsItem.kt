/*
 * Shows one titled payment detail row as an adapter item. The item's data is a PaymentDetails
 * value. onCreateViewHolder builds a BbPaymentDetailsItemViewHolder, and onBindViewHolder passes
 * that holder the item itself together with the adapter listener.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.item.MfaBulkApprovalItem
import au.com.valrevan.mfa.view.item.MfaCloseAccountItem
import au.com.valrevan.mfa.view.item.MfaOpenAccountItem
import au.com.valrevan.mfa.view.item.MfaTdPartialWithdrawalItem
import au.com.valrevan.mfa.view.viewholder.BbPaymentDetailsItemViewHolder
import java.io.Serializable
import java.math.BigDecimal

class BbPaymentDetailsItem(paymentDetails: BbPaymentDetailsItem.PaymentDetails) :
    BaseItem<BbPaymentDetailsItem.PaymentDetails, BbPaymentDetailsItemViewHolder>(paymentDetails) {
    override fun onBindViewHolder(holder: BbPaymentDetailsItemViewHolder, itemAdapterListener: ItemAdapterListener) {
        // The holder gets the whole item and the listener, not just the PaymentDetails data.
        holder.setContent(this, itemAdapterListener)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BbPaymentDetailsItemViewHolder {
        return BbPaymentDetailsItemViewHolder(layoutInflater, parent)
    }

    /**
     * Only title, value and isClickable are required. Every other field defaults to null, so a
     * caller fills in only the ids or detail lists it has. Cheque amounts stay BigDecimal rather
     * than formatted strings.
     */
    data class PaymentDetails(
        val title: String,
        val value: String,
        val isClickable: Boolean,
        val abaFileConsentId: String? = null,
        val bulkBPayConsentId: String? = null,
        val groupPaymentActivityId: String? = null,
        val ittPayeeDetails: List<Pair<String, String>>? = null,
        val bankCheques: List<Pair<String, BigDecimal>>? = null,
        val openAccountDetails: List<MfaOpenAccountItem>? = null,
        val closeAccountDetails: List<MfaCloseAccountItem>? = null,
        val tdPartialWithdrawalDetails: List<MfaTdPartialWithdrawalItem>? = null,
        val bulkApprovalDetails: List<MfaBulkApprovalItem>? = null
    ) : Serializable
}
