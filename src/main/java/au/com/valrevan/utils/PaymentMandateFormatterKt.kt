/*
 * Builds display text for payment mandates: amounts, dates, times, schedules, account labels and
 * party names, resolved through a StringProvider's string and plural resources. Most pending*
 * helpers look at one field of pendingChanges only to decide whether that field has a pending
 * change, and then format the mandate's own current value, or return null when nothing is pending.
 * Dates and instants are shown in DateUtils2.sydneyZoneId, and all formatters use Locale.US so
 * that month, weekday and AM/PM text do not depend on the device locale. getScheduleDescription
 * turns a frequency plus either a point in time or a payment count into a sentence, and falls back
 * to an invalid-schedule string on inconsistent input.
 */
package au.com.valrevan.utils

import app.account2.formatAccountNameWithLimit
import app.accounts.findAccount
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.repository.payto.model.RemovableField
import app.payment2.capitalizeFirst
import app.payment2.formatAccountNumber
import app.payment2.withOrdinalSuffix
import java.math.BigDecimal
import java.util.Locale
import org.threeten.bp.DateTimeException
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.OffsetTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import res.R

/**
 * Two-digit 12-hour clock followed by the AM/PM marker, which callers lowercase.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("hh:mma", Locale.US)
private val monthYearFormatter = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)
/**
 * Hour with no minutes or padding, used only for DAILY schedules.
 */
private val hourFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("ha", Locale.US) }

/**
 * Returns the mandate's own debtorName; the pending value only signals that a change exists.
 */
fun PaymentMandate.pendingDebtorName(): String? =
    pendingChanges?.debtorName?.let { debtorName }

/**
 * Yields the string resource id of the mandate's current purpose, or null when no purpose change
 * is pending or the mandate has no purpose.
 */
fun PaymentMandate.pendingPurposeCode(): Int? =
    pendingChanges?.takeIf { it.purpose != null }?.let {
        purpose?.textIdentifier
    }

fun PaymentMandate.pendingTransferArrangement(): String? =
    pendingChanges?.transferArrangement?.let { transferArrangement }

fun PaymentMandate.pendingDebtorReference(): String? =
    pendingChanges?.takeIf { it.debtorReference != null }?.let {
        debtorReference
    }

fun PaymentMandate.pendingPaymentNotExecutedBefore(currentTime: Instant): String? =
    pendingChanges?.paymentNotExecutedBefore?.let { formatTimeOfDay(paymentNotExecutedBefore, currentTime) }

// Places the time on the current date at its own offset, then shows it in the app's zone
fun formatTimeOfDay(time: OffsetTime?, currentTime: Instant): String? =
    time?.let {
        // The date is taken from currentTime at the time's own offset, so the instant lands on
        // that offset's calendar day before conversion; e.g. 09:30 at +10:00 while Sydney is also
        // at +10:00 prints as "09:30am" followed by the zone label.
        it.atDate(currentTime.atOffset(it.offset).toLocalDate()).atZoneSameInstant(DateUtils2.sydneyZoneId)
    }?.let {
        "${it.format(timeFormatter).lowercase(Locale.US)} ${DateTimeUtils.getTimeZoneLabel(it.toInstant())}"
    }

/**
 * Converts to the Sydney zone first, so an instant near midnight UTC can show the next or previous
 * day, then prints the day through withOrdinalSuffix followed by the abbreviated month and year.
 */
fun Instant.formatStartDate(): String {
    val zonedDateTime = atZone(DateUtils2.sydneyZoneId)
    return "${(withOrdinalSuffix(zonedDateTime.dayOfMonth))} ${zonedDateTime.format(monthYearFormatter)}"
}

fun PaymentMandate.pendingStartDate(): String? =
    pendingChanges?.takeIf { it.startDate != null }?.let {
        startDate?.formatStartDate()
    }

/**
 * Same layout as formatStartDate but with no zone conversion, since a LocalDate has no instant;
 * despite the name the day is included.
 */
fun LocalDate.formatMonthYear(): String =
    "${withOrdinalSuffix(dayOfMonth)} ${format(monthYearFormatter)}"

private fun DayOfWeek.formatFullName(): String = getDisplayName(TextStyle.FULL, Locale.US)

private fun Month.formatFullName(): String = getDisplayName(TextStyle.FULL, Locale.US)

/**
 * Picks one of four forms: both bounds give a range, only a maximum gives an "up to" text, only an
 * amount gives that amount alone, and neither gives the variable-amount text.
 */
fun StringProvider.getAmountRange(amount: BigDecimal?, maxAmount: BigDecimal?): String =
    when {
        amount != null && maxAmount != null ->
            getResourceString(R.string.paymentMandate_amountRange, amount.format(), maxAmount.format())
        maxAmount != null -> getResourceString(R.string.paymentMandate_upToAmount, maxAmount.format())
        amount != null -> amount.format()
        else -> getResourceString(R.string.paymentMandate_variableAmount)
    }

/**
 * Returns null unless the account type is BBAN and both identifiers are present, so callers never
 * search with a partial key.
 */
fun List<Account>.findBbanAccount(
    accountType: PaymentMandate.AccountType?,
    issuerId: String?,
    accountId: String?
): Account? =
    if (accountType == PaymentMandate.AccountType.BBAN && issuerId != null && accountId != null) {
        findAccount(issuerId, accountId)
    } else {
        null
    }

fun StringProvider.accountLabel(
    accountList: List<Account>,
    accountType: PaymentMandate.AccountType?,
    issuerId: String?,
    accountId: String?
): String? =
    when (accountType) {
        PaymentMandate.AccountType.BBAN -> accountList.findBbanAccount(accountType, issuerId, accountId)?.let {
            it.formatAccountNameWithLimit()
        }
        // An alias account gets a fixed PayID label whatever identifiers are passed.
        PaymentMandate.AccountType.ALIA -> getResourceString(R.string.paymentMandate_payId)
        else -> null
    }

/**
 * The non-null pending amounts are gathered only to decide whether to produce text; the text
 * itself uses the mandate's amount and maxAmount, then capitalises the first character.
 */
fun PaymentMandate.pendingAmountText(stringProvider: StringProvider): String? =
    listOfNotNull(
        pendingChanges?.amount,
        pendingChanges?.maxAmount
    ).runIfNotEmpty {
        stringProvider.getAmountRange(amount, maxAmount).capitalizeFirst()
    }

fun StringProvider.formatRemovableDate(
    isFirstPayment: Boolean,
    field: RemovableField<LocalDate>?,
    date: LocalDate?
): String? {
    // A null field or a null state means nothing was removed or changed, so the plain date is
    // used; Removed suppresses the text entirely; Changed uses the field's new value.
    val formattedDate = when (field?.state) {
        null -> date?.formatMonthYear()
        RemovableField.State.Removed -> null
        RemovableField.State.Changed -> field?.value?.formatMonthYear()
    }
    return formattedDate?.let {
        // The formatted date is wrapped in either the first-payment or the last-payment sentence.
        getResourceString(
            if (isFirstPayment) R.string.paymentMandate_firstPaymentDate else R.string.paymentMandate_lastPaymentDate,
            it
        )
    }
}

/**
 * Any one of the three pending schedule fields is enough to trigger the description, which is
 * built from the mandate's current schedule values.
 */
fun PaymentMandate.pendingFrequencyText(stringProvider: StringProvider): String? =
    listOfNotNull(
        pendingChanges?.frequency,
        pendingChanges?.atPointInTime,
        pendingChanges?.paymentsPerPeriod
    ).runIfNotEmpty {
        stringProvider.getScheduleDescription(frequency, atPointInTime, paymentsPerPeriod)
    }

fun StringProvider.getScheduleDescription(
    frequency: PaymentMandate.Frequency?,
    atPointInTime: Int?,
    paymentsPerPeriod: Int?
): String =
    if (frequency == PaymentMandate.Frequency.ADHOC && atPointInTime == null && paymentsPerPeriod == null) {
        getResourceString(R.string.paymentMandate_adHocScheduleDescription)
    } else if (frequency != null &&
        (atPointInTime == null || paymentsPerPeriod == null) &&
        (atPointInTime != null || paymentsPerPeriod != null)
    ) {
        if (atPointInTime != null) {
            // Every out-of-range value is turned into a DateTimeException, either thrown here or
            // by Month.of, DayOfWeek.of and LocalTime.of, so the catch below reports them all as
            // an invalid schedule.
            try {
                when (frequency) {
                    // Month.of accepts 1 to 12 only.
                    PaymentMandate.Frequency.YEARLY -> getResourceString(
                        R.string.paymentMandate_yearlyRecurring,
                        Month.of(atPointInTime).formatFullName()
                    )
                    // The second payment is six months later, so only 1 to 6 are valid; e.g. 2
                    // gives February and August, while 7 asks Month.of for 13 and throws.
                    PaymentMandate.Frequency.HALF_YEARLY -> getResourceString(
                        R.string.paymentMandate_halfYearlyRecurring,
                        Month.of(atPointInTime).formatFullName(),
                        Month.of(atPointInTime + 6).formatFullName()
                    )
                    PaymentMandate.Frequency.QUARTERLY -> {
                        // Here the value is the month within the quarter, not a month of the year.
                        if (atPointInTime !in 1..3) {
                            throw DateTimeException("Invalid month in quarter")
                        }
                        getResourceString(R.string.paymentMandate_quarterlyRecurring, withOrdinalSuffix(atPointInTime))
                    }
                    PaymentMandate.Frequency.MONTHLY -> {
                        // Every value from 1 to 99 passes this check, including 29 to 98, which
                        // are all rendered as an ordinal day.
                        if (atPointInTime !in 1..99) {
                            throw DateTimeException("Invalid day in month")
                        }
                        // 99 has its own description
                        if (atPointInTime == 99) {
                            getResourceString(R.string.paymentMandate_monthlyRecurringDay99)
                        } else {
                            getResourceString(R.string.paymentMandate_monthlyRecurring, withOrdinalSuffix(atPointInTime))
                        }
                    }
                    PaymentMandate.Frequency.FORTNIGHTLY -> {
                        if (atPointInTime !in 1..14) {
                            throw DateTimeException("Invalid day in fortnight")
                        }
                        // Days 8-14 fall on the same weekdays as days 1-7
                        getResourceString(
                            R.string.paymentMandate_fortnightlyRecurring,
                            DayOfWeek.of((atPointInTime - 1) % 7 + 1).formatFullName()
                        )
                    }
                    // DayOfWeek.of accepts 1 to 7 only, with 1 as MONDAY.
                    PaymentMandate.Frequency.WEEKLY -> getResourceString(
                        R.string.paymentMandate_weeklyRecurring,
                        DayOfWeek.of(atPointInTime).formatFullName()
                    )
                    // The hour wraps at 24, e.g. 14 gives "2pm" and 25 gives "1am"; a negative
                    // value keeps its sign under % and LocalTime.of throws.
                    PaymentMandate.Frequency.DAILY -> getResourceString(
                        R.string.paymentMandate_dailyRecurring,
                        LocalTime.of(atPointInTime % 24, 0).format(hourFormatter).lowercase(Locale.US)
                    )
                    // The value is used both to choose the plural form and as the number shown.
                    PaymentMandate.Frequency.INTRADAY ->
                        getQuantityString(R.plurals.paymentMandate_intradayRecurring, atPointInTime, atPointInTime)
                    PaymentMandate.Frequency.ADHOC -> getResourceString(R.string.paymentMandate_adHocScheduleDescription)
                }
            } catch (e: DateTimeException) {
                getResourceString(R.string.paymentMandate_invalidSchedule)
            }
        } else if (paymentsPerPeriod != null) {
            // Exhaustive over Frequency with no else, so adding a frequency constant fails to
            // compile until it gets a plural resource here.
            val pluralId = when (frequency) {
                PaymentMandate.Frequency.YEARLY -> R.plurals.paymentMandate_yearlyPayments
                PaymentMandate.Frequency.HALF_YEARLY -> R.plurals.paymentMandate_halfYearlyPayments
                PaymentMandate.Frequency.QUARTERLY -> R.plurals.paymentMandate_quarterlyPayments
                PaymentMandate.Frequency.MONTHLY -> R.plurals.paymentMandate_monthlyPayments
                PaymentMandate.Frequency.FORTNIGHTLY -> R.plurals.paymentMandate_fortnightlyPayments
                PaymentMandate.Frequency.WEEKLY -> R.plurals.paymentMandate_weeklyPayments
                PaymentMandate.Frequency.DAILY -> R.plurals.paymentMandate_dailyPayments
                PaymentMandate.Frequency.INTRADAY -> R.plurals.paymentMandate_intradayPayments
                PaymentMandate.Frequency.ADHOC -> R.plurals.paymentMandate_adHocPayments
            }
            // The count chooses the plural form and is also the formatted argument.
            getQuantityString(pluralId, paymentsPerPeriod, paymentsPerPeriod)
        } else {
            ""
        }
    } else {
        getResourceString(R.string.paymentMandate_invalidSchedule)
    }

fun StringProvider.accountIdentifier(
    accountType: PaymentMandate.AccountType?,
    issuerId: String?,
    accountId: String?
): String? =
    when (accountType) {
        null -> null
        // formatAccountNumber receives the issuer and account ids; an alias result is wrapped in
        // the PayID account sentence, and stays null when formatAccountNumber returns null.
        PaymentMandate.AccountType.BBAN -> formatAccountNumber(issuerId, accountId)
        PaymentMandate.AccountType.ALIA -> formatAccountNumber(issuerId, accountId)?.let {
            getResourceString(R.string.paymentMandate_payIdAccount, it)
        }
    }

fun StringProvider.getFromAccountDetails(
    paymentMandate: PaymentMandate,
    accountList: List<Account>
): FromAccountDetails? = when (paymentMandate.debtorAccountType) {
    null -> null
    // A BBAN debtor is described by its own issuer and account ids and has no alias, hence the
    // null third argument.
    PaymentMandate.AccountType.BBAN ->
        FromAccountDetails(
            accountLabel(
                accountList,
                paymentMandate.debtorAccountType,
                paymentMandate.debtorAccountIssuerId,
                paymentMandate.debtorAccountId
            ),
            accountIdentifier(
                paymentMandate.debtorAccountType,
                paymentMandate.debtorAccountIssuerId,
                paymentMandate.debtorAccountId
            ),
            null
        )
    // An alias debtor is labelled and numbered from its linked account's ids, and the alias id
    // goes in the third argument.
    PaymentMandate.AccountType.ALIA ->
        FromAccountDetails(
            accountLabel(
                accountList,
                paymentMandate.debtorAccountType,
                paymentMandate.linkedAccountIssuerId,
                paymentMandate.linkedAccountId
            ),
            accountIdentifier(
                paymentMandate.debtorAccountType,
                paymentMandate.linkedAccountIssuerId,
                paymentMandate.linkedAccountId
            ),
            paymentMandate.debtorAliasId
        )
}

/**
 * Returns the mandate's own description when a pending description exists.
 */
fun PaymentMandate.pendingDescription(): String? =
    pendingChanges?.description?.let { description }

// Only when the pending ultimate debtor differs from the debtor
fun PaymentMandate.pendingUltimateDebtorName(): String? =
    pendingChanges?.ultimateDebtorName?.takeIf { it != debtorName }?.let { ultimateDebtorName }

/**
 * Both amount helpers return the mandate's current amount, gated on a pending value being present.
 */
fun PaymentMandate.pendingFirstAmount(): BigDecimal? =
    pendingChanges?.firstAmount?.let { firstAmount }

fun PaymentMandate.pendingLastAmount(): BigDecimal? =
    pendingChanges?.lastAmount?.let { lastAmount }

/**
 * Passing a null field makes formatRemovableDate take the plain-date path with the mandate's
 * firstPaymentDate.
 */
fun PaymentMandate.pendingFirstPaymentDateText(stringProvider: StringProvider): String? =
    pendingChanges?.firstPaymentDate?.let {
        stringProvider.formatRemovableDate(
            isFirstPayment = true,
            field = null,
            date = firstPaymentDate)
    }

/**
 * Same gating as the first-payment helper, using the last-payment sentence and the mandate's
 * lastPaymentDate.
 */
fun PaymentMandate.pendingLastPaymentDate(stringProvider: StringProvider): String? =
    pendingChanges?.lastPaymentDate?.let {
        stringProvider.formatRemovableDate(
            isFirstPayment = false,
            field = null,
            date = lastPaymentDate)
    }

fun PaymentMandate.pendingExtensionText(stringProvider: StringProvider): String? =
    listOfNotNull(
        pendingChanges?.automaticExtensionIndicator,
        pendingChanges?.endDate
    ).runIfNotEmpty {
        // A null indicator counts as false, so the end date is then used.
        stringProvider.getEndDateText(
            automaticExtensionIndicator == true,
            endDate
        )
    }

/**
 * Maps each purpose code to its string resource; being exhaustive, a new Purpose constant will not
 * compile without an entry.
 */
val PaymentMandate.Purpose.textIdentifier: Int
    get() = when(this) {
        PaymentMandate.Purpose.MORT -> R.string.paymentMandate_purpose_MORT
        PaymentMandate.Purpose.UTIL -> R.string.paymentMandate_purpose_UTIL
        PaymentMandate.Purpose.LOAN -> R.string.paymentMandate_purpose_LOAN
        PaymentMandate.Purpose.DEPD -> R.string.paymentMandate_purpose_DEPD
        PaymentMandate.Purpose.GAMP -> R.string.paymentMandate_purpose_GAMP
        PaymentMandate.Purpose.RETL -> R.string.paymentMandate_purpose_RETL
        PaymentMandate.Purpose.SALA -> R.string.paymentMandate_purpose_SALA
        PaymentMandate.Purpose.PERS -> R.string.paymentMandate_purpose_PERS
        PaymentMandate.Purpose.GOVT -> R.string.paymentMandate_purpose_GOVT
        PaymentMandate.Purpose.PENS -> R.string.paymentMandate_purpose_PENS
        PaymentMandate.Purpose.TAXS -> R.string.paymentMandate_purpose_TAXS
        PaymentMandate.Purpose.OTHR -> R.string.paymentMandate_purpose_OTHR
    }

/**
 * Either pending party field triggers the text, built from the mandate's current
 * initiatingPartyName and ultimateCreditor.
 */
fun PaymentMandate.pendingPartyNames(stringProvider: StringProvider): String? =
    listOfNotNull(
        pendingChanges?.initiatingPartyName,
        pendingChanges?.ultimateCreditor
    ).runIfNotEmpty {
        stringProvider.formatChangedValue(
            initiatingPartyName,
            ultimateCreditor,
        )
    }

// Shows both names only when the second one is set and differs from the first
fun StringProvider.formatChangedValue(partyName: String?, ultimateCreditor: String?): String =
    if (ultimateCreditor != null && partyName != ultimateCreditor) {
        // A missing first name becomes an empty string, e.g. null and "X" still produce the
        // two-name text with an empty first part.
        getResourceString(R.string.paymentMandate_partyNames, partyName ?: "", ultimateCreditor)
    } else {
        partyName ?: ""
    }

/**
 * Automatic extension wins over any end date; with no extension and no end date the result is
 * null, otherwise the chosen text is wrapped in the end-date sentence.
 */
fun StringProvider.getEndDateText(isAutomaticExtension: Boolean, endDate: Instant?): String? {
    val endDateText = if (isAutomaticExtension) {
        getResourceString(R.string.paymentMandate_noEndDate)
    } else {
        endDate?.formatStartDate()
    }
    return endDateText?.let { getResourceString(R.string.paymentMandate_endDate, it) }
}

/**
 * Generic form of the three-state rule in formatRemovableDate: no state keeps value, Removed gives
 * removedValue (null unless given), Changed gives the field's new value.
 */
fun <T : Any> resolveRemovableValue(field: RemovableField<out T>?, value: T?, removedValue: T? = null): T? =
    when (field?.state) {
        null -> value
        RemovableField.State.Removed -> removedValue
        RemovableField.State.Changed -> field?.value
    }

/**
 * T may be nullable, so the elvis applies, e.g. firstNonNull(null, 5) returns 5, while a non-null
 * value is returned unchanged.
 */
fun <T> firstNonNull(value: T, fallback: T): T = value ?: fallback
