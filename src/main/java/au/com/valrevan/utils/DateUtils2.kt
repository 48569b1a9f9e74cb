/*
 * Parses, compares and formats dates with English SimpleDateFormat patterns, converting between
 * strings, Calendar, Date and epoch millis, and formats BigDecimal amounts as dollar strings. Most
 * date calls build a fresh SimpleDateFormat, while isSameDay reuses displayDateFormat. On
 * unparseable text the parsing helpers return null, zero or the input string, while the difference
 * helpers throw IllegalArgumentException. Sydney is the zone for "now", timestamp display and ISO
 * date-time output. parseDateWithFormats reads in UTC by default, and other parsing uses the
 * default zone unless a zone is passed.
 */
package au.com.valrevan.utils

import org.threeten.bp.ZoneId
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils2 {

    val sydneyTimeZone: TimeZone = TimeZone.getTimeZone("Australia/Sydney")
    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    val sydneyZoneId: ZoneId = ZoneId.of("Australia/Sydney")
    private val displayDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

    /**
     * Throws on empty input, returns 0 when the text does not parse, and otherwise gives midnight
     * of that yyyy-MM-dd day in the default zone, in epoch millis.
     */
    @JvmStatic
    fun parseIsoDateToMillis(date: String): Long {
        if (date.isEmpty()) throw IllegalArgumentException("date cannot be null or empty")
        return parseDate(date)?.timeInMillis ?: 0L
    }

    /**
     * Compares instants only, so the Sydney zone of the current calendar does not change the
     * result.
     */
    @JvmStatic
    fun Calendar.isBeforeNow(): Boolean = this < nowInSydney()

    @JvmStatic
    fun parseDate(dateString: String?) = parseDateWithFormat(dateString, "yyyy-MM-dd")

    /**
     * Returns null for null or unparseable text; parse reads from the start of the string, so text
     * after a match is ignored, and the calendar uses the default zone.
     */
    @JvmStatic
    fun parseDateWithFormat(
        dateString: String?,
        dateFormat: String
    ): Calendar? {
        var calendar: Calendar? = null
        if (dateString != null) {
            try {
                SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(dateString)?.let { date ->
                    calendar = Calendar.getInstance().apply { time = date }
                }
            } catch (e: ParseException) {
            }
        }
        return calendar
    }

    /**
     * Reads the text in inputTimezone with each pattern in turn and returns the first success; any
     * exception, including one from an invalid pattern, moves on to the next pattern. With
     * isSydney the instant stays the same but the fields read in Sydney time, so 00:00 UTC reads
     * as 10:00 or 11:00 depending on daylight saving.
     */
    @JvmStatic
    fun parseDateWithFormats(
        dateString: String?,
        dateFormats: List<String>,
        isSydney: Boolean = true,
        inputTimezone: TimeZone = utcTimeZone
    ): Calendar? {
        if (dateFormats.isEmpty()) return null
        if (dateString != null) {
            for (dateParam in dateFormats) {
                try {
                    val format = SimpleDateFormat(dateParam, Locale.ENGLISH)
                    format.timeZone = inputTimezone
                    val date = format.parse(dateString)
                    if (date != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        if (isSydney) {
                            calendar.timeZone = TimeZone.getTimeZone("Australia/Sydney")
                        }
                        return calendar
                    }
                } catch (e: Exception) {
                }
            }
        }
        return null
    }

    @JvmStatic
    fun formatCurrencyValue(balance: BigDecimal): String {
        // US grouping with exactly two decimals, so 1234.5 formats as "1,234.50".
        val formatter = (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
        return if (balance < BigDecimal.ZERO)
            "$${formatter.format(balance.abs())}"
        else
            "-$${formatter.format(balance)}"
    }

    /**
     * Formats the timestamp in Sydney time without the zone abbreviation.
     */
    @JvmStatic
    fun Long.formatTimestamp(dateFormat: String): String = formatTimestampWithZone(dateFormat)

    /**
     * Formats the epoch millis in Sydney time; with showZone it appends the daylight or standard
     * abbreviation for that instant.
     */
    @JvmStatic
    fun Long.formatTimestampWithZone(
        dateFormat: String,
        showZone: Boolean = false,
    ): String = Date(this).let { date ->
        // Format the date using the specified pattern
        SimpleDateFormat(dateFormat, Locale.ENGLISH)
            .apply { timeZone = sydneyTimeZone }
            .let { formatter ->
                formatter.format(date)
                    .let { if (showZone) "${it} ${formatter.timeZone.getTimeZoneAbbreviation(date)}" else it }
            }
    }

    /**
     * Reads oldDate in inputTimeZone and writes it in outputTimeZone, falling back to
     * inputTimeZone and then to the default zone. Only a ParseException returns oldDate unchanged;
     * an invalid pattern still throws.
     */
    @JvmStatic
    fun convertDateFormat(
        oldDate: String,
        inputFormat: String,
        outputFormat: String,
        inputTimeZone: String? = null,
        outputTimeZone: String? = null,
        showZone: Boolean = false
    ): String = try {
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
        inputTimeZone?.let { tz -> inputDateFormat.timeZone = TimeZone.getTimeZone(tz) }
        val date = inputDateFormat.parse(oldDate)
        val outputDateFormat = SimpleDateFormat(outputFormat, Locale.ENGLISH)
        (outputTimeZone ?: inputTimeZone)?.let { tz -> outputDateFormat.timeZone = TimeZone.getTimeZone(tz) }
        outputDateFormat.format(date)
            .let { if (showZone) "${it} ${outputDateFormat.timeZone.getTimeZoneAbbreviation(date)}" else it }
    } catch (e: ParseException) {
        oldDate
    }

    @JvmStatic
    fun formatCalendar(calendar: Calendar, outputFormat: String): String =
        SimpleDateFormat(outputFormat, Locale.ENGLISH).format(calendar.time)

    /**
     * The amount with two decimals, a minus when negative and a plus when positive and
     * [alwaysShowSign]; with [isCurrency], the symbol of [code] ("$" without one) before it.
     */
    @JvmStatic
    fun formatAmount(amount: BigDecimal, isCurrency: Boolean, alwaysShowSign: Boolean, code: String?): String =
        CurrencyFormatter.formatAmount(
            amount,
            showPlus = alwaysShowSign,
            showCurrency = isCurrency,
            currency = code?.let { runCatching { java.util.Currency.getInstance(it).getSymbol(Locale.US) }.getOrNull() } ?: "$"
        )

    @JvmStatic
    fun formatBalance(balance: BigDecimal): String = formatBalanceWithOptions(
        balance,
        true
    )

    @JvmStatic
    fun formatBalanceWithSuffix(balance: BigDecimal, suffix: String?) =
        formatBalanceWithOptions(balance, true, suffix)

    @JvmStatic
    fun formatBalanceWithOptions(
        balance: BigDecimal,
        showDecimals: Boolean,
        suffix: String? = null,
    ) = formatBalanceDetailed(balance, showDecimals, true, null, suffix)

    /**
     * Builds the sign and dollar sign, then the digits, then wraps them in prefix and suffix, with
     * the prefix before the minus: -1234.567 with prefix "~" and suffix " CR" gives "~-$1,234.56
     * CR".
     */
    fun formatBalanceDetailed(
        balance: BigDecimal,
        showDecimals: Boolean,
        showDollar: Boolean = true,
        prefix: String? = null,
        suffix: String? = null
    ): String {
        val formatter = (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply {
            // DOWN truncates toward zero, so 0.999 shows as "0.99", not "1.00".
            roundingMode = RoundingMode.DOWN
            when(showDecimals) {
                true -> {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }
                else -> {}
            }
        }
        val formattedString = StringBuilder()
        if (balance < BigDecimal.ZERO) {
            if (showDollar) formattedString.append("-$")
            formattedString.append(formatter.format(balance.abs()))
        } else {
            if (showDollar) formattedString.append("$")
            formattedString.append(formatter.format(balance))
        }
        prefix?.let { formattedString.insert(0, prefix) }
        suffix?.let { formattedString.append(suffix) }
        return formattedString.toString()
    }

    @JvmStatic
    fun String?.toTitleCase(): String? {
        if (this == null) return null
        if (isEmpty()) return this
        val words = split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val sb = StringBuffer()
        for (word in words) {
            // Empty words are skipped
            if (word.isNotEmpty()) {
                sb.append(word[0].uppercaseChar())
                sb.append(word.substring(1).lowercase(Locale.getDefault()))
                sb.append(" ")
            }
        }
        return sb.toString().trim { it <= ' ' }
    }

    /**
     * Both strings are parsed with the same pattern in the default zone. TimeUnit truncates the
     * millisecond gap, so 36 hours gives 1 in DAYS, and a negative result means toDate is earlier.
     * Empty or unparseable input throws IllegalArgumentException.
     */
    @JvmStatic
    fun differenceInUnits(
        fromDate: String,
        toDate: String,
        dateFormat: String,
        timeUnit: TimeUnit
    ): Int {
        if (fromDate.isEmpty() || toDate.isEmpty())
            throw IllegalArgumentException("Input dates and time unit cannot be empty or null")
        // Reformat date strings & calculate difference
        val difference = try {
            val pattern = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            val startDate = pattern.parse(fromDate)
            val endTime = pattern.parse(toDate).time
            val startTime = startDate.time
            endTime - startTime
        } catch (e: ParseException) {
            throw IllegalArgumentException("Exception while parsing strings to dates -> $fromDate $toDate")
        }
        return timeUnit.convert(difference, TimeUnit.MILLISECONDS).toInt()
    }

    @JvmStatic
    fun differenceInUnitsIso(
        fromDate: String, toDate: String,
        timeUnit: TimeUnit,
    ) =
        differenceInUnits(fromDate, toDate, "yyyy-MM-dd", timeUnit)

    /**
     * Uses today's date in the default zone as the start, so a future fromDate gives a positive
     * count and a past one gives a negative count.
     */
    @JvmStatic
    fun differenceFromToday(
        fromDate: String,
        timeUnit: TimeUnit,
    ) =
        // Difference from today's date to the given date
        differenceInUnitsIso(
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()),
            fromDate, timeUnit
        )

    /**
     * Returns midnight, in the default zone, dayDelay + 1 days after the created date, so a
     * dayDelay of 2 gives midnight three days later. Returns null when createdDate is not
     * yyyy-MM-dd.
     */
    fun getMillisAfterDays(createdDate: String, dayDelay: Int): Long? {
        val date = parseDate(createdDate)
        date?.set(Calendar.HOUR_OF_DAY, 0)
        date?.set(Calendar.MINUTE, 0)
        date?.set(Calendar.SECOND, 0)
        date?.set(Calendar.MILLISECOND, 0)
        date?.add(Calendar.DAY_OF_YEAR, dayDelay + 1)
        return date?.time?.time
    }

    /**
     * Compares day, month and year as formatted in the default zone of displayDateFormat, not in
     * each calendar's own zone.
     */
    fun isSameDay(date1: Calendar, date2: Calendar): Boolean =
        displayDateFormat.format(date1.time) == (displayDateFormat.format(date2.time))

    /**
     * Writes an ISO date-time with offset in Sydney time, appends the zone abbreviation by
     * default, and lowercases the marker, so "03:05PM" becomes "03:05pm". Unparseable text comes
     * back unchanged from convertDateFormat.
     */
    fun String.formatIsoDateTime(outputFormat: String = "dd MMM yyyy hh:mma", withZone: Boolean = true): String {
        return try {
            convertDateFormat(this, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", outputFormat, outputTimeZone = "Australia/Sydney", showZone = withZone)
                .replace("AM", "am")
                .replace("PM", "pm")
        } catch (e: ParseException) {
            this
        }
    }

    /**
     * Takes the first letter of each word of the long English name, choosing the daylight or
     * standard name for that date, so "Eastern Standard Time" gives "EST".
     */
    fun TimeZone.getTimeZoneAbbreviation(date: Date): String = this
        .getDisplayName(inDaylightTime(date), TimeZone.LONG, Locale.ENGLISH)
        .split(" ")
        .map { it[0] }
        .joinToString("")

    /**
     * Converts an ISO date string (yyyy-MM-dd or yyyy-MM-dd'T'HH:mm:ss...) to a display date format (dd MMM yyyy).
     * For example: "2023-06-15" -> "15 Jun 2023"
     */
    fun String.toDisplayDate(): String = isoToDisplayDate(this)

    /**
     * Full date-time strings also convert, because parse stops after the date; text that does not
     * parse is returned as it is.
     */
    fun isoToDisplayDate(oldDate: String): String = try {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(oldDate)
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date)
    } catch (e: ParseException) {
        oldDate
    }
}
