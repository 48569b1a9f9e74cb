/*
 * Turns a group payment data state into an ordered list of timeline rows for the approval screen.
 * buildItems clears and refills one shared mutable list, so every call returns that same list
 * instance. Each add helper appends to that list, so the order of their calls fixes the display
 * order. An account row comes first when an account exists. After it comes either an error card
 * with a retry card, or the payment rows when request data is present.
 */
package app.mfa.items

import android.content.res.Resources
import analytics2.AnalyticsTracker as Analytics
import app.text.DurationFormatter as ContentDescriptions
import au.com.valrevan.utils.format
import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.getIsModifiedPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsNewPayeesInGroup
import com.valrevan.service.api.mfa.model.getIsUnsavedPayeesInGroup
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import com.valrevan.service.api.payment.model.BbGroupPaymentTransactionInfo
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import java.math.BigDecimal
import java.util.Date
import time.TimeSource

class GroupPaymentItemMapper(
    private val resources: Resources,
    private val analytics: Analytics,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbGroupPaymentDto> {

    /**
     * Shared by every add helper and cleared at the start of each buildItems call, so an earlier
     * result changes when buildItems runs again.
     */
    private val items = mutableListOf<BaseItem<*,*>>()

    override fun buildItems(data: DataState<MfaBbGroupPaymentDto>, listActions: MfaApprovalView?): List<BaseItem<*, *>> {
        items.clear()

        data.userAccount?.let {
            addAccountItem(it, resources, items)
        }

        val details = data.details
        val requestData = details?.request?.data

        // When request data and the error message are both null, nothing is added after the
        // optional account row.
        if (requestData == null && data.errorMessage != null) {
            items += MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error())
            items += TryAgainMessageCardItem()
        } else if (requestData != null) {
            // Only the first transaction info feeds the From row; first() throws if that list is
            // empty.
            val transactionInfo = details?.request?.data?.initiation?.transactionInfo?.first()
            addPaymentStatusItem(details)
            addCreatedByItem(details)
            details?.authorisation?.data?.lastApprover?.let {
                // The approved-by row is built against the current time. A null result adds no
                // row.
                toApprovedByItem(it, kronosRepository.nowMillis())?.let { item ->
                    items += item
                }
            }
            addFromItem(transactionInfo)
            addToItem(details)
            addAmountItem(details?.getTotalAmount())
            addWhenItem(details)
            addViewDetailsItem(details?.activityKey)
        }
        return items
    }

    /**
     * Every data state is accepted by this mapper.
     */
    override fun isSupported(data: DataState<MfaBbGroupPaymentDto>): Boolean = true

    private fun addAmountItem(totalAmount: BigDecimal?) {
        totalAmount?.let { amount ->
            items += MfaKeyValueItem(title = "Amount", subtitle = amount.format())
        }
    }

    private fun addCreatedByItem(details: MfaBbGroupPaymentDto?) {
        val firstName = details?.initiator?.firstName
        val lastName = details?.initiator?.lastName
        val initiatorMac = details?.initiator?.mac
        val approverMac = details?.approver?.mac

        // A non-null mac shared by initiator and approver shows "You". Otherwise both names are
        // required: a first name with a null last name adds no row.
        val initiatorName = when {
            initiatorMac != null && initiatorMac == approverMac -> "You"
            firstName != null && lastName != null -> "$firstName $lastName"
            else -> null
        }

        initiatorName?.let {
            items += MfaKeyValueItem(title = "Created by", subtitle = it)
        }
    }

    private fun addViewDetailsItem(activityKey: String?) {
        // The details row is clickable and carries the activity key as its group payment activity
        // id; a null key adds no row.
        activityKey?.let {
            addDetailsItem(
                BbPaymentDetailsItem.PaymentDetails("Details", "View group payment details", isClickable = true, groupPaymentActivityId = it),
                items
            )
        }
    }

    private fun addFromItem(transactionInfo: BbGroupPaymentTransactionInfo?) {
        val name = transactionInfo?.debtorAccount?.name
        val bsb = transactionInfo?.debtorAccount?.issuer
        val account = transactionInfo?.debtorAccount?.identification

        // All three debtor fields must be present. line2 joins the formatted BSB and the account
        // with " | ", and the accessibility description is derived from that joined text.
        if (bsb != null && account != null && name != null) {
            val value1 = PaymentTimelineItems.BsbFormatter.format(bsb, analytics)
            val value2 = "$value1 | $account"
            items += KeyDoubleValueItem(title = "From", line1 = name, line2 = value2, line2ContentDescription = ContentDescriptions.formatBsbAccount(value2))
        }
    }

    private fun addPaymentStatusItem(details: MfaBbGroupPaymentDto?) {
        val status = details?.authorisation?.data?.status
        // Only the pending-authorisation and partially-authorised statuses add a status row; any
        // other or null status adds nothing.
        if (status != null && status in listOf(
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status,
                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status
            )
        ) {
            items += MfaKeyValueItem(title = "Payment Status", subtitle = status.statusLabel())
        }
    }

    private fun addToItem(details: MfaBbGroupPaymentDto?) {
        details?.let {
            val isNew = details.tasks.getIsNewPayeesInGroup()
            val isUnsaved = details.tasks.getIsUnsavedPayeesInGroup()
            val isModified = details.tasks.getIsModifiedPayeesInGroup()

            val doesHaveNewPayee = isNew || isUnsaved
            // Pill one shows the new label whenever a new or unsaved payee exists, and otherwise
            // the modified label if a payee was modified. Pill two shows modified only when both
            // apply, giving new then modified. With neither, both pills are empty strings.
            val caption1 = when {
                doesHaveNewPayee && isModified -> resources.getString(R.string.mfa_new)
                doesHaveNewPayee -> resources.getString(R.string.mfa_new)
                isModified -> resources.getString(R.string.mfa_modified)
                else -> ""
            }

            val caption2 = if (doesHaveNewPayee && isModified) {
                resources.getString(R.string.mfa_modified)
            } else {
                ""
            }

            val value1: String
            val value2: String?
            if (details.isPaymentWithOnlyOneCreditor()) {
                value1 = details.getFirstCreditorName()
                value2 = details.getFirstCreditorBsbAcctNo()
            } else {
                value1 = resources.getString(R.string.mfa_gp_multiple_payees)
                value2 = null
            }

            val item = KeyDoubleValueItem(
                title = "To",
                line1 = value1,
                line2  = value2,
                line2ContentDescription = ContentDescriptions.formatBsbAccount(value2.orEmpty()),
                pillText = caption1,
                pillText2 = caption2
            )
            items += item
        }
    }

    private fun addWhenItem(details: MfaBbGroupPaymentDto?) {
        details?.let {
            val processingDate = details.request?.data?.initiation?.supplementaryData?.processingDate
            // Without a processing date there is no When row. line2 fills the time zone
            // abbreviation for the current time into a localized template, and the current time is
            // read again for the execution date.
            processingDate?.let {
                val timeZone = String.format(resources.getString(R.string.mfa_processed_at_time_next_business_day),
                    DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())))
                items += KeyDoubleValueItem(title = "When",
                    line1 = executionDate(processingDate, kronosRepository.nowMillis()),
                    line2 = timeZone)
            }
        }
    }

    private companion object {
        /**
         * Only called for the two statuses allowed above, so anything other than pending
         * authorisation is labelled partially approved.
         */
        private fun String.statusLabel() = when(this) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status -> "Pending approval"
            else -> "Partially approved"
        }
    }
}
