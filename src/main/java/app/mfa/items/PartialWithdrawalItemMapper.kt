package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import time.TimeSource
import java.util.Date

/**
 * Builds view items for partial withdrawal payloads.
 */
class PartialWithdrawalItemMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaBbTdPartialWithdrawalDto> {

    /**
     * Builds the activity detail items for a partial withdrawal request from its response status.
     *
     * Known in-progress and completed statuses add the task timeline; an exceeded daily authorisation
     * limit adds a subtitle line; a partially authorised request adds the task timeline followed by a
     * partially approved timeline item. Other or missing statuses add nothing.
     *
     * @param data The state holding the result (with tasks and response) and the user account.
     * @param mfaApprovalView Optional approval view (may be null).
     * @return The items for the partial withdrawal.
     */
    override fun buildItems(
        data: DataState<MfaBbTdPartialWithdrawalDto>,
        mfaApprovalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val result = data.result
        // The response data is cast as nullable, so a missing result, response or data leaves
        // status null, the whole when block is skipped and an empty list is returned.
        val status = (result?.response?.data as BbPaymentRequestResponseDto?)?.status
        val deviceMac = data.userAccount?.mac

        status?.let {
            // Any status not listed in the branches below falls to else and adds nothing.
            val knownStatus = BbPaymentKnownStatus.fromString(status)
            when (knownStatus) {
                BbPaymentKnownStatus.RESPONSE_STATUS_APPROVED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
                BbPaymentKnownStatus.RESPONSE_STATUS_SUBMITTED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_PROCESSING,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_EXECUTION,
                BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED -> {
                    // Status is non-null only when result was non-null, so result!! cannot throw
                    // here. Processing date and reference id come from the same response and may
                    // each be null.
                    addEvents(
                        items = items,
                        tasks = result!!.tasks,
                        timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                        status = knownStatus.toTaskStatus(),
                        mechanism = deviceMac,
                        nowMillis = kronosRepository.nowMillis(),
                        resources = resources,
                        processingDate = ((result.response?.data as BbPaymentRequestResponseDto?)?.initiation?.supplementaryData?.processingDate),
                        referenceId = ((result.response?.data as BbPaymentRequestResponseDto?)?.initiation?.supplementaryData?.referenceId)
                    )
                }

                // This status shows only the retry subtitle and adds no task timeline.
                BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                    items.add(SubtitleLineItem(resources.getString(R.string.mfa_bb_try_again_tomorrow)))
                }

                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    // Unlike the branch above, no schedule details are passed and the current
                    // status row is left out. result!! is safe for the same reason as above.
                    addEvents(
                        items = items,
                        tasks = result!!.tasks,
                        timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                        status = knownStatus.toTaskStatus(),
                        mechanism = deviceMac,
                        nowMillis = kronosRepository.nowMillis(),
                        resources = resources,
                        showStatus = false
                    )
                    // isFirst is checked after addEvents has run, so it is true only when no
                    // task events were added and this item is the sole entry.
                    items.add(
                        MfaTimelineItem(
                            resources.getString(R.string.mfa_bb_partially_approved),
                            resources.getString(R.string.str_video_error_description),
                            isFirst = items.isEmpty(),
                            isLast = true
                        )
                    )
                }

                else -> {}
            }
        }

        return items
    }
}
