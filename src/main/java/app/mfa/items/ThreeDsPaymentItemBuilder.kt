/*
 * Builds the detail rows for a 3-D Secure payment verification activity. An error card and retry
 * card are shown only when the transaction is missing and an error message exists. Otherwise the
 * merchant, amount and date rows each appear only when their data is present, with titles taken
 * from the resource provider. The date is shown in the Sydney zone with a time zone label.
 */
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
import au.com.valrevan.utils.CurrencyFormatter
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils
import au.com.valrevan.utils.ResourceProvider
import com.valrevan.service.api.mfa.model.Event
import com.valrevan.service.api.mfa.model.KnownTaskStatus
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

public class ThreeDsPaymentItemBuilder(
    private val stringProvider: ResourceProvider,
) : PaymentTimelineItems<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {

    /**
     * Parses timestamps carrying a numeric offset written with a colon, such as "+10:00", or "Z"
     * for UTC.
     */
    private val isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
    /**
     * The h:mma pattern yields an uppercase AM or PM marker directly after the minutes; it is
     * lowercased after formatting.
     */
    private val displayDateFormatter = DateTimeFormatter.ofPattern("EEE d MMM yyyy, h:mma", Locale.ENGLISH)

    override fun buildItems(
        data: DataState<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>,
        listActions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        // Only the details are read; a result in the state is not consulted here.
        val request = data.details?.data
        val transaction = request?.request

        // With no transaction and no error message the list stays empty.
        if (transaction == null && data.errorMessage != null) {
            items.add(MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error()))
            items.add(TryAgainMessageCardItem())
        } else if (transaction != null) {
            transaction.merchantName?.let { merchantName ->
                items.add(
                    MfaKeyValueItem(
                        title = stringProvider.getResourceString(ResourceIds.merchantTitle),
                        subtitle = merchantName,
                    ),
                )
            }

            val transactionValue = transaction.transactionValue
            val currencyCode = transaction.currencyCode
            // The amount row needs both the value and the currency code; either one missing omits
            // it.
            if (transactionValue != null && currencyCode != null) {
                // sign is true for zero or positive amounts. The code is not appended here because
                // it is prefixed to the formatted text below.
                val formattedAmount = CurrencyFormatter.formatForeignCurrency(
                    originalAmount = transactionValue,
                    originalCurrencyCode = currencyCode,
                    sign = transactionValue.signum() >= 0,
                    appendCode = false,
                )
                items.add(
                    MfaKeyValueItem(
                        title = stringProvider.getResourceString(ResourceIds.amountTitle),
                        subtitle = "$currencyCode $formattedAmount",
                    ),
                )
            }

            // Fall back to the activity's creation time when the transaction time is missing or unparseable.
            val transactionTime = transaction.dateTimeInUtc?.let {
                // A parse failure becomes null, so an unparseable time falls back to the
                // activity's creation time just like a missing one.
                runCatching { isoDateFormatter.parse(it, Instant.FROM) }.getOrNull()
            } ?: data.createdTime

            transactionTime?.let { time ->
                runCatching {
                    // Any failure in zone conversion or formatting is caught, which drops the date
                    // row instead of throwing.
                    val formattedDate = displayDateFormatter.format(time.atZone(DateUtils.getSydneyZoneId()))
                        .replace("AM", "am")
                        .replace("PM", "pm")
                    "$formattedDate ${DateTimeUtils.getTimeZoneLabel(time)}"
                }.getOrNull()?.let { formattedDate ->
                    items.add(
                        MfaKeyValueItem(
                            title = stringProvider.getResourceString(ResourceIds.dateTitle),
                            subtitle = formattedDate,
                        ),
                    )
                }
            }
        }

        // Rows keep insertion order: merchant, amount, then date.
        return items
    }
}
