/*
 * Builds the text lines that describe a payment's timing from its schedule, an optional timing
 * result and a payment type. The schedule type defaults to immediate when absent and drives each
 * line. Frequency and end-date lines appear only for recurring payments that are not npp, the
 * paying line depends on the type, and an arrival line is built for every type except
 * funds_transfer. ISO date strings are converted into one shared display pattern, and all parts
 * are returned together in a PaymentTimeText.
 */
package app.payment2

import android.content.res.Resources
import app.res.R
import au.com.valrevan.repository.payment.model.TimingPaymentResult
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.payment.model.PaymentScheduleDto
import java.util.Date

/**
 * Describes the supplied payment [PaymentScheduleDto].
 */
fun describeSchedule(
    resources: Resources,
    scheduleDto: PaymentScheduleDto,
    result: TimingPaymentResult?,
    paymentType: String?,
    localTimestamp: Long?,
    timezone: Boolean
): PaymentTimeText {
    // This is null without a local timestamp, and it is only passed on when the timezone flag is
    // true.
    val timezoneAbbr =
        localTimestamp?.let {
            DateTimeUtils.getTimeZoneAbbreviationWithParens(Date(it))
        }
    val scheduleType = scheduleDto.scheduleType ?: "immediate"
    val patternDate = "E, dd MMM yyyy"

    val frequency = if (scheduleType == "recurring" &&
        paymentType != "npp"
    ) {
        with(scheduleDto) {
            // An unrecognised frequency value gives null rather than a fallback string.
            when (this.frequency) {
                "quarterly" -> resources.getString(
                    R.string.payment_summary_recurring_frequency_quarterly
                )
                "fortnightly" -> resources.getString(
                    R.string.payment_summary_recurring_frequency_fortnightly
                )
                "weekly" -> resources.getString(
                    R.string.payment_summary_recurring_frequency_weekly
                )
                "monthly" -> resources.getString(
                    R.string.payment_summary_recurring_frequency_monthly
                )
                else -> null
            }
        }
    } else {
        null
    }

    var date: String? = null
    val paying = when (scheduleType) {
        "immediate" -> {
            // The full date line is set only for immediate payments with a timestamp. AM and PM
            // are lower-cased, and the zone abbreviation is appended after a space.
            date = localTimestamp?.let {
                with(DateUtils2) { it.formatTimestampWithZone("EEEE dd MMM yyyy 'at' h:mma") }.replace("AM", "am")
                    .replace("PM", "pm") + " ${DateTimeUtils.getTimeZoneAbbreviation(Date(it))}"
            }
            // With no timestamp, the format argument passed to the string resource is null.
            resources.getString(
                R.string.payment_summary_paying_immediate,
                localTimestamp?.let { with(DateUtils2) { it.formatTimestampWithZone(patternDate) } }
            )
        }
        "recurring" -> {
            // Recurring and deferred lines need nextPaymentDate in yyyy-MM-dd form. Without it,
            // paying is null, as it is for any other schedule type.
            scheduleDto.nextPaymentDate?.let {
                resources.getString(
                    R.string.payment_summary_paying_recurring,
                    DateUtils2.convertDateFormat(
                        it,
                        "yyyy-MM-dd",
                        patternDate
                    )
                )
            }
        }
        "deferred" -> {
            scheduleDto.nextPaymentDate?.let {
                resources.getString(
                    R.string.payment_summary_paying_deferred,
                    DateUtils2.convertDateFormat(
                        it,
                        "yyyy-MM-dd",
                        patternDate
                    )
                )
            }
        }
        else -> null
    }

    val until = if (scheduleType == "recurring" &&
        paymentType != "npp"
    ) {
        // A recurring payment that is not npp always gets an until line, falling back to the
        // until-cancelled text when lastPaymentDate is missing.
        scheduleDto.lastPaymentDate?.let {
            resources.getString(
                R.string.payment_summary_until,
                DateUtils2.convertDateFormat(
                    it,
                    "yyyy-MM-dd",
                    patternDate
                )
            )
        } ?: resources.getString(R.string.payment_summary_until_cancelled)
    } else {
        null
    }

    // Either Immediate, Deferred or Recurring
    val arriving = if (paymentType != "funds_transfer") {
        // Arrival times are parsed with their offset and shown in Australia/Sydney time, so the
        // displayed day can differ from the device's own day.
        result?.timeArrivalInPayeeAccount?.let {
            if (scheduleType == "deferred")
                resources.getString(
                    R.string.payment_summary_arriving_deferred,
                    DateUtils2.convertDateFormat(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                        patternDate,
                        outputTimeZone = "Australia/Sydney"
                    )
                ) else
                resources.getString(
                    R.string.payment_summary_arriving_immediate,
                    DateUtils2.convertDateFormat(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                        patternDate,
                        outputTimeZone = "Australia/Sydney"
                    )
                )
        }
    } else {
        null
    }

    // The last flag is true only for an immediate payment without an arrival line. That happens
    // when result or its arrival time is null, or when the type is funds_transfer.
    return PaymentTimeText(
        frequency,
        paying,
        until,
        arriving,
        date,
        if (timezone) timezoneAbbr else null,
        scheduleType == "immediate" && arriving == null
    )
}
