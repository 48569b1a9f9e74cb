/*
 * Builds the timeline rows shown while an account-opening payment awaits approval, driven by the
 * status string in the response. The raw status is mapped to a known status, and one of three
 * layouts is chosen: a full task timeline with status, processing date and reference; a single
 * "try again tomorrow" line; or a task timeline without status, closed by a partial-approval row.
 * A missing result, a missing status or any other status gives an empty list. The TimeSource
 * supplies the current time for the timezone heading and for addEvents.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.ResourceIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import time.TimeSource
import java.util.ArrayList
import java.util.Date

class BbOpenAccountItemMapper(private val resources: Resources, private val kronosRepository: TimeSource) : PaymentTimelineItems<MfaBbOpenAccountDto> {
    override fun buildItems(data: DataState<MfaBbOpenAccountDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()
        val content = data.result
        // Null if result, response, data or status is missing at any level, which skips all
        // branches below.
        val responseStatus = content?.response?.data?.status
        val userAccount = data.userAccount
        // May be null when there is no user account; it is passed to addEvents as it stands.
        val accountString = userAccount?.mac
        if (content != null && responseStatus != null) {
            // Statuses that fromString maps to a value not listed below fall into the empty else
            // branch.
            val bbPaymentKnownStatus = BbPaymentKnownStatus.fromString(responseStatus)

            when (bbPaymentKnownStatus) {
                BbPaymentKnownStatus.RESPONSE_STATUS_APPROVED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
                BbPaymentKnownStatus.RESPONSE_STATUS_SUBMITTED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_PROCESSING,
                BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED -> {
                    val events = content.tasks
                    val timezoneHeading = kronosRepository.nowMillis().let { DateTimeUtils.getTimeZoneAbbreviation(Date(it)) }
                    val status = bbPaymentKnownStatus.toTaskStatus()
                    // Both values are null when initiation or supplementaryData is absent.
                    val processingDate = content.response?.data?.initiation?.supplementaryData?.processingDate
                    val referenceId = content.response?.data?.initiation?.supplementaryData?.referenceId

                    // nowMillis is read again here, so this instant can differ slightly from the
                    // one behind the timezone heading.
                    addEvents(items, events, timezoneHeading, status, accountString, kronosRepository.nowMillis(), resources, processingDate, referenceId = referenceId, showStatus = true)
                }

                // Only a subtitle row is added here, with no task events.
                BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                    items.add(
                        SubtitleLineItem(
                            resources.getString(
                                ResourceIds.bbTryAgainTomorrow
                            )
                        ))
                }

                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    val events = content.tasks
                    val timezoneHeading = kronosRepository.nowMillis().let { DateTimeUtils.getTimeZoneAbbreviation(Date(it)) }
                    val status = bbPaymentKnownStatus.toTaskStatus()
                    // Status is hidden, and the processing date and reference are not passed, so
                    // addEvents uses its defaults for them.
                    addEvents(items, events, timezoneHeading, status, accountString, kronosRepository.nowMillis(), resources, showStatus = false)

                    items.add(
                        MfaTimelineItem(
                            resources.getString(ResourceIds.bbPartiallyApproved),
                            resources.getString(ResourceIds.bbPartiallyApprovedDetail),
                            isFirst = items.isEmpty(),
                            isLast = true
                        ))
                }

                else -> { }
            }
        }
        return items
    }
}
