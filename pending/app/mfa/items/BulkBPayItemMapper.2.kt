package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import mfa.R
import time.TimeSource
import java.util.Date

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
        // A null payload stays null and gives an empty list, but a payload of any other type
        // throws ClassCastException here.
        val bbPaymentDto = bulkDto?.response?.data as BbPaymentRequestResponseDto?
        val status = bbPaymentDto?.status
        val bpuhBillUploadDate = bbPaymentDto?.initiation?.supplementaryData?.processingDate
        val payId = bbPaymentDto?.initiation?.supplementaryData?.referenceId
        val mechanism = data.userAccount?.mac

        // With no status there is nothing to show, so the list comes back empty.
        if (status != null) {
            // A status string that BbPaymentKnownStatus does not recognise ends the build with an
            // empty list.
            val knownStatus = BbPaymentKnownStatus.fromString(status) ?: return items
            // Any known status not named below also yields an empty list.
            when (knownStatus) {
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED,
                BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_BALANCE_CHECK,
                BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
                BbPaymentKnownStatus.RESPONSE_STATUS_ACCEPTED,
                -> {
                    val tasks = bulkDto.tasks
                    val currentDateTimeZoneAbbreviation = DateTimeUtils
                        .getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))
                    items.addEvents(
                        tasks = tasks,
                        currentDateTimeZoneAbbreviation = currentDateTimeZoneAbbreviation,
                        status = knownStatus.toTaskStatus(),
                        mechanism = mechanism,
                        appDateMillis = kronosRepository.nowMillis(),
                        resources = resources,
                        bpuhBillUploadDate = bpuhBillUploadDate,
                        payId = payId,
                    )
                }

                // Over the daily limit, only a retry-tomorrow line is shown, with no task
                // timeline.
                BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT -> {
                    val exceedsDailyLimitText = resources.getString(R.string.mfa_bb_try_again_tomorrow)
                    items += SubtitleLineItem(exceedsDailyLimitText)
                }

                BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {
                    val tasks = bulkDto.tasks
                    val currentDateTimeZoneAbbreviation = DateTimeUtils
                        .getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))
                    // isLast is false because the partial-approval entry added below closes the
                    // timeline. The bill upload date and pay ID are not passed for this status.
                    items.addEvents(
                        tasks = tasks,
                        currentDateTimeZoneAbbreviation = currentDateTimeZoneAbbreviation,
                        status = knownStatus.toTaskStatus(),
                        mechanism = mechanism,
                        appDateMillis = kronosRepository.nowMillis(),
                        resources = resources,
                        isLast = false,
                    )

                    // This entry is marked first only when no task events were added above it.
                    items += MfaTimelineItem(
                        title = resources.getString(R.string.mfa_bb_partially_approved),
                        detail = resources.getString(R.string.approval_of_other_debit_accounts_may_be_required),
                        clickable = true,
                        isFirst = items.isEmpty(),
                    )
                }

                else -> Unit
            }
        }
        return items
    }
}
