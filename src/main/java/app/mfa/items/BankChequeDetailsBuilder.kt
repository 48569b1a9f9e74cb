/*
 * Builds the ordered list of approval-screen rows for a bank cheque request from a DataState. The
 * user's account row comes first when present. After it comes either an error row, when the
 * request payload is missing, or the request's rows: status, creator, approver, debtor, creditor
 * or creditors, total, delivery and processing date. A clickable details row is added only for
 * requests with more than one transaction. canViewDetails uses the same multi-transaction test, so
 * detail availability and the details row always agree. TimeSource supplies the current time for
 * the approver and payment-date rows.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import com.valrevan.service.api.payment.model.BbPaymentAccount
import com.valrevan.service.api.payment.model.Delivery
import java.math.BigDecimal

import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeDto
import com.valrevan.service.api.payment.model.getCreditorNameAndAmountList
import com.valrevan.service.api.payment.model.getFirstCreditor
import com.valrevan.service.api.payment.model.getFirstDebtor

import app.accounts.formatAmount
import app.mfa.MfaApprovalView
import app.res2.R
import analytics2.AnalyticsTracker
import time.TimeSource

internal class BankChequeDetailsBuilder(
    private val resources: Resources,
    private val analytics: AnalyticsTracker,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbBankChequeDto> {

    /**
     * Returns true only when transaction info exists and holds two or more entries. A null list,
     * an empty list or a single transaction all give false.
     */
    private fun hasMultipleTransactions(data: DataState<MfaBbBankChequeDto>): Boolean {
        val items = data.details?.getTransactionInfo()
        return items != null && items.size > 1
    }

    override fun buildItems(data: DataState<MfaBbBankChequeDto>, listener: MfaApprovalView?): List<BaseItem<*, *>> {
        val baseItems = mutableListOf<BaseItem<*, *>>()
        val account = data.userAccount
        // The account row is added only when a user account is known, and it always comes before
        // every other row.
        if (account == null) {
        } else {
            addAccountItem(account, resources, baseItems)
        }
        val details = data.details
        val request = details?.request?.data
        // The error row appears only when the request payload is missing and an error message
        // exists. With neither present, the result holds at most the account row. With a payload
        // present, any error message is ignored.
        if (request == null && data.errorMessage != null) {
            addErrorMessage(data.errorMessage!!, baseItems)
        } else if (request != null && details != null) {
            // Each optional row is skipped when its source value is null, so the order of these
            // calls fixes the on-screen order.
            details.authorisation?.data?.getStatusDisplayString()?.let { addStatusItem(it, baseItems) }
            details.getActivityCreator()?.let { addCreatorItem(it, baseItems) }
            details.authorisation?.data?.lastApprover?.let {
                // toApprovedByItem can yield null, in which case no approver row is added. It
                // receives the current time from TimeSource.
                toApprovedByItem(it, kronosRepository.nowMillis())?.let(baseItems::add)
            }
            details.getTransactionInfo()?.getFirstDebtor()?.let { addDebtorItem(it, baseItems) }
            // A single creditor shows that creditor's name and account. Otherwise one "To" row
            // shows the localized multiple-recipients text instead of listing each creditor.
            if (details.isSingleCreditor()) {
                details.getTransactionInfo()?.getFirstCreditor()?.let { addCreditorItem(it, baseItems) }
            } else {
                addMultipleRecipientsItem(resources.getString(R.string.mfa_gp_multiple_recipients), baseItems)
            }
            addTotalAmountItem(details.getTotalAmount().formatAmount(), baseItems)
            details.getDelivery()?.let { addDeliveryItem(it, baseItems) }
            details.getProcessingDate()?.let {
                // Passes the REQUESTS subject and a three o'clock cut-off along with the current
                // time, and the helper appends its own rows to baseItems.
                toPaymentWhenItem(it, resources, PaymentTimelineItems.SubjectType.REQUESTS, PaymentTimelineItems.CutOffTime.THREE_PM, kronosRepository.nowMillis(), baseItems)
            }
            if (hasMultipleTransactions(data)) {
                // The cheque list pairs each creditor name with its amount, replacing null amounts
                // with zero, so ("A", null) becomes ("A", 0).
                addDetailsItem(BbPaymentDetailsItem.PaymentDetails(
                        title = "Details",
                        value = "View cheque details",
                        isClickable = true,
                        bankCheques = details.getTransactionInfo()?.getCreditorNameAndAmountList()?.map { (name, amount) -> name to (amount ?: BigDecimal.ZERO) }), baseItems)
            }
        }

        // Returns a read-only copy so callers cannot alter the working list.
        return baseItems.toList()
    }

    override fun canViewDetails(data: DataState<MfaBbBankChequeDto>): Boolean {
        return hasMultipleTransactions(data)
    }

    private fun addStatusItem(status: String, items: MutableList<BaseItem<*, *>>) {
        items.add(MfaKeyValueItem(title = "Status", subtitle = status))
    }

    private fun addDebtorItem(debtor: BbPaymentAccount, items: MutableList<BaseItem<*, *>>) {
        // A missing debtor name is shown as empty text rather than omitted.
        items.add(KeyDoubleValueItem(title = "From", line1 = debtor.name.orEmpty(), line2 = debtor.formattedBsbAccountNumber))
    }

    private fun addCreditorItem(creditor: BbPaymentAccount, items: MutableList<BaseItem<*, *>>) {
        items.add(KeyDoubleValueItem(title = "To", line1 = creditor.name.orEmpty(), line2 = creditor.formattedBsbAccountNumber))
    }

    private fun addMultipleRecipientsItem(text: String, items: MutableList<BaseItem<*, *>>) {
        items.add(MfaKeyValueItem(title = "To", subtitle = text))
    }

    private fun addTotalAmountItem(amount: String, items: MutableList<BaseItem<*, *>>) {
        items.add(MfaKeyValueItem(title = "Total amount", subtitle = amount))
    }

    /**
     * "Delivery" with the postal address, or "Collection" with the branch address and time.
     */
    private fun addDeliveryItem(delivery: Delivery, items: MutableList<BaseItem<*, *>>) {
        // The two rows are added independently, so a delivery carrying both a postal address and
        // collection details produces both rows.
        delivery.getDeliveryAddress()?.let { items.add(MfaKeyValueItem(title = "Delivery", subtitle = it)) }
        delivery.getCollectionAddressAndTime()?.let { (address, time) ->
            items.add(KeyDoubleValueItem(title = "Collection", line1 = address.orEmpty(), line2 = time))
        }
    }
}

/**
 * The "Created by" row for an activity's creator (a name, or "You").
 */
fun PaymentTimelineItems<*>.addCreatorItem(creator: String, items: MutableList<BaseItem<*, *>>) {
    // Declared as an extension on any PaymentTimelineItems so other builders can add the same row.
    items.add(MfaKeyValueItem(title = "Created by", subtitle = creator))
}
