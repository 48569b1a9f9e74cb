package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.ResourceIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils
import au.com.valrevan.utils.ResourceProvider
import au.com.valrevan.utils.formatForeignCurrency
import au.com.valrevan.utils.orNull
import com.valrevan.service.api.mfa.model.Event
import com.valrevan.service.api.mfa.model.KnownTaskStatus
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds merchant, amount and date rows for a 3-D Secure payment verification activity. Titles
 * come from the injected ResourceProvider.
 */
public class ThreeDsPaymentItemBuilder(
    private val stringProvider: ResourceProvider,
) : PaymentTimelineItems<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {

    /**
     * ZZZZZ reads the offset with a colon, such as +10:00, or Z for UTC. English locale keeps
     * parsing independent of the device locale.
     */
    private val isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
    /**
     * Gives abbreviated weekday, day, abbreviated month, year and 12-hour time with the marker
     * right after the minutes. English locale makes that marker literally AM or PM, which the
     * replace calls rely on.
     */
    private val displayDateFormatter = DateTimeFormatter.ofPattern("EEE d MMM yyyy, h:mma", Locale.ENGLISH)

    override fun buildItems(
        data: DataState<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>,
        listActions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val request = data.details?.data
        val transaction = request?.request

        // The error pair needs both a missing transaction and a maxItems message. A missing
        // transaction without maxItems returns an empty list.
        if (transaction == null && data.errorMessage != null) {
            items.add(MessageCardItem(message = data.errorMessage, status = StatusStyleSet.Error()))
            items.add(TryAgainMessageCardItem())
        } else if (transaction != null) {
            // Only a null merchant name is skipped; a blank one still produces a row.
            transaction.merchantName?.let { merchantName ->
                items.add(
                    MfaKeyValueItem(
                        title = stringProvider.getResourceString(ResourceIds.merchantTitle),
                        value = merchantName,
                    ),
                )
            }

            val transactionValue = transaction.transactionValue
            val currencyCode = transaction.currencyCode
            // The amount row needs both the value and the currency code. The code is prefixed to
            // the formatted figure, separated by a space.
            if (transactionValue != null && currencyCode != null) {
                val formattedAmount = formatForeignCurrency(
                    value = transactionValue,
                    currencyCode = currencyCode,
                    useOrdinalNumber = true,
                    isAbsoluteValue = false,
                )
                items.add(
                    MfaKeyValueItem(
                        title = stringProvider.getResourceString(ResourceIds.amountTitle),
                        value = "$currencyCode $formattedAmount",
                    ),
                )
            }

            // Fall back to the activity's creation time when the transaction time is missing or unparseable.
            val transactionTime = transaction.dateTimeInUtc?.let {
                // A parse failure becomes null here, so a malformed time falls back to createdTime
                // just as a missing one does. If createdTime is also null, no date row is added.
                runCatching { isoDateFormatter.parse(it, Instant.FROM) }.orNull()
            } ?: data.createdTime

            transactionTime?.let { time ->
                runCatching {
                    // Always rendered in the Sydney zone regardless of device zone. The marker is
                    // lowercased and the zone label appended, and any exception drops the row.
                    val formattedDate = displayDateFormatter.format(time.atZone(DateUtils.getSydneyZoneId()))
                        .replace("AM", "am")
                        .replace("PM", "pm")
                    "$formattedDate ${DateTimeUtils.getTimeZoneLabel(time)}"
                }.orNull()?.let { formattedDate ->
                    items.add(
                        MfaKeyValueItem(
                            title = stringProvider.getResourceString(ResourceIds.dateTitle),
                            value = formattedDate,
                        ),
                    )
                }
            }
        }

        return items
    }

    override fun isDataEmpty(data: DataState<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>): Boolean = PaymentTimelineItems.ActivityItemDefaults.isDataEmpty(this, data)

    override fun addEvents(
        items: MutableList<BaseItem<*, *>>,
        events: List<TaskDto>?,
        paymentFrequencyDisplayValue: String?,
        initiationStatus: KnownTaskStatus?,
        taskCriticality: String?,
        createdTime: Long,
        resources: Resources,
        cgiTransactionId: String?,
        hasBeenExported: Boolean?,
        resultCode: String?,
        awayTzAbbreviation: String?,
        shouldAddAwayLabel: Boolean,
        showTimeMillis: Boolean,
    ) = PaymentTimelineItems.ActivityItemDefaults.addEvents(
        this,
        items,
        events,
        paymentFrequencyDisplayValue,
        initiationStatus,
        taskCriticality,
        createdTime,
        resources,
        cgiTransactionId,
        hasBeenExported,
        resultCode,
        awayTzAbbreviation,
        shouldAddAwayLabel,
        showTimeMillis,
    )

    override fun formatEventDetail(
        event: Event,
        createdTime: Long,
        timeFormat: String?,
        eventDateFormat: String?,
        eventTimeFormat: String?,
        awayLabel: Boolean?,
        awayLabelTextFormat: String?,
        showTimeMillis: Boolean,
    ): String = PaymentTimelineItems.ActivityItemDefaults.formatEventDetail(
        this,
        event,
        createdTime,
        timeFormat,
        eventDateFormat,
        eventTimeFormat,
        awayLabel,
        awayLabelTextFormat,
        showTimeMillis,
    )

    override fun executionDate(
        paymentFrequencyDisplayValue: String?,
        createdTime: Long,
        showTimeMillis: Boolean,
    ): String? = PaymentTimelineItems.ActivityItemDefaults.executionDate(this, paymentFrequencyDisplayValue, createdTime, showTimeMillis)

    override fun toPaymentWhenItem(
        value: String,
        resources: Resources,
        itemDescriptor: ItemDescriptor?,
        itemValueProvider: ItemValueProvider?,
        createdTime: Long,
        items: MutableList<BaseItem<*, *>>,
    ): KeyDoubleValueItem = PaymentTimelineItems.ActivityItemDefaults.toPaymentWhenItem(
        this,
        value,
        resources,
        itemDescriptor,
        itemValueProvider,
        createdTime,
        items,
    )

    override fun toApprovedByItem(
        approvedBy: Pair<String, String?>,
        createdTime: Long,
        items: MutableList<BaseItem<*, *>>,
    ): KeyDoubleValueItem = PaymentTimelineItems.ActivityItemDefaults.toApprovedByItem(this, approvedBy, createdTime, items)

    override fun statusHint(
        initiationStatus: KnownTaskStatus,
        resources: Resources,
        paymentFrequencyDisplayValue: String?,
        isBoostEnabled: Boolean,
    ): String? = PaymentTimelineItems.ActivityItemDefaults.statusHint(this, initiationStatus, resources, paymentFrequencyDisplayValue, isBoostEnabled)

    override fun statusLabel(
        initiationStatus: KnownTaskStatus,
        paymentFrequencyDisplayValue: String?,
        isCarbonProEnabled: Boolean?,
        awayLabelTextFormat: String?,
    ): String? = PaymentTimelineItems.ActivityItemDefaults.statusLabel(
        this,
        initiationStatus,
        paymentFrequencyDisplayValue,
        isCarbonProEnabled,
        awayLabelTextFormat,
    )

    override fun statusSubtitle(
        initiationStatus: KnownTaskStatus,
        createdTime: Long,
        paymentFrequencyDisplayValue: String?,
        timezoneAbbreviation: String?,
        timeFormat: String?,
        awayLabel: Boolean?,
        eventTimeFormat: String?,
        shouldAddAwayLabel: Boolean,
        showTimeMillis: Boolean,
    ): String? = PaymentTimelineItems.ActivityItemDefaults.statusSubtitle(
        this,
        initiationStatus,
        createdTime,
        paymentFrequencyDisplayValue,
        timezoneAbbreviation,
        timeFormat,
        awayLabel,
        eventTimeFormat,
        shouldAddAwayLabel,
        showTimeMillis,
    )

    override fun maxItems(): Int = PaymentTimelineItems.ActivityItemDefaults.maxItems(this)
}
