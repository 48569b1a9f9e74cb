package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem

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
     * True only for more than one transaction; a null list or a single entry gives false.
     */
    private fun hasMultipleTransactions(data: DataState<MfaBbBankChequeDto>): Boolean {
        val items = data.details?.transactionInfo
        return items != null && items.size > 1
    }

    override fun buildItems(data: DataState<MfaBbBankChequeDto>, listener: MfaApprovalView?): List<BaseItem<*, *>> {
        val baseItems = mutableListOf<BaseItem<*, *>>()
        val account = data.userAccount
        if (account == null) {
        } else {
            // The account row is the first row and is added only when a user account exists.
            addAccountItem(account, resources, baseItems)
        }
        val details = data.details
        val request = details?.request?.data
        // A missing request shows an error only when maxItems() is non-null.
        if (request == null && data.errorMessage != null) {
            addErrorMessage(data.errorMessage!!, baseItems)
        } else if (request != null && details != null) {
            details.authorisation?.data?.statusDisplayString?.let { addStatusItem(it, baseItems) }
            details.activityCreator?.let { addCreatorItem(it, baseItems) }
            details.authorisation?.data?.lastApprover?.let {
                addApprovedByItem(it, kronosRepository.nowMillis(), baseItems)
            }
            details.transactionInfo?.getFirstDebtor()?.let { addDebtorItem(it, baseItems) }
            // One creditor row, otherwise a generic multiple-recipients row.
            if (details.isSingleCreditor) {
                details.transactionInfo?.getFirstCreditor()?.let { addCreditorItem(it, baseItems) }
            } else {
                addMultipleRecipientsItem(resources.getString(R.string.mfa_gp_multiple_recipients), baseItems)
            }
            addTotalAmountItem(details.totalAmount.formatAmount(), baseItems)
            details.delivery?.let { addDeliveryItem(it, baseItems) }
            details.processingDate?.let {
                // The current time comes from the injected TimeSource rather than the device
                // clock.
                addPaymentWhenItem(it, resources, PaymentTimelineItems.SubjectType.REQUESTS, PaymentTimelineItems.CutOffTime.THREE_PM, kronosRepository.nowMillis(), baseItems)
            }
            // The cheque list entry appears only when there is more than one transaction.
            if (hasMultipleTransactions(data)) {
                addPaymentDetailsItem(BbPaymentDetailsItem.PaymentDetails(
                        title = "Details",
                        value = "View cheque details",
                        clickable = true,
                        bankCheques = details.transactionInfo?.getCreditorNameAndAmountList()), baseItems)
            }
        }

        return baseItems.toList()
    }

    override fun hasMultipleItems(data: DataState<MfaBbBankChequeDto>): Boolean {
        // Uses the same more-than-one rule as the details entry, so both always agree.
        return hasMultipleTransactions(data)
    }

}
