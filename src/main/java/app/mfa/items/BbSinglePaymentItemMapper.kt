/*
 * Turns a BB single-payment state into timeline items, choosing the rows by the payment's status
 * string. Authorised, accepted, future-dated and pending statuses pass the tasks, current time and
 * payment schedule to addEvents. The daily-authorisation-limit status gives a single "try again
 * tomorrow" line. Partially authorised adds events with their status hidden, then a closing
 * "partially approved" item. Any other status, or a null one, returns an empty list. The current
 * time comes from the injected TimeSource.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import time.TimeSource
import java.util.Date

internal class BbSinglePaymentItemMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbSinglePaymentDto> {

    override fun buildItems(data: DataState<MfaBbSinglePaymentDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        // These values are read through safe calls, so a null at any level of the result leaves
        // the value null. Later branches pass these nulls on to addEvents rather than stopping.
        val paymentStatus = data.result?.response?.data?.status
        val businessId = data.userAccount?.mac
        val paymentRequest = data.result?.response?.data?.initiation?.supplementaryData
        val nextPaymentDate = paymentRequest?.nextScheduledPaymentDate
        val isRecurring = paymentRequest?.isRecurringPayment

        paymentStatus?.let { paymentStatus ->
            when (val status = BbPaymentKnownStatus.fromString(paymentStatus)) {
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
                BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION -> {
                    // The time-zone abbreviation is worked out from a Date at the TimeSource's
                    // current millis. nowMillis is read again for the nowMillis argument.
                    addEvents(
                        items = items,
                        tasks = data.result?.tasks,
                        timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                        status = status.toTaskStatus(),
                        mechanism = businessId,
                        nowMillis = kronosRepository.nowMillis(),
                        resources = resources,
                        processingDate = data.result?.response?.data?.initiation?.supplementaryData?.processingDate,
                        isRecurring = isRecurring,
                        nextPaymentDateTime = nextPaymentDate
                    )
                }
                BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                    items.add(
                        SubtitleLineItem(resources.getString(R.string.mfa_bb_try_again_tomorrow))
                    )
                }
                // Unlike the authorised branch, this call passes no processingDate and sets
                // showStatus to false. The closing item below then carries the status text
                // instead.
                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    addEvents(
                        items = items,
                        tasks = data.result?.tasks,
                        timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                        status = status.toTaskStatus(),
                        mechanism = businessId,
                        nowMillis = kronosRepository.nowMillis(),
                        resources = resources,
                        isRecurring = isRecurring,
                        nextPaymentDateTime = nextPaymentDate,
                        showStatus = false
                    )
                    val header = resources.getString(R.string.mfa_bb_partially_approved)
                    val body = resources.getString(R.string.mfa_payment_request_txt_partial_approval_body)
                    // This is checked after addEvents has run. If addEvents added nothing (for
                    // example, no tasks), the closing item is marked both first and last.
                    // Otherwise it is only marked last.
                    val first = items.isEmpty()
                    items.add(
                        MfaTimelineItem(
                            title = header,
                            subtitle = body,
                            isFirst = first,
                            isLast = true
                        )
                    )
                }
                else -> {
                    // other statuses add no items
                }
            }
        }

        return items
    }
}
