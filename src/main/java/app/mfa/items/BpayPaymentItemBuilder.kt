/*
 * Turns the loaded state of a single payment awaiting approval into an ordered list of display
 * rows for an approval screen. buildItems is the entry point. It adds the user's account row
 * first. It then adds either an error card with a retry card, or, when a payment request is
 * present, rows for status, creator, last approver, source, destination, amount and timing. Each
 * private add helper reads one part of the payment DTO and appends at most one row to the shared
 * mutable list, so the order of the calls is the order on screen. The time source supplies the
 * current moment for cut-off messages, approver timestamps and execution dates.
 */
package app.mfa.items

import android.content.res.Resources
import analytics2.AnalyticsTracker as Analytics
import app.accounts.AmountFormatter
import app.mfa.MfaApprovalView
import app.res2.ResourceIds
import app.text.DurationFormatter
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.mfa.model.PayeeStatus
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import com.valrevan.service.api.payment.model.CdtTrfTxInfItemDto
import com.valrevan.service.api.payment.model.KnownFrequency
import time.TimeSource
import java.util.Calendar
import java.util.Date

/**
 * The analytics tracker is used only by the BSB formatter. The time source is read again by each
 * method that needs the time, not once per build.
 */
internal class BpayPaymentItemBuilder(
    private val resources: Resources,
    private val analytics: Analytics,
    private val kronosRepository: TimeSource,
) : PaymentTimelineItems<MfaBbSinglePaymentDto> {

    override fun buildItems(data: DataState<MfaBbSinglePaymentDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {
        val timeline = mutableListOf<BaseItem<*, *>>()
        // The account row is added whenever the user account is known, even when the details
        // failed to load.
        data.userAccount?.let {
            addAccountItem(it, resources, timeline)
        }
        val details = data.details
        val requestDetails = details?.request

        val paymentRequestDetail = requestDetails?.paymentRequest
        // Error cards appear only when there is no payment request and an error message exists.
        // With neither, the list holds just the account row, if there is one.
        if (paymentRequestDetail == null && data.errorMessage != null) {
            timeline.add(MessageCardItem(styleSet = StatusStyleSet.Error(), message = data.errorMessage))
            timeline.add(TryAgainMessageCardItem())
        } else {
            if (paymentRequestDetail != null) {
                // Only tasks whose intent event type is pending or partially authorised can mark
                // the payee.
                val pendingStatuses = listOf(
                    BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status,
                    BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status,
                )

                // The first matching task decides the pill text on the To row. A new or modified
                // payee gives its notice, while any other payee status, or no matching task, gives
                // an empty string.
                val statusDescription = details?.tasks?.firstOrNull { item ->
                    pendingStatuses.any {
                        it == item.intent?.eventType
                    }
                }?.intent?.let {
                    when (it.getPayeeStatus()) {
                        PayeeStatus.NEW -> resources.getString(ResourceIds.newPayeeMessage)
                        PayeeStatus.MODIFIED -> resources.getString(ResourceIds.modifiedPayeeMessage)
                        else -> ""
                    }
                } ?: ""

                addPaymentStatus(timeline, details)

                addCreatedBy(timeline, details)

                // The approver row is added only when toApprovedByItem returns an item for the
                // last approver at the current time.
                details?.authorisation?.data?.lastApprover?.let {
                    val approvedByItem = toApprovedByItem(it, kronosRepository.nowMillis())
                    if (approvedByItem != null) {
                        timeline.add(approvedByItem)
                    }
                }
                // Only the first credit transfer entry is shown. An empty or missing list leaves
                // out From, To and Amount, while When still comes from the request.
                val metadata = paymentRequestDetail.initiation?.cdtTrfTxInf?.firstOrNull()
                addFromAccount(timeline, metadata)
                addToAccount(timeline, metadata, statusDescription)
                addAmount(timeline, metadata)
                addWhen(timeline, paymentRequestDetail)
            }
        }

        return timeline
    }

    /**
     * Adds nothing when the instructed amount is missing.
     */
    private fun addAmount(timeline: MutableList<BaseItem<*, *>>, metadata: CdtTrfTxInfItemDto?) {
        metadata?.instructedAmount?.amount?.let {
            timeline.add(
                MfaKeyValueItem(
                    title = "Amount",
                    subtitle = AmountFormatter.formatAmount(it),
                ),
            )
        }
    }

    private fun addCreatedBy(
        timeline: MutableList<BaseItem<*, *>>,
        details: MfaBbSinglePaymentDto?,
    ) {
        // The full name needs both parts. A first name with no last name gives no name, so no row
        // is added unless the "You" case applies.
        val initiator = details?.initiator?.firstName
        val initiatorName = initiator?.let {
            details?.initiator?.lastName?.let { lastName -> "$it $lastName" }
        }
        val initiatorMac = details?.initiator?.mac
        // A non-null initiator mac equal to the approver's mac means the same user created and is
        // approving the payment, so "You" replaces the name.
        if (initiatorMac != null && initiatorMac == details?.approver?.mac) timeline.add(MfaKeyValueItem(title = "Created by", subtitle = "You")) else {
            initiatorName?.let { timeline.add(MfaKeyValueItem(title = "Created by", subtitle = it)) }
        }
    }

    private fun addPaymentStatus(
        timeline: MutableList<BaseItem<*, *>>,
        details: MfaBbSinglePaymentDto?,
    ) {
        // Statuses other than pending or partially authorised, including null, add no status row.
        val authorisationStatus = details?.authorisation?.data?.status
        when {
            authorisationStatus != null && authorisationStatus.let {
                listOf(BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status, BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status).contains(it)
            } -> {
                val item = details?.request?.paymentRequest?.initiation?.paymentInformation
                // Payments with a frequency get a second line holding the cut-off message for
                // their first payment date, which is null when that date is missing. Payments
                // without a frequency get a single-value row.
                if (item != null && item.frequency != null) {
                    val status = item.firstPaymentDate?.let { firstPaymentDate ->
                        getCutOffMessage(firstPaymentDate)
                    }

                    timeline.add(
                        KeyDoubleValueItem(
                            "Payment Status",
                            getStatusLabel(authorisationStatus),
                            status,
                        ),
                    )
                } else {
                    timeline.add(
                        MfaKeyValueItem(
                            title = "Payment Status",
                            subtitle = getStatusLabel(authorisationStatus),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Any status other than pending authorisation maps to "Partially approved", null included. The
     * only caller passes just the two pending statuses.
     */
    private fun getStatusLabel(status: String?): String = when (status) {
        BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status -> "Pending approval"
        else -> "Partially approved"
    }

    /**
     * Both dates are compared as yyyy-MM-dd strings, with today taken from the time source. A
     * negative comparison gives the before-cut-off text and a positive one gives the missed text.
     */
    private fun getCutOffMessage(paymentDate: String): String {
        val dateNow = kronosRepository.formatNow("yyyy-MM-dd")
        val comparison = DateTimeUtils.compareDates(paymentDate, dateNow, "yyyy-MM-dd")

        return when {
            comparison == 0 -> {
                // Same-day payments are checked against the 18:30 cut-off time
                val calendarNow = kronosRepository.toCalendar(kronosRepository.nowMillis())
                // Both calendars start from the current instant. cal is moved to the Sydney zone
                // before its hour and minute are set, so it marks 18:30 Sydney time on the current
                // Sydney date, keeping the seconds and milliseconds of now.
                val cal = kronosRepository.toCalendar(kronosRepository.nowMillis())
                cal.timeZone = DateUtils2.sydneyTimeZone
                cal[Calendar.HOUR_OF_DAY] = 18
                cal[Calendar.MINUTE] = 30
                // Calendars compare by instant, so a time exactly at the cut-off counts as before
                // it. For example, 18:29 Sydney time gives the before-cut-off text and 18:31 gives
                // the missed text.
                if (calendarNow <= cal) resources.getString(ResourceIds.beforeCutOffTime) else if (calendarNow > cal) resources.getString(
                    ResourceIds.missedCutOffTime,
                ) else resources.getString(ResourceIds.cutOffTimeNextBusinessDay).format(DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())))
            }

            comparison < 0 -> resources.getString(ResourceIds.beforeCutOffTime)
            comparison > 0 -> resources.getString(ResourceIds.missedCutOffTime)
            else -> resources.getString(ResourceIds.cutOffTimeNextBusinessDay).format(DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())))
        }
    }

    private fun addToAccount(
        timeline: MutableList<BaseItem<*, *>>,
        metadata: CdtTrfTxInfItemDto?,
        status: String?,
    ) {
        // The row is added only when issuer, identification and name are all present.
        metadata?.creditorAccount?.let { creditor ->
            creditor.issuer?.let { issuer ->
                if (creditor.identification != null && creditor.name != null) {
                    // For the BPAY scheme the issuer is shown unchanged, and for other schemes it
                    // goes through the BSB formatter. Either way the raw value reads "issuer |
                    // identification".
                    val rawValue = if (creditor.schemeName == "BPAY") {
                        "$issuer | ${creditor.identification}"
                    } else {
                        "${PaymentTimelineItems.BsbFormatter.format(issuer, analytics)} | ${creditor.identification}"
                    }
                    // The name was checked for null just above, and the assertion relies on that
                    // check.
                    val title = creditor.name!!
                    // Both the raw value and the display form made from it are passed to the row.
                    val displayValue = DurationFormatter.formatBsbAccount(rawValue)
                    timeline.add(
                        KeyDoubleValueItem(
                            "To",
                            title,
                            rawValue,
                            displayValue,
                            pillText2 = status ?: "",
                        ),
                    )
                }
            }
        }
    }

    /**
     * Builds the From row the same way as the To row, except that the issuer always goes through
     * the BSB formatter and no pill text is set.
     */
    private fun addFromAccount(timeline: MutableList<BaseItem<*, *>>, metadata: CdtTrfTxInfItemDto?) {
        metadata?.debtorAccount?.let { debtor ->
            debtor.issuer?.let { issuer ->
                if (debtor.identification != null && debtor.name != null) {
                    val rawValue = "${PaymentTimelineItems.BsbFormatter.format(
                        issuer,
                        analytics,
                    )} | ${debtor.identification}"
                    val title = debtor.name!!
                    val displayValue = DurationFormatter.formatBsbAccount(rawValue)

                    timeline.add(
                        KeyDoubleValueItem(
                            "From",
                            title,
                            rawValue,
                            displayValue,
                        ),
                    )
                }
            }
        }
    }

    private fun addWhen(timeline: MutableList<BaseItem<*, *>>, requestDetails: BbPaymentRequestResponseDto) {
        // A missing frequency marks a one-off payment. Its row shows the execution date worked out
        // from the processing date and the current time, and the row is skipped when there is no
        // processing date.
        if (requestDetails.initiation?.paymentInformation?.frequency == null) {
            requestDetails.initiation?.supplementaryData?.processingDate?.let { processingDate ->
                val now = kronosRepository.nowMillis()
                val whenDate = executionDate(processingDate, now)
                timeline.add(
                    KeyDoubleValueItem(
                        "When",
                        whenDate,
                        resources.getString(ResourceIds.cutOffTimeNextBusinessDay).format(DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis()))),
                    ),
                )
            }
        } else {
            // Recurring payments show three lines joined by newlines, for example "Monthly",
            // "Starting <date>" and "Until further notice" when no last payment date is set.
            val requestInitiation = requestDetails.initiation?.paymentInformation
            val frequency = getFrequencyLabel(requestInitiation?.frequency)
            val firstPaymentDate = requestInitiation?.firstPaymentDate?.let {
                "Starting ${DateUtils2.isoToDisplayDate(it)}"
            }
            val lastPaymentDate = requestInitiation?.lastPaymentDate?.let {
                "Until ${DateUtils2.isoToDisplayDate(it)}"
            } ?: "Until further notice"

            val frequencyBuilder = "$frequency\n$firstPaymentDate\n$lastPaymentDate"
            // Only an explicit true picks "previous"; false or null fills the weekend text with
            // "next".
            val boolean = requestInitiation?.failoverToPreviousDayForHoliday == true
            val bottomRight = resources.getString(ResourceIds.weekendNextBusinessDay)
                .format(if (boolean) "previous" else "next")
            timeline.add(
                KeyDoubleValueItem(
                    "When",
                    frequencyBuilder,
                    bottomRight,
                ),
            )
        }
    }

    /**
     * A null frequency, or any frequency not listed, maps to an empty string, which leaves the
     * first When line blank.
     */
    fun getFrequencyLabel(frequency: KnownFrequency?): String = when (frequency) {
        KnownFrequency.DAILY -> "Daily"
        KnownFrequency.WEEKLY -> "Weekly"
        KnownFrequency.FORTNIGHTLY -> "Fortnightly"
        KnownFrequency.MONTHLY -> "Monthly"
        KnownFrequency.QUARTERLY -> "Quarterly"
        KnownFrequency.HALF_YEARLY -> "Half yearly"
        KnownFrequency.YEARLY -> "Yearly"
        else -> ""
    }
}
