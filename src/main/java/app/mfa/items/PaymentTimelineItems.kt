package app.mfa.items

import android.content.res.Resources
import analytics2.AnalyticsTracker
import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.recyclerview.item.LoadingItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils2
import au.com.valrevan.utils.DateUtils2.formatIsoDateTime
import com.valrevan.service.api.mfa.model.KnownTaskStatus
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import java.util.Calendar
import java.util.Date

/**
 * Builds the rows that show one MFA request's details, from the request's current state. Each
 * kind of request has its own builder; a screen with no rows of a kind uses DefaultTimelineItems.
 */
interface PaymentTimelineItems<T> {

    fun buildItems(data: DataState<T>, view: MfaApprovalView?): List<BaseItem<*, *>>

    /**
     * The list's padding for this kind of request, as a dimension id that the screen resolves
     * (`setCount`); null leaves the padding as it is.
     */
    fun maxItems(): Int? = null

    /**
     * True while there are no details to show, which hides the payment details.
     */
    fun isDataEmpty(data: DataState<T>): Boolean = data.details == null

    fun isSupported(data: DataState<T>): Boolean = true

    fun canApprove(data: DataState<T>): Boolean = true

    fun canViewDetails(data: DataState<T>): Boolean = false

    /**
     * The icon of this kind of request; null for none.
     */
    fun getIconRes(): Int? = null

    /**
     * Adds the row of the login that approves the request, and returns it.
     */
    fun addAccountItem(userAccount: UserAccount, context: Resources, items: MutableList<BaseItem<*, *>>): MfaKeyValueItem =
        ActivityItemDefaults.mechanismItem(this, userAccount, context, items)

    /**
     * Adds a timeline row for each event in the tasks' histories, oldest first, then one for the
     * request's current status with its processing date and reference, unless [showStatus] is false
     * (a caller that appends its own current-step row). A row counts as first when the list was
     * empty before it; the status row, when added, is marked last. A recurring payment's status
     * row gives its next payment date in place of the processing date.
     */
    fun addEvents(
        items: MutableList<BaseItem<*, *>>,
        tasks: List<TaskDto>?,
        timeZone: String,
        status: KnownTaskStatus?,
        mechanism: String?,
        nowMillis: Long,
        resources: Resources,
        processingDate: String? = null,
        referenceId: String? = null,
        showStatus: Boolean = true,
        isRecurring: Boolean? = null,
        nextPaymentDateTime: String? = null,
    ) {
        val rows = tasks.orEmpty().flatMap { it.intent?.history.orEmpty() }
            .filter { it.eventType != null }
            .sortedBy { it.eventTimestamp }
            .map { event ->
                Triple(
                    statusLabel(event.eventType!!),
                    event.eventTimestamp?.let { "${it.formatIsoDateTime(withZone = false)} $timeZone" },
                    if (event.mglMacId == mechanism) "By you" else event.mglMacId?.let { "By $it" },
                )
            } + listOfNotNull(status?.takeIf { showStatus }?.let {
                Triple(
                    statusLabel(it),
                    nextPaymentDateTime?.takeIf { isRecurring == true }?.let { "Next payment ${executionDate(it, nowMillis)}" }
                        ?: processingDate?.let { date -> "Processing ${executionDate(date, nowMillis)}" },
                    referenceId?.let { id -> "Reference $id" },
                )
            })
        rows.forEachIndexed { index, (title, subtitle, value) ->
            items.add(MfaTimelineItem(title, subtitle, value, isFirst = items.isEmpty(), isLast = showStatus && index == rows.lastIndex))
        }
    }

    /**
     * "Partially authorised" for PARTIALLY_AUTHORISED: the status's name in sentence case.
     */
    fun statusLabel(status: KnownTaskStatus): String =
        status.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /**
     * "Today" when the date (yyyy-MM-dd, or an ISO time that starts with it) falls on the current
     * day, else the date as "dd MMM yyyy"; text that doesn't parse comes back unchanged.
     */
    fun executionDate(date: String, nowMillis: Long): String {
        val day = DateUtils2.parseDate(date) ?: return date
        val now = Calendar.getInstance().apply { timeInMillis = nowMillis }
        return if (DateUtils2.isSameDay(day, now)) "Today" else DateUtils2.isoToDisplayDate(date)
    }

    /**
     * The "Approved by" row for the last approver (name, approval time); null for a blank name.
     */
    fun toApprovedByItem(approvedBy: Pair<String, String?>, nowMillis: Long): KeyDoubleValueItem? =
        approvedBy.first.takeIf { it.isNotBlank() }?.let { name ->
            KeyDoubleValueItem("Approved by", name, approvedBy.second?.let { executionDate(it, nowMillis) })
        }

    /**
     * The "When" row for a processing date (yyyy-MM-dd), also added to [items] when given. On the
     * processing day itself, once the cut-off hour has passed in Sydney, its second line says that
     * the subject goes through the next business day. Null when the date doesn't parse.
     */
    fun toPaymentWhenItem(
        processingDate: String,
        resources: Resources,
        subjectType: SubjectType,
        cutOffTime: CutOffTime,
        now: Long,
        items: MutableList<BaseItem<*, *>>? = null,
    ): KeyDoubleValueItem? {
        DateUtils2.parseDate(processingDate) ?: return null
        val sydneyNow = Calendar.getInstance(DateUtils2.sydneyTimeZone).apply { timeInMillis = now }
        val passed = "%tF".format(sydneyNow) == processingDate.take(10) && sydneyNow[Calendar.HOUR_OF_DAY] >= cutOffTime.hour
        val note = if (passed) resources.getString(
            R.string.mfa_cut_off_next_business_day, subjectType.label, cutOffTime.label,
            DateTimeUtils.getTimeZoneAbbreviation(Date(now)),
        ) else null
        return KeyDoubleValueItem("When", executionDate(processingDate, now), note).also { items?.add(it) }
    }

    /**
     * The task status that a payment status stands for; null where none has the same name.
     */
    fun BbPaymentKnownStatus?.toTaskStatus(): KnownTaskStatus? =
        KnownTaskStatus.values().firstOrNull { it.name == this?.status }

    /**
     * The error card with the message, then the card that retries loading the details.
     */
    fun addErrorMessage(errorMessage: String, items: MutableList<BaseItem<*, *>>) {
        items.add(MessageCardItem(message = errorMessage, styleSet = StatusStyleSet.Error()))
        items.add(TryAgainMessageCardItem())
    }

    /**
     * The row that opens the request's further details.
     */
    fun addDetailsItem(details: BbPaymentDetailsItem.PaymentDetails, items: MutableList<BaseItem<*, *>>) {
        items.add(BbPaymentDetailsItem(details))
    }

    /**
     * The spinner shown while the details load.
     */
    fun buildLoadingItem(items: MutableList<BaseItem<*, *>>) {
        items.add(LoadingItem(this::class.java.simpleName))
    }

    object BsbFormatter {
        /**
         * "062000" as "062-000"; anything but six digits is logged and returned as given.
         */
        fun format(bsb: String, analytics: AnalyticsTracker): String =
            if (bsb.length == 6 && bsb.all(Char::isDigit)) "${bsb.take(3)}-${bsb.drop(3)}"
            else bsb.also { analytics.log("Unexpected BSB format: ${bsb.length} characters") }
    }

    enum class SubjectType(val label: String) { PAYMENTS("Payments"), REQUESTS("Requests") }

    enum class CutOffTime(val hour: Int, val label: String) { THREE_PM(15, "3pm") }

    /**
     * The shared bodies of the builders' default rows.
     */
    object ActivityItemDefaults {
        fun <T> mechanismItem(
            timelineItems: PaymentTimelineItems<T>,
            userAccount: UserAccount,
            resources: Resources,
            items: MutableList<BaseItem<*, *>>
        ): MfaKeyValueItem = MfaKeyValueItem(resources.getString(R.string.mfa_account), userAccount.mac).also { items.add(it) }
    }

    /**
     * Shows no rows.
     */
    class DefaultTimelineItems<T> : PaymentTimelineItems<T> {
        override fun buildItems(data: DataState<T>, view: MfaApprovalView?): List<BaseItem<*, *>> = emptyList()
    }
}
