/*
 * Turns the approval state of one payment into an ordered list of list rows for the approval
 * screen. buildItems drives everything: it clears the shared items list, adds the optional account
 * row, then either stops with an error card or appends status, creator, approver, from, to, amount
 * and processing-date rows through the private add helpers. The helpers all write into the same
 * items field, so the order of the calls in buildItems is the order of the rows on screen. The
 * approver and date rows read the current time from the time source at build time.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import analytics2.AnalyticsTracker as Analytics
import app.accounts.AmountFormatter
import mfa.R
import time.TimeSource
import app.text.DurationFormatter
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import com.valrevan.service.api.mfa.model.getIsModifiedPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsNewPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsUnsavedPayeesInGroup
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentDto
import com.valrevan.service.api.payment.model.BbDttPaymentTransactionInfo
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus

class PaymentItemsBuilder(
    private val resources: Resources,
    private val analytics: Analytics,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbDttPaymentDto> {

    /**
     * Reused across calls: buildItems clears and refills this one list and returns it, so the
     * caller gets the same instance each time.
     */
    private val items = ArrayList<BaseItem<*, *>>()

    override fun buildItems(data: DataState<MfaBbDttPaymentDto>, listActions: MfaApprovalView?): List<BaseItem<*, *>> {
        // Clearing first keeps rows from an earlier build from piling up.
        items.clear()

        // Add the user account item first if we have one
        data.userAccount?.let { account ->
            addAccountItem(account, resources, items)
        }

        val paymentDto = data.details

        // Without request data only an error message can be shown
        if (paymentDto?.request?.data == null) {
            if (data.errorMessage != null) {
                items.add(MessageCardItem(
                    message = data.errorMessage,
                    styleSet = StatusStyleSet.Error()
                ))
                // The retry card is added only together with the error card.
                items.add(TryAgainMessageCardItem())
            }
            return items
        }

        // Only the first transaction entry is used for the From row; addToAccountItem reads the
        // same first entry again on its own.
        val transactionInfo = paymentDto.request?.data?.initiation?.transactionInfo?.firstOrNull()

        addPaymentStatusItem(paymentDto)
        addCreatedByItem(paymentDto)

        paymentDto.authorisation?.data?.lastApprover?.let { lastApprover ->
            toApprovedByItem(
                lastApprover,
                kronosRepository.nowMillis()
            )?.let { items.add(it) }
        }

        addFromAccountItem(transactionInfo)
        addToAccountItem(paymentDto)

        // The Amount row is always added on this path; a missing amount gives an empty subtitle.
        MfaKeyValueItem(
            title = "Amount",
            subtitle = paymentDto.paymentAmountAndCreditorName?.first?.let { amount ->
                AmountFormatter.formatAmount(amount)
            } ?: ""
        ).also { items.add(it) }

        paymentDto.processingDate?.let { date ->
            toPaymentWhenItem(
                date,
                resources,
                PaymentTimelineItems.SubjectType.PAYMENTS,
                PaymentTimelineItems.CutOffTime.THREE_PM,
                kronosRepository.nowMillis()
            )?.let { items.add(it) }
        }

        return items
    }

    /**
     * Shows "You" when the initiator and approver share a non-null mac, such as both being "A1";
     * otherwise it shows the full name only when both name parts exist, and adds no row if neither
     * case holds.
     */
    private fun addCreatedByItem(dto: MfaBbDttPaymentDto?) {
        val firstName = dto?.initiator?.firstName
        val lastName = dto?.initiator?.lastName
        val initiatorMac = dto?.initiator?.mac
        val approverMac = dto?.approver?.mac

        val createdBy = when {
            initiatorMac != null && initiatorMac == approverMac -> "You"
            firstName != null && lastName != null -> "$firstName $lastName"
            else -> null
        }

        createdBy?.let {
            MfaKeyValueItem(title = "Created by", subtitle = it)
                .also { items.add(it) }
        }
    }

    /**
     * Only the pending and partially authorised statuses give a row; any other or missing status
     * adds nothing.
     */
    private fun addPaymentStatusItem(dto: MfaBbDttPaymentDto?) {
        val status = dto?.authorisation?.data?.status
        val statusText = when {
            status == BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status ->
                "Pending approval"
            status == BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status ->
                "Partially approved"
            else -> null
        }

        statusText?.let {
            MfaKeyValueItem(title = "Payment Status", subtitle = it)
                .also { items.add(it) }
        }
    }

    /**
     * All three of issuer, identification and name must be present, or no From row is added. Line
     * two joins the formatted issuer and the raw identification with " | ".
     */
    private fun addFromAccountItem(transactionInfo: BbDttPaymentTransactionInfo?) {
        transactionInfo?.debtorAccount?.let { account ->
            val issuer = account.issuer
            val bsbAccountNum = account.identification
            val name = account.name

            if (issuer != null && bsbAccountNum != null && name != null) {
                val formattedAccount = "${PaymentTimelineItems.BsbFormatter.format(issuer, analytics)} | $bsbAccountNum"

                KeyDoubleValueItem(
                    title = "From",
                    line1 = name,
                    line2 = formattedAccount,
                    line2ContentDescription = DurationFormatter.formatBsbAccount(formattedAccount)
                ).also { items.add(it) }
            }
        }
    }

    private fun addToAccountItem(dto: MfaBbDttPaymentDto) {
        val isNewPaymentFlow = dto.tasks.getIsNewPayeesInGroup()
        val isUnsavedPaymentFlow = dto.tasks.getIsUnsavedPayeesInGroup()
        val isEdittedPaymentFlow = dto.tasks.getIsModifiedPayeesInGroup()

        // New or unsaved payees take priority over modified ones; an empty string is passed when
        // no flag applies.
        val createNewPayeeFlag = when {
            isNewPaymentFlow || isUnsavedPaymentFlow ->
                resources.getString(R.string.test_friendly_account_new_payee)
            isEdittedPaymentFlow ->
                resources.getString(R.string.test_friendly_account_editted_payee)
            else -> ""
        }

        val transactionInfo = dto.request?.data?.initiation?.transactionInfo?.firstOrNull()

        // Missing creditor data becomes empty strings, so the To row is always added, possibly
        // blank.
        val bsbCustomerDetails = transactionInfo?.creditorAccount?.formattedBsbAccountNumber ?: ""
        val customerName = transactionInfo?.creditorAccount?.name ?: ""

        KeyDoubleValueItem(
            title = "To",
            line1 = customerName,
            line2 = bsbCustomerDetails,
            line2ContentDescription = DurationFormatter.formatBsbAccount(bsbCustomerDetails),
            pillText = createNewPayeeFlag
        ).also { items.add(it) }
    }

}
