/*
 * Builds the rows for approving a BB ITT payment from a DataState, filling one shared list that it
 * clears and returns on every buildItems call. The user's account row comes first. After it comes
 * either an error card with a retry card, or the payment rows in a fixed order: status, creator,
 * last approver, from account, payee, amount, currency, reason, processing date and a details
 * link. The private add helpers each append at most one row to that list, so the order of calls
 * sets the order on screen.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import app.mfa.MfaApprovalView
import res.R
import app.text.DurationFormatter
import analytics2.AnalyticsTracker
import time.TimeSource

import com.valrevan.service.api.mfa.model.getIsModifiedPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsNewPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsUnsavedPayeesInGroup
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentDto
import com.valrevan.service.api.payment.model.BbIttPaymentTransactionInfo
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus

class BbIttPaymentItemBuilder(
    private val resources: Resources,
    private val analytics: AnalyticsTracker,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbIttPaymentDto> {

    /**
     * The same instance is cleared and returned by each buildItems call, so a list returned
     * earlier is emptied and refilled by the next call.
     */
    private val items = mutableListOf<BaseItem<*, *>>()

    override fun buildItems(
        data: DataState<MfaBbIttPaymentDto>,
        listActions: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        items.clear()

        data.userAccount?.let {
            addAccountItem(it, resources, items)
        }

        val troubleshootingError = data.details

        // Only the first transaction info entry is used; it supplies the From account.
        val transactionInfo = troubleshootingError?.request?.data?.initiation?.transactionInfo?.firstOrNull()
        // The error cards are shown only when there is no request data. When request data is
        // missing and there is no error message, only the account row (if any) is produced.
        if (troubleshootingError?.request?.data == null && data.errorMessage != null) {
            items += MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error())
            items += TryAgainMessageCardItem()
        } else if (troubleshootingError?.request?.data != null && troubleshootingError != null) {
            addPaymentStatusItem(troubleshootingError)
            addCreatedByItem(troubleshootingError)

            troubleshootingError.authorisation?.data?.lastApprover?.let {
                // A null result from toApprovedByItem leaves out the approver row rather than
                // adding an empty one.
                toApprovedByItem(it, kronosRepository.nowMillis())?.let(items::add)
            }

            addFromAccountItem(transactionInfo)

            addPayeeItem(troubleshootingError)

            // The instructed amount is formatted before it goes to addAmountItem, which adds the
            // row even when the result is null.
            addAmountItem(formatAmount(troubleshootingError.instructedAmount, true))

            addCurrencyItem(troubleshootingError.currencyOfTransfer)

            addReasonItem(troubleshootingError.reasonForPayment)

            troubleshootingError.processingDate?.let {
                // This row uses the payments subject type and the 3 pm cut-off, judged against the
                // current time from kronosRepository.
                toPaymentWhenItem(
                    processingDate = it,
                    resources = resources,
                    subjectType = PaymentTimelineItems.SubjectType.PAYMENTS,
                    cutOffTime = PaymentTimelineItems.CutOffTime.THREE_PM,
                    now = kronosRepository.nowMillis()
                )?.let(items::add)
            }

            addDetailsItem(
                BbPaymentDetailsItem.PaymentDetails(
                    "Details",
                    "View payee details",
                    true,
                    ittPayeeDetails = troubleshootingError.payeeDetails
                ),
                items
            )
        }

        return items
    }

    override fun isSupported(data: DataState<MfaBbIttPaymentDto>): Boolean {
        // Every DataState is accepted, including ones whose details are null.
        return true
    }

    private fun addCreatedByItem(troubleshootingError: MfaBbIttPaymentDto?) {
        val initiatorFirstName = troubleshootingError?.initiator?.firstName
        val initiatorSurname = troubleshootingError?.initiator?.lastName
        val initiatorUserId = troubleshootingError?.initiator?.mac

        val approverUserId = troubleshootingError?.approver?.mac

        // A non-null initiator mac equal to the approver mac gives "You". For example, initiator
        // and approver both "u1" give "You", while a missing mac falls back to the full name. The
        // row is left out when no name is available either.
        val createdBy = if (initiatorUserId != null && initiatorUserId == approverUserId) {
            "You"
        } else if (initiatorFirstName != null && initiatorSurname != null) {
            "$initiatorFirstName $initiatorSurname"
        } else {
            null
        }
        createdBy?.let {
            items += MfaKeyValueItem(
                title = "Created by",
                subtitle = it
            )
        }
    }

    private fun addReasonItem(
        reason: String?
    ) {
        // Unlike the status and creator rows, this row is added even when the reason is null.
        items += MfaKeyValueItem(
            title = "Reason for payment",
            subtitle = reason
        )
    }

    private fun addPaymentStatusItem(
        troubleshootingError: MfaBbIttPaymentDto?
    ) {
        val status =
            troubleshootingError?.authorisation?.data?.status

        // Only the two listed statuses give a label; any other status, or a null one, adds no
        // status row.
        val statusLabel = when (status) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status -> "Pending approval"
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status -> "Partially approved"
            else -> null
        }

        statusLabel?.let {
            items += MfaKeyValueItem(
                title = "Payment Status",
                subtitle = it
            )
        }
    }

    private fun addFromAccountItem(
        transactionInfo: BbIttPaymentTransactionInfo?
    ) {
        // No debtor account means no From row, and the row also needs issuer, identification and
        // name to all be present.
        val debtorAccount = transactionInfo?.debtorAccount ?: return
        val issuer = debtorAccount.issuer
        val identification = debtorAccount.identification
        val name = debtorAccount.name
        if (issuer != null && identification != null && name != null) {
            val schemeName = "${PaymentTimelineItems.BsbFormatter.format(issuer, analytics)} | $identification"

            items += KeyDoubleValueItem(
                title = "From",
                line1 = name,
                line2 = schemeName,
                line2ContentDescription = DurationFormatter.formatBsbAccount(schemeName)
            )
        }
    }

    private fun addAmountItem(
        amount: String?
    ) {
        items += MfaKeyValueItem(
            title = "Amount",
            subtitle = amount
        )
    }

    private fun addCurrencyItem(
        currency: String?
    ) {
        items += MfaKeyValueItem(
            title = "Currency",
            subtitle = currency
        )
    }

    private fun addPayeeItem(
        troubleshootingError: MfaBbIttPaymentDto
    ) {
        val hasNewPayees = troubleshootingError.tasks.getIsNewPayeesInGroup()
        val hasUnsavedPayees = troubleshootingError.tasks.getIsUnsavedPayeesInGroup()
        val hasModifiedPayees = troubleshootingError.tasks.getIsModifiedPayeesInGroup()

        // An empty string here means no pill text when no payee group flag is set.
        var payeeText = ""

        // New or unsaved payees take precedence, so a group that is both new and modified shows
        // only the set-up message.
        if (hasNewPayees || hasUnsavedPayees) {
            payeeText = resources.getString(R.string.new_payee_set_up_required)
        } else if (hasModifiedPayees) {
            payeeText = resources.getString(R.string.modified_payee_message)
        }

        items += KeyDoubleValueItem(
            title = "To",
            line1 = troubleshootingError.creditorName,
            line2 = troubleshootingError.creditorBsbAcctNo,
            line2ContentDescription = DurationFormatter.formatBsbAccount(troubleshootingError.creditorBsbAcctNo),
            pillText = payeeText
        )
    }
}
