/*
 * Turns the state of a bank cheque approval into timeline rows. buildItems reads the payment
 * status string from the response and resolves it to a known status. The status picks one of three
 * layouts: a full event timeline, a single try-again-tomorrow line, or a timeline closed by a
 * partial-approval entry. Event rows come from the shared addEvents helper, fed with the tasks,
 * the current time from the time source and its time-zone abbreviation.
 */
package app.mfa.items

import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import app.mfa.MfaApprovalView
import app.res2.R.string as StringRes
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import java.util.Date
import time.TimeSource

/**
 * This item mapper processes the details of [MfaBbBankChequeDto].
 */
class BbChequeItemMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) :
    PaymentTimelineItems<MfaBbBankChequeDto> {

    /**
     * Returns a new list on every call. A missing response, a missing status or a status with no
     * branch below yields an empty list.
     */
    override fun buildItems(
        data: DataState<MfaBbBankChequeDto>,
        view: MfaApprovalView?
    ): MutableList<BaseItem<*, *>> {
        val list = mutableListOf<BaseItem<*, *>>()

        // get dto
        val dto = data.result
        val paymentStatus = dto?.response?.data?.status
        val fromAccount = data.userAccount?.mac

        // A null status skips the lookup, so knownStatus stays null and falls to the empty else
        // branch.
        val knownStatus = paymentStatus?.let { BbPaymentKnownStatus.fromString(it) }

        // add payment items to list
        when (knownStatus) {
            // These seven statuses share one timeline. Only this branch also passes the processing
            // date and reference id from the initiation's supplementary data.
            BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
            BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
            BbPaymentKnownStatus.RESPONSE_STATUS_SUBMITTED,
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_PROCESSING,
            BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED -> {

                addEvents(
                    items = list,
                    tasks = dto?.tasks,
                    timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                    status = knownStatus.toTaskStatus(),
                    mechanism = fromAccount,
                    nowMillis = kronosRepository.nowMillis(),
                    resources = resources,
                    processingDate = dto?.response?.data?.initiation?.supplementaryData?.processingDate,
                                        referenceId = dto?.response?.data?.initiation?.supplementaryData?.referenceId,

                    )
            }

            // Reaching the daily authorisation limit shows one subtitle line and no event rows.
            BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                val msg = resources.getString(StringRes.mfa_bb_try_again_tomorrow)
                list.add(SubtitleLineItem(msg))
            }
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                // Same event rows as the branch above, but without a processing date or reference
                // id.
                addEvents(
                    items = list,
                    timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
                    tasks = dto?.tasks,
                    status = knownStatus.toTaskStatus(),
                    mechanism = fromAccount,
                    resources = resources,
                    nowMillis = kronosRepository.nowMillis()
                )
                val title = resources.getString(StringRes.mfa_bb_partially_approved)
                val subtitle = resources.getString(StringRes.mfa_bb_partially_approved_message)
                // The closing entry is always flagged last. It is flagged first only when
                // addEvents added no rows, so a lone entry is both first and last.
                list.add(
                    MfaTimelineItem(
                        title = title,
                        subtitle = subtitle,
                        isFirst = list.isEmpty(),
                        isLast = true
                    )
                )
            }
            else -> {}
        }
        return list
    }
}
