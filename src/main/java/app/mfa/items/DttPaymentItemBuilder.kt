/*
 * Builds the timeline items for an MFA Dtt payment from its response status, mapped through
 * BbPaymentKnownStatus.fromString. The authorised, submitted, pending and accepted statuses get
 * the task timeline with processing date, reference id and status shown. Partially authorised gets
 * the task timeline plus a closing partially-approved entry, and exceeding the daily limit gets
 * only a try-again-tomorrow line. Any other status, or no status, yields an empty list.
 */
package app.mfa.items

import android.content.res.Resources
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import java.util.Date
import app.mfa.MfaApprovalView
import time.TimeSource

internal class DttPaymentItemBuilder(
        private val resources: Resources,
        private val kronosRepository: TimeSource) : PaymentTimelineItems<MfaBbDttPaymentDto> {

    override fun buildItems(data: DataState<MfaBbDttPaymentDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {

        val list = mutableListOf<BaseItem<*, *>>()

        val payment = data.result
        val requestResponse = payment?.response?.data
        val payStatusStr = requestResponse?.status
        val currentUspId = data.userAccount?.mac

        // Each timeline branch reads the current time twice, once for the time zone abbreviation
        // and once as the reference time passed to addEvents.
        payStatusStr?.let {
            val payStatus = BbPaymentKnownStatus.fromString(payStatusStr)
            when (payStatus) {
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                BbPaymentKnownStatus.RESPONSE_STATUS_SUBMITTED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_PROCESSING,
                BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION -> {
                    // payment cannot be null here, because a non-null status string could only be
                    // read through it.
                    addEvents(list, payment!!.tasks,
                            DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                            payStatus.toTaskStatus(), currentUspId,
                            kronosRepository.nowMillis(), resources,
                            processingDate = requestResponse?.initiation?.supplementaryData?.processingDate,
                            referenceId = requestResponse?.initiation?.supplementaryData?.referenceId,
                            showStatus = true)
                }
                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    // Processing date, reference id and showStatus are omitted, so addEvents'
                    // defaults apply to them.
                    addEvents(list, payment!!.tasks,
                            DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                            payStatus.toTaskStatus(), currentUspId,
                            kronosRepository.nowMillis(), resources)

                    // isFirst is true only when addEvents added nothing, letting this entry start
                    // the timeline; it is always marked last.
                    list += MfaTimelineItem(resources.getString(R.string.mfa_bb_partially_approved),
                        resources.getString(R.string.mfa_details_timeline_authorised_long),
                        isFirst = list.isEmpty(), isLast = true)
                }
                BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                    list += SubtitleLineItem(resources.getString(R.string.mfa_bb_try_again_tomorrow))
                }
                else -> {}
            }
        }

        return list
    }
}
