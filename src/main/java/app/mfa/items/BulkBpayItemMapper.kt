/*
 * Builds the display rows for a bulk BPAY approval screen from a DataState. BulkBpayItemMapper
 * turns the request details into key/value rows for status, creator, approver, amount, source,
 * destination, timing and file, or an error row when no request exists. Its canApprove and the
 * file row both use the same restriction check on private payments. BulkBPayItemMapper instead
 * casts the response data, maps its status string to a known status and picks timeline events, a
 * daily-limit message or a partial-approval note. Both read the current time from the injected
 * TimeSource.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import app.accounts.formatAmount
import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import app.res.DrawableIds
import app.text.DurationFormatter
import time.TimeSource
import kotlin.Pair
import app.res2.R
import strings.parseAccountDetails
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto

/**
 * Produces the detail rows for a bulk BPAY request. kronosRepository supplies the current time in
 * milliseconds, which is used for the approver row, the time zone text and the execution date.
 */
internal class BulkBpayItemMapper(
    private val resources: Resources,
    private val analytics: AnalyticsTracker,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbBulkBPayDto> {

    override fun buildItems(data: DataState<MfaBbBulkBPayDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()

        // The account row is added first whenever userAccount is present, including in the error
        // case.
        data.userAccount?.let { addAccountItem(it, resources, items) }

        val details = data.details
        val request = details?.request

        // The error row is shown only when there is no request and an error message exists. With a
        // request present, any error message is ignored. With neither, the list holds at most the
        // account row.
        if (request == null && data.errorMessage != null) {
            addErrorMessage(data.errorMessage, items)
        } else if (request != null && details != null) {
            addPaymentStatusItem(items, details)
            addCreatedByItem(items, details)
            // The chain adds nothing if authorisation, data or lastApprover is null, or if
            // toApprovedByItem returns null.
            details.authorisation?.data?.lastApprover?.let { toApprovedByItem(it, kronosRepository.nowMillis()) }?.let(items::add)
            addAmountItem(items, details.requestedAmount())
            addFromItem(items, details)
            addToItem(items, details)
            addWhenItem(items, details)
            // The third argument is false when the payment is private and the viewer is not its
            // initiator.
            details.fileName?.let { addDetailsItem(BbPaymentDetailsItem.PaymentDetails(
                "File",
                it,
                !isRestrictedForUser(data),
                bulkBPayConsentId = details.consentId
            ), items) }
        }

        return items
    }

    /**
     * Approval is allowed exactly when the restriction check fails, so a private payment can only
     * be approved by its initiator.
     */
    override fun canApprove(data: DataState<MfaBbBulkBPayDto>): Boolean = !isRestrictedForUser(data)

    private fun addAmountItem(number: ArrayList<BaseItem<*, *>>, amount: BigDecimal?) {
        amount?.let {
            number.add(MfaKeyValueItem("Amount", it.formatAmount()))
        }
    }

    private fun addCreatedByItem(items: ArrayList<BaseItem<*, *>>, details: MfaBbBulkBPayDto?) {
        val firstname = details?.initiator?.firstName
        val lastname = details?.initiator?.lastName
        val item = details?.initiator?.mac

        // The row shows "You" when the initiator's mac is non-null and equals the approver's mac.
        // Otherwise the full name is used only if both name parts exist. For example, firstName
        // "Ana" with a null lastName gives no row.
        val createdBy = if (item != null && item == details?.approver?.mac){
            "You"
        } else {
            firstname?.let { firstname2 ->
                lastname?.let { lastname2 ->
                    "$firstname2 $lastname2"
                }
            }
        }

        createdBy?.let { items.add(MfaKeyValueItem("Created by", it)) }
    }

    private fun addFromItem(items: ArrayList<BaseItem<*, *>>, details: MfaBbBulkBPayDto?) {
        // debtorNameAndDetails is a pair. Its first value is shown through toPartyDisplay, and its
        // second value is shown both raw and as formatted account text. The processing icon
        // appears only for the placeholder name.
        details?.let { service ->
            service.debtorNameAndDetails.let {
                val nameDisplay = toPartyDisplay(it.first)
                items.add(KeyDoubleValueItem("From", nameDisplay.first, it.second, DurationFormatter.formatBsbAccount(parseAccountDetails(it.second)),
                    line1IconResId = if (nameDisplay.second) DrawableIds.processingIcon else null))
            }

        }
    }

    private fun addPaymentStatusItem(items: ArrayList<BaseItem<*, *>>, details: MfaBbBulkBPayDto?) {
        // Only the pending-authorisation and partially-authorised status strings produce a row.
        // Any other status adds nothing.
        details?.authorisation?.data?.status?.let { status ->
            if (status in listOf(BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status, BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status)) {
                items.add(MfaKeyValueItem("Payment Status", status.statusLabel()))
            }
        }
    }

    private fun addToItem(items: ArrayList<BaseItem<*, *>>, details: MfaBbBulkBPayDto?) {
        // Mirrors addFromItem, using creditorNameAndDetails for the destination party.
        details?.let { service ->
            service.creditorNameAndDetails.let {
                val nameDisplay = toPartyDisplay(it.first)
                items.add(KeyDoubleValueItem("To", nameDisplay.first, it.second, DurationFormatter.formatBsbAccount(parseAccountDetails(it.second)),
                    line1IconResId = if (nameDisplay.second) DrawableIds.processingIcon else null))
            }
        }
    }

    private fun addWhenItem(items: ArrayList<BaseItem<*, *>>, details: MfaBbBulkBPayDto?) {
        // The row needs both a request and its fileExecutionDate. The description fills the string
        // resource with the current time zone abbreviation.
        details?.request?.let { request ->
            request.fileExecutionDate?.let { whenTime ->
                val descriptionTemplate = resources.getString(R.string.mfa_bb_payment_time_next_business_day)
                val description = descriptionTemplate.format(DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())))
                items.add(KeyDoubleValueItem("When", executionDate(whenTime, kronosRepository.nowMillis()), description))
            }
        }
    }

    /**
     * This is only called for the two statuses allowed in addPaymentStatusItem, so the else branch
     * stands for partially authorised.
     */
    private fun String.statusLabel() = when(this) {
        BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status -> "Pending approval"
        else -> "Partially approved"
    }

    /**
     * Restricted only when isPrivate is true and the viewer's mac differs from the initiator's
     * mac. When both macs are null they compare equal, so the result is false.
     */
    private fun isRestrictedForUser(data: DataState<MfaBbBulkBPayDto>): Boolean {
        return if (data.details?.isPrivate == true) {
            (data.userAccount?.mac != data.details?.initiator?.mac)
        } else {
            false
        }
    }

    /**
     * For example, "NOT_PROVIDED" gives ("Processing Request", true), while a null name gives ("",
     * false).
     */
    companion object {
        // A party whose name is not provided yet is shown as still processing.
        fun toPartyDisplay(partyName: String?): Pair<String, Boolean> = when (partyName) {
            "NOT_PROVIDED" -> Pair("Processing Request", true)
            else -> Pair(partyName ?: "", false)
        }
    }
}

/**
 * Builds timeline rows for a bulk BPAY request from the status of its response, using the current
 * time for event text.
 */
@Suppress("TooManyFunctions")
class BulkBPayItemMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource,
) : PaymentTimelineItems<MfaBbBulkBPayDto> {

    override fun buildItems(
        data: DataState<MfaBbBulkBPayDto>,
        actions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val bulkDto = data.result
        // If result, response or data is null, status is null and the method returns an empty
        // list.
        val bbPaymentDto = bulkDto?.response?.data as BbPaymentRequestResponseDto?
        val status = bbPaymentDto?.status
        // The processing date and reference id are passed on only for the authorised-like status
        // group.
        val bpuhBillUploadDate = bbPaymentDto?.initiation?.supplementaryData?.processingDate
        val payId = bbPaymentDto?.initiation?.supplementaryData?.referenceId
        val mechanism = data.userAccount?.mac

        if (status != null) {
            // A status string that BbPaymentKnownStatus does not recognise returns the empty list
            // at once.
            val knownStatus = BbPaymentKnownStatus.fromString(status) ?: return items
            when (knownStatus) {
                // These five statuses share one rendering: events built from the tasks, the
                // current time zone, the mapped task status, the viewer's mac, the current time,
                // the upload date and the payment id.
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
                BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED,
                -> {
                    val tasks = bulkDto.tasks
                    val currentDateTimeZoneAbbreviation = DateTimeUtils
                        .getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))
                    addEvents(
                        items,
                        tasks,
                        currentDateTimeZoneAbbreviation,
                        knownStatus.toTaskStatus(),
                        mechanism,
                        kronosRepository.nowMillis(),
                        resources,
                        bpuhBillUploadDate,
                        payId,
                    )
                }

                // A payment over the daily authorisation limit shows only a single subtitle line.
                BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                    val exceedsDailyLimitText = resources.getString(mfa.R.string.mfa_bb_try_again_tomorrow)
                    items += SubtitleLineItem(exceedsDailyLimitText)
                }

                // Events are built without the upload date and payment id, then a partial-approval
                // note is appended.
                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    val tasks = bulkDto.tasks
                    val currentDateTimeZoneAbbreviation = DateTimeUtils
                        .getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))
                    addEvents(
                        items,
                        tasks,
                        currentDateTimeZoneAbbreviation,
                        knownStatus.toTaskStatus(),
                        mechanism,
                        kronosRepository.nowMillis(),
                        resources,
                    )

                    items += MfaTimelineItem(
                        title = resources.getString(mfa.R.string.mfa_bb_partially_approved),
                        subtitle = resources.getString(mfa.R.string.approval_of_other_debit_accounts_may_be_required),
                        isFirst = items.isEmpty(),
                    )
                }

                else -> Unit
            }
        }
        // A null status, or a known status outside the handled cases, yields an empty list.
        return items
    }
}
