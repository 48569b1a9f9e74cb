/*
 * Turns a group payment's status into timeline rows for the approval screen. buildItems walks from
 * the DataState result down to the response status and parses it with
 * BbPaymentKnownStatus.fromString. It then makes two passes over that status: the first adds task
 * events or a retry message, and the second appends a closing row for a partial approval.
 * Resources supplies the display strings, and the TimeSource supplies the current time for the
 * events.
 */
package app.mfa.items

import android.content.res.Resources

import app.mfa.MfaApprovalView
import app.res2.R

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils.getTimeZoneAbbreviation

import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus

import time.TimeSource

import java.util.Date

class BbPaymentItemsBuilder(
    private val resources: Resources,
    private val kronosRepository: TimeSource,
) : PaymentTimelineItems<MfaBbGroupPaymentDto> {
    override fun buildItems(
        dataState: DataState<MfaBbGroupPaymentDto>,
        listActions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        // If the result, the response data or the status is missing, or the status is not
        // recognised, the build ends with an empty list.
        val requestDetails = dataState.result ?: return items
        val requestResponse = requestDetails.response?.data ?: return items
        val approvalRequirement = requestResponse.status ?: return items
        // This may be null when no user account is loaded; it is passed to addEvents as it is.
        val mechanism = dataState.userAccount?.mac

        val state = BbPaymentKnownStatus.fromString(approvalRequirement)
            ?: return items
        // Known states that are not listed in either branch add nothing in this pass.
        when (state) {
            BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
            BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
            BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED,
                -> {
                // The current time is read here for the time zone abbreviation and again as the
                // timestamp argument. Only this branch forwards the processing date and reference
                // id from the initiation's supplementary data.
                addEvents(
                    items,
                    requestDetails.tasks,
                    getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                    state.toTaskStatus(),
                    mechanism,
                    kronosRepository.nowMillis(),
                    resources,
                    processingDate = requestResponse.initiation?.supplementaryData?.processingDate,
                    referenceId = requestResponse.initiation?.supplementaryData?.referenceId,
                )
            }
            BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                // This state shows no task events, only the single try-again line.
                items += SubtitleLineItem(resources.getString(R.string.mfa_bb_try_again_tomorrow))
            }
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                addEvents(
                    items,
                    requestDetails.tasks,
                    getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                    state.toTaskStatus(),
                    mechanism,
                    kronosRepository.nowMillis(),
                    resources,
                )
            }
            else -> {}
        }

        // This pass runs after the first so the summary row comes after any events. isFirst is
        // true only when the list is still empty: if the events pass added nothing, this row is
        // marked both first and last.
        when (state) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                items += MfaTimelineItem(
                    title = resources.getString(R.string.mfa_bb_partially_approved),
                    subtitle = resources.getString(R.string.bb_partially_authorised_description),
                    isFirst = items.isEmpty(),
                    isLast = true,
                )
            }
            else -> {}
        }

        return items
    }
}
