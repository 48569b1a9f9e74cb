package app.mfa.items

import amounts.formatAmount
import analytics.Analytics
import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.DateFormatter
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import app.res.DrawableIds
import app.text.DurationFormatter
import time.TimeSource
import kotlin.Pair
import res.StringRes
import strings.parseAccountDetails
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

internal class BulkBpayItemMapper(
    private val resources: Resources,
    private val analytics: Analytics,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbBulkBPayDto> {

    /**
     * Shows an error only when there is no request. If a request exists, any error message is
     * ignored and the details are shown. If both are missing, only the account row appears.
     */
    override fun buildItems(data: DataState<MfaBbBulkBPayDto>, actions: MfaApprovalView?): List<BaseItem<out Any, *>> {
        val items = ArrayList<BaseItem<out Any, *>>()

        data.userAccount?.let { addAccountItem(it, resources, items) }

        val details = data.details
        val request = details?.request

        if (request == null && data.errorMessage != null) {
            addErrorItem(data.errorMessage, items)
        } else if (request != null && details != null) {
            addPaymentStatusItem(items, details)
            addCreatedByItem(items, details)
            // Omitted when there is no last approver. The current time is passed so the approval
            // can be shown relative to now.
            details.authorisation?.data?.lastApprover?.toApprovedByItem(kronosRepository.nowMillis())?.let(items::add)
            addAmountItem(items, details.requestedAmount())
            addFromItem(items, details)
            addToItem(items, details)
            addWhenItem(items, details)
            // The file row is openable only when the user is not restricted, which is the same
            // rule that controls approval.
            details.fileName?.let { addFileItem(BbPaymentDetailsItem.PaymentDetails(
                "File",
                it,
                !isRestrictedForUser(data),
                consentId = details.consentId
            ), items) }
        }

        return items
    }

    override fun canApprove(data: DataState<MfaBbBulkBPayDto>): Boolean = !isRestrictedForUser(data)

    private fun addAmountItem(number: ArrayList<BaseItem<out Any, *>>, amount: BigDecimal?) {
        amount?.let {
            number.add(MfaKeyValueItem("Amount", it.formatAmount()))
        }
    }

    private fun addCreatedByItem(items: ArrayList<BaseItem<out Any, *>>, details: MfaBbBulkBPayDto?) {
        val firstname = details?.initiator?.firstName
        val lastname = details?.initiator?.lastName
        val item = details?.initiator?.mac

        // Shows "You" when the initiator is also the approver. A null initiator mac never matches.
        val createdBy = if (item != null && item == details?.approver?.mac){
            "You"
        } else {
            // A name row appears only when both first and last names are present. Otherwise no
            // "Created by" row is added.
            firstname?.let { firstname2 ->
                lastname?.let { lastname2 ->
                    "$firstname2 $lastname2"
                }
            }
        }

        createdBy?.let { items.add(MfaKeyValueItem("Created by", it)) }
    }

    private fun addFromItem(items: ArrayList<BaseItem<out Any, *>>, details: MfaBbBulkBPayDto?) {
        details?.let { service ->
            service.debtorNameAndDetails.let {
                // A "NOT_PROVIDED" name is shown as "Processing Request" with the processing icon.
                val nameDisplay = toPartyDisplay(it.c())
                items.add(KeyDoubleValueItem("From", nameDisplay.c(), it.d(), DurationFormatter.formatBsbAccount(parseAccountDetails(it.d())),
                    statusIconRes = if (nameDisplay.d()) DrawableIds.processingIcon else null))
            }

        }
    }

    private fun addPaymentStatusItem(items: ArrayList<BaseItem<out Any, *>>, details: MfaBbBulkBPayDto?) {
        // Only pending and partially authorised payments get a status row. Any other status adds
        // nothing.
        details?.authorisation?.data?.status?.let { status ->
            if (status in listOf(BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status, BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status)) {
                items.add(MfaKeyValueItem("Payment Status", status.statusLabel()))
            }
        }
    }

    private fun addToItem(items: ArrayList<BaseItem<out Any, *>>, details: MfaBbBulkBPayDto?) {
        details?.let { service ->
            service.creditorNameAndDetails.let {
                val nameDisplay = toPartyDisplay(it.c())
                items.add(KeyDoubleValueItem("To", nameDisplay.c(), it.d(), DurationFormatter.formatBsbAccount(parseAccountDetails(it.d())),
                    statusIconRes = if (nameDisplay.d()) DrawableIds.processingIcon else null))
            }
        }
    }

    private fun addWhenItem(items: ArrayList<BaseItem<out Any, *>>, details: MfaBbBulkBPayDto?) {
        details?.request?.let { request ->
            request.fileExecutionDate?.let { whenTime ->
                val descriptionTemplate = resources.getString(StringRes.timeNextBusinessDay)
                // Fills the template with the current clock time, not the execution date.
                val description = descriptionTemplate.format(DateFormatter.formatClock(Date(kronosRepository.nowMillis())))
                items.add(KeyDoubleValueItem("When", whenTime.executionDate(kronosRepository.nowMillis()), description))
            }
        }
    }

    /**
     * Only pending maps to its own label. This relies on callers passing just the two statuses
     * filtered above.
     */
    private fun String.statusLabel() = when(this) {
        BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status -> "Pending approval"
        else -> "Partially approved"
    }

    /**
     * Non-private payments are never restricted. Private ones are restricted for any user whose
     * mac differs from the initiator's.
     */
    private fun isRestrictedForUser(data: DataState<MfaBbBulkBPayDto>): Boolean {
        return if (data.details?.isPrivate == true) {
            (data.userAccount?.mac != data.details?.initiator?.mac)
        } else {
            false
        }
    }

    companion object {
        // A party whose name is not provided yet is shown as still processing.
        fun toPartyDisplay(partyName: String?): Pair<String, Boolean> = when (partyName) {
            "NOT_PROVIDED" -> Pair("Processing Request", true)
            else -> Pair(partyName ?: "", false)
        }
    }
}
