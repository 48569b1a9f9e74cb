/*
 * Turns the status of a BB (ITT) payment request held in a DataState into the ordered timeline
 * items shown for MFA approval. buildItems reads the status string from the nested response, maps
 * it to a BbPaymentKnownStatus and picks one of three layouts: task events from addEvents for
 * authorised or in-progress statuses, a single try-again subtitle for the daily limit, or task
 * events followed by a closing partial-approval item. The injected TimeSource supplies both the
 * current time and the instant used for the time-zone label. A missing, unrecognised or unlisted
 * status yields an empty list.
 */
package app.mfa.items

import android.content.res.Resources

import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import time.TimeSource
import java.util.Date

/**
 * Mapper class for mapping [DataState] of BB (ITT) payment request statuses into timeline items.
 */
class MfaBbIttTimelineMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbIttPaymentDto> {

    override fun buildItems(data: DataState<MfaBbIttPaymentDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {
        val list = mutableListOf<BaseItem<*, *>>()
        // A null anywhere along result, response or data leaves status null, so the let block is
        // skipped and the empty list is returned.
        val status = data.result?.response
                ?.data
                ?.status
        // mac comes from the user account rather than the payment response, may be null, and is
        // passed to addEvents unchanged.
        val mac = data.userAccount?.mac
        status?.let {
            // Because let is inline, this return leaves buildItems itself, so an unrecognised
            // status string gives an empty list instead of reaching the else branch.
            val paymentStatus = BbPaymentKnownStatus.fromString(it) ?: return list
            when (paymentStatus) {
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
                BbPaymentKnownStatus.RESPONSE_STATUS_SUBMITTED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_PROCESSING,
                BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED -> {
                    val tasks = data.result?.tasks
                    // The zone label is taken at the time source's current instant, not at the
                    // processing date.
                    val zoneId = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))
                    val taskStatus = paymentStatus.toTaskStatus()
                    // All seven statuses above share this path; only the task status derived from
                    // paymentStatus differs, while processing date and reference id come from the
                    // initiation's supplementary data and either may be null.
                    addEvents(list, tasks, zoneId, taskStatus, mac, kronosRepository.nowMillis(), resources,
                            data.result?.response?.data?.initiation?.supplementaryData?.processingDate,
                            referenceId = data.result?.response?.data?.initiation?.supplementaryData?.referenceId)
                }
                // The daily-limit case shows one subtitle line and no task events.
                BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT ->
                    resources.getString(R.string.mfa_bb_try_again_tomorrow).also {
                        list.add(SubtitleLineItem(it))
                    }
                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    val tasks = data.result?.tasks
                    val zoneId = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))
                    val taskStatus = paymentStatus.toTaskStatus()
                    // Partial approval passes no processing date or reference id, and leaves the
                    // current step to the partial-approval item below.
                    addEvents(list, tasks, zoneId, taskStatus, mac, kronosRepository.nowMillis(), resources,
                            showStatus = false)
                    val title = resources.getString(R.string.mfa_bb_partially_approved)
                    val partialNote = resources.getString(R.string.partial_authorise_note)
                    // isFirst is read before this item is added, so it is true only when
                    // addEvents put nothing in the list. This partial-approval item always closes
                    // the timeline.
                    list.add(MfaTimelineItem(title, partialNote, isFirst = list.isEmpty(), isLast = true))
                }
                else -> {
                    // Other statuses add no timeline items
                }
            }
        }
        // Reached for every recognised status, whether or not any items were added.
        return list
    }
}
