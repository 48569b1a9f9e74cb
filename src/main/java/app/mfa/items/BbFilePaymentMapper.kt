/*
 * Builds the timeline rows for a file payment on the MFA approval screen, picking which rows to
 * show from the status in the payment response. buildItems reads that status, maps it to a
 * BbPaymentKnownStatus and follows one branch. Accepted, authorised and pending statuses pass the
 * tasks, current time and time zone to addEvents. Partial authorisation adds the events without a
 * status, then a partially-approved row. A daily-limit breach adds only a subtitle, and any other
 * status, or none at all, leaves the list empty.
 */
package app.mfa.items

import android.content.res.Resources
import time.TimeSource
import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION
import java.util.Date

/**
 * Maps [MfaBbFilePaymentDto] to timeline items including status and events.
 */
internal class BbFilePaymentMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbFilePaymentDto> {

    override fun buildItems(
        data: DataState<MfaBbFilePaymentDto>,
        mfaApprovalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        // Rows are appended in display order, so the partial branch can check whether this list is
        // empty to decide if its row comes first.
        val items = mutableListOf<BaseItem<*, *>>()

        val dto = data.result
        // Null when the DTO, its response or its data is missing; the whole when block is then
        // skipped and an empty list is returned.
        val status = dto?.response
            ?.data
            ?.status
        val macString = data.userAccount?.mac

        status?.let {
            // Statuses that are not listed below fall into the else branch and add no rows.
            when (val knownStatus = BbPaymentKnownStatus.fromString(it)) {
                RESPONSE_STATUS_AUTHORISED,
                RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
                RESPONSE_STATUS_ACCEPTED -> {
                    // Using !! here holds because the status can only be non-null when dto is
                    // non-null.
                    val tasks: List<TaskDto>? = dto!!.tasks

                    // The abbreviation is worked out for the current instant, so it matches the
                    // zone offset in force now rather than at the time of the events.
                    val tz = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))

                    val responseData = dto.response?.data

                    // The processing date and reference id come from the initiation's
                    // supplementary data; either one is null if any link in that chain is missing.
                    addEvents(
                        items,
                        tasks,
                        tz,
                        knownStatus.toTaskStatus(),
                        macString,
                        kronosRepository.nowMillis(),
                        resources,
                        responseData?.initiation?.supplementaryData?.processingDate,
                        referenceId = dto.response?.data?.initiation?.supplementaryData?.referenceId
                    )
                }
                RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    val tasks: List<TaskDto>? = dto!!.tasks

                    val tz = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))

                    // Passes showStatus = false and leaves out the processing date and reference
                    // id; this branch adds its own closing row below instead.
                    addEvents(
                        items,
                        tasks,
                        tz,
                        knownStatus.toTaskStatus(),
                        macString,
                        kronosRepository.nowMillis(),
                        resources,
                        showStatus = false
                    )

                    val title = resources.getString(R.string.mfa_bb_partially_approved)
                    val desc = resources.getString(R.string.mfa_bb_file_partially_approved_desc)

                    // isFirst is true only if addEvents added nothing to items; isLast is always
                    // true because this row is added last.
                    items.add(
                        MfaTimelineItem(
                            title,
                            desc,
                            isFirst = items.isEmpty(),
                            isLast = true
                        )
                    )
                }
                RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                    // No events are shown in this case, only a prompt to try again.
                    items.add(SubtitleLineItem(resources.getString(R.string.mfa_bb_try_again_tomorrow)))
                }
                else -> { // no-op
                }
            }
        }

        return items
    }
}
