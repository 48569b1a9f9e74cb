/*
 * Converts a mandate received from the service API into the repository's PaymentMandate model,
 * including any pending amendment as a set of field-level changes. toMandate copies and parses
 * each field and derives a single state from several status fields. When authorisation is
 * required, it also picks out the AMEND or CREATE pending action. The AMEND action's amendment
 * goes through AmendmentMapper, which turns sentinel values into removed markers. A second pass
 * compares each pending change with the mapped mandate, drops values that match the current ones,
 * and discards the whole change set if nothing is left. The companion parsers hold the
 * string-to-enum and date-text conversions used by both mappers.
 */
package payto.mapping

import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.repository.payto.model.PaymentMandatePendingChanges
import au.com.valrevan.repository.payto.model.RemovableField
import au.com.valrevan.utils.DateUtils
import com.valrevan.service.api.payto.model.AmountDto
import com.valrevan.service.api.payto.model.PaymentMandateDto
import com.valrevan.service.api.payto.model.PendingActionAmendmentDto
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetTime
import mfa.errors.DravoTroException
import timber.log.Timber
import java.math.BigDecimal
import java.util.Locale

/**
 * The mapper's own fields are set once at construction, and toMandate never reassigns them.
 */
class PaymentMandateMapper {
    private val amendmentMapper = AmendmentMapper()
    /**
     * Each of these two is called only when the matching DTO field is non-null, so a missing error
     * block maps to null without reaching them.
     */
    private val transitionErrorMapper = TransitionErrorMapper()
    private val reasonErrorMapper = ReasonErrorMapper()

    /**
     * A missing id throws, and date text that does not parse makes the threetenbp parse call throw
     * out of this method. Unrecognised enum text, by contrast, maps to null rather than failing.
     */
    fun toMandate(paymentMandate: PaymentMandateDto): PaymentMandate {
        // Pending actions are read only when authRequired is exactly true; false or null leaves
        // both actions null. If several actions share a type, the first one in the list is used.
        val amendAction =
            if (paymentMandate.authRequired == true) paymentMandate.pendingActions?.let { actions -> actions.firstOrNull { it.type == "AMEND" } } else null
        val createAction =
            if (paymentMandate.authRequired == true) paymentMandate.pendingActions?.let { actions -> actions.firstOrNull { it.type == "CREATE" } } else null


        // pendingActionId prefers the AMEND action over the CREATE one, but pendingChanges comes
        // only from an AMEND action. firstPaymentDate and lastPaymentDate are parsed as instants
        // and then moved to the calendar date in the zone from DateUtils.getSydneyZoneId(). For
        // example, an instant at 14:00 UTC falls on the next calendar day in a zone ten or more
        // hours ahead of UTC.
        return PaymentMandate(
            id = paymentMandate.id ?: throw DravoTroException("Mandate id is missing"),
            state = parseState(paymentMandate),
            initiatingPartyName = paymentMandate.paymentInitiatorInfo?.partyName,
            ultimateCreditor = paymentMandate.creditorInfo?.ultimatePartyName,
            description = paymentMandate.description,
            shortDescription = paymentMandate.shortDescription,
            debtorName = paymentMandate.debtorInfo?.partyName,
            ultimateDebtorName = paymentMandate.debtorInfo?.ultimatePartyName,
            debtorAccountType = parseAccountType(paymentMandate.debtorInfo?.accountIdentificationTypeCode),
            debtorAccountId = paymentMandate.debtorInfo?.accountIdentification,
            debtorAccountIssuerId = paymentMandate.debtorInfo?.accountIdentificationIssuer,
            debtorAliasType = paymentMandate.debtorInfo?.accountAliasTypeCode,
            debtorAliasId = paymentMandate.debtorInfo?.accountAliasIdentification,
            debtorAliasIdEncrypted = paymentMandate.debtorInfo?.accountAliasIdentificationEncrypted,
            linkedAccountId = paymentMandate.accountIdentification,
            linkedAccountIssuerId = paymentMandate.accountIdentificationIssuer,
            amount = paymentMandate.paymentInfo?.amount?.amount,
            maxAmount = paymentMandate.paymentInfo?.maxAmount?.amount,
            firstAmount = paymentMandate.paymentInfo?.firstAmount?.amount,
            lastAmount = paymentMandate.paymentInfo?.lastAmount?.amount,
            frequency = parseFrequency(paymentMandate.paymentInfo?.frequency),
            atPointInTime = paymentMandate.paymentInfo?.pointInTime,
            paymentsPerPeriod = paymentMandate.paymentInfo?.countPerPeriod,
            startDate = paymentMandate.validityStartDate?.let { parseLocalDate(it) },
            endDate = paymentMandate.validityEndDate?.let { parseLocalDate(it) },
            nextPaymentDate = paymentMandate.nextPaymentDate?.let { parseLocalDate(it) },
            firstPaymentDate = paymentMandate.paymentInfo?.firstDate?.let { parseLocalDate(it) }?.atZone(DateUtils.getSydneyZoneId())?.toLocalDate(),
            lastPaymentDate = paymentMandate.paymentInfo?.lastDate?.let { parseLocalDate(it) }?.atZone(DateUtils.getSydneyZoneId())?.toLocalDate(),
            paymentNotExecutedBefore = paymentMandate.paymentInfo?.executedNotBeforeTime?.let { parseInstant(it) },
            automaticExtensionIndicator = paymentMandate.automaticExtensionIndicator,
            purpose = parsePurpose(paymentMandate.purposeCode),
            transferArrangement = paymentMandate.transferArrangement,
            debtorReference = paymentMandate.debtorInfo?.partyReference,
            oppInitiatedBy = parseOppInitiatedBy(paymentMandate.oppInitiatedBy),
            oppInitiatedName = paymentMandate.oppInitiatedName,
            oppSource = parseOppSource(paymentMandate.oppSource),
            actionedByMac = paymentMandate.actionedByMac,
            lastUpdated = paymentMandate.lastUpdated?.let { parseLocalDate(it) },
            transitionError = paymentMandate.transitionError?.let { transitionErrorMapper.toTransitionError(it) },
            reasonError = paymentMandate.reasonError?.let { reasonErrorMapper.toReasonError(it) },
            pendingActionExpiry = paymentMandate.pendingActionExpiry?.let { parseLocalDate(it) },
            pendingActionId = (amendAction ?: createAction)?.pendingActionId,
            pendingChanges = amendAction?.details?.amendment?.let { amendmentMapper.toPendingChanges(it) }
        ).let { mandate ->
            val pendingChanges = mandate.pendingChanges?.let { diff ->
                PaymentMandatePendingChanges(
                    initiatingPartyName = diff.initiatingPartyName.ifDifferent(mandate.initiatingPartyName),
                    ultimateCreditor = diff.ultimateCreditor.ifDifferent(mandate.ultimateCreditor),
                    description = diff.description.ifDifferent(mandate.description),
                    debtorName = diff.debtorName.ifDifferent(mandate.debtorName),
                    ultimateDebtorName = diff.ultimateDebtorName.ifDifferent(mandate.ultimateDebtorName),
                    amount = diff.amount?.keepIfChanged(mandate.amount),
                    maxAmount = diff.maxAmount?.keepIfChanged(mandate.maxAmount),
                    firstAmount = diff.firstAmount?.keepIfChanged(mandate.firstAmount),
                    lastAmount = diff.lastAmount?.keepIfChanged(mandate.lastAmount),
                    frequency = diff.frequency.ifDifferent(mandate.frequency),
                    atPointInTime = diff.atPointInTime?.keepIfChanged(mandate.atPointInTime),
                    paymentsPerPeriod = diff.paymentsPerPeriod?.keepIfChanged(mandate.paymentsPerPeriod),
                    startDate = diff.startDate.ifDifferent(mandate.startDate),
                    endDate = diff.endDate?.keepIfChanged(mandate.endDate),
                    automaticExtensionIndicator = diff.automaticExtensionIndicator.ifDifferent(mandate.automaticExtensionIndicator),
                    purpose = diff.purpose.ifDifferent(mandate.purpose),
                    transferArrangement = diff.transferArrangement?.keepIfChanged(mandate.transferArrangement),
                    debtorReference = diff.debtorReference.ifDifferent(mandate.debtorReference),
                    firstPaymentDate = diff.firstPaymentDate?.keepIfChanged(mandate.firstPaymentDate),
                    lastPaymentDate = diff.lastPaymentDate?.keepIfChanged(mandate.lastPaymentDate),
                    paymentNotExecutedBefore = diff.paymentNotExecutedBefore?.keepIfChanged(mandate.paymentNotExecutedBefore)
                ).takeIf { it.isAnyChange() == true }
            }
            // The filtered change set replaces the raw amendment. Plain fields go through
            // ifDifferent and removable ones through keepIfChanged, and the set becomes null when
            // isAnyChange finds nothing. So an amendment whose amount is 50 against a current
            // amount of 50 shows no pending amount. If that was its only field, the mandate ends
            // up with no pendingChanges at all.
            mandate.copy(pendingChanges = pendingChanges)
        }
    }

    /**
     * Only the fields listed here can keep a change set alive. A field left out of this list would
     * be dropped whenever it was the only difference.
     */
    private fun PaymentMandatePendingChanges.isAnyChange(): Boolean = listOf(
        initiatingPartyName,
        ultimateCreditor,
        description,
        debtorName,
        ultimateDebtorName,
        amount,
        frequency,
        startDate,
        endDate,
        automaticExtensionIndicator,
        purpose,
        maxAmount,
        firstAmount,
        lastAmount,
        atPointInTime,
        paymentsPerPeriod,
        transferArrangement,
        debtorReference,
        firstPaymentDate,
        lastPaymentDate,
        paymentNotExecutedBefore,
    ).any { it != null }

    /**
     * A Removed marker is kept even when the current value is already null. A Changed marker is
     * kept only when its value differs: Changed(120) against 100 is kept, while Changed(100)
     * against 100 gives null. Any other state gives null. BigDecimal equality includes scale, so
     * 100.0 and 100.00 count as different. The cast narrows the out-projected type to match the
     * pending-changes field.
     */
    private fun <T : Any> RemovableField<out T>.keepIfChanged(other: T?): RemovableField<T>? = when {
        this.state == RemovableField.State.Removed -> this as RemovableField<T>
        this.state == RemovableField.State.Changed && this.value != other -> this as RemovableField<T>
        else -> null
    }

    /**
     * Removable fields go through helpers that recognise a removal sentinel. Plain fields, such as
     * names, description, frequency, startDate and purpose, are copied or parsed directly, and for
     * them null only means absent.
     */
    class AmendmentMapper {
        /**
         * The amendment's firstDate and lastDate go through dateTimeField, which reads them as
         * plain ISO dates. toMandate reads the same DTO fields as instants, so text in the other
         * form throws.
         */
        fun toPendingChanges(amendment: PendingActionAmendmentDto): PaymentMandatePendingChanges =
            PaymentMandatePendingChanges(
                initiatingPartyName = amendment.paymentInitiatorInfo?.partyName,
                ultimateCreditor = amendment.creditorInfo?.ultimatePartyName,
                description = amendment.description,
                debtorName = amendment.debtorInfo?.partyName,
                ultimateDebtorName = amendment.debtorInfo?.ultimatePartyName,
                amount = amendment.paymentInfo?.amount?.let { amountField(it) },
                maxAmount = amendment.paymentInfo?.maxAmount?.let { amountField(it) },
                firstAmount = amendment.paymentInfo?.firstAmount?.let { amountField(it) },
                lastAmount = amendment.paymentInfo?.lastAmount?.let { amountField(it) },
                frequency = parseFrequency(amendment.paymentInfo?.frequency),
                atPointInTime = amendment.paymentInfo?.pointInTime?.let { pointInTimeField(it) },
                paymentsPerPeriod = amendment.paymentInfo?.countPerPeriod?.let { countField(it) },
                startDate = amendment.validityStartDate?.let { parseLocalDate(it) },
                endDate = amendment.validityEndDate?.let { dateField(it) },
                automaticExtensionIndicator = amendment.automaticExtensionIndicator,
                purpose = parsePurpose(amendment.purposeCode),
                transferArrangement = amendment.transferArrangement?.let { stringField(it) },
                debtorReference = amendment.debtorInfo?.partyReference,
                firstPaymentDate = amendment.paymentInfo?.firstDate?.let { dateTimeField(it) },
                lastPaymentDate = amendment.paymentInfo?.lastDate?.let { dateTimeField(it) },
                paymentNotExecutedBefore = amendment.paymentInfo?.executedNotBeforeTime?.let { instantField(it) }
            )

        // Sentinel values in an amendment ("ZZZ", 0, "-", "1000-01-01") mark a field as removed.
        private fun amountField(amount: AmountDto): RemovableField<BigDecimal>? {
            val value = amount.amount
            return when {
                // The currency check runs first, so a ZZZ currency means removal even when an
                // amount is present.
                amount.currency == "ZZZ" -> RemovableField.removed()
                // A null amount with any other currency gives null, meaning no pending change
                // rather than a removal.
                value == null -> null
                else -> RemovableField.changed(value)
            }
        }

        /**
         * Because zero is the removal sentinel, a zero count or point in time can never be set as
         * a real value.
         */
        private fun intField(value: Int): RemovableField<Int>? = when (value) {
            0 -> RemovableField.removed()
            else -> RemovableField.changed(value)
        }

        private fun stringField(value: String): RemovableField<String>? = when (value) {
            "-" -> RemovableField.removed()
            else -> RemovableField.changed(value)
        }

        /**
         * countField and pointInTimeField add nothing beyond intField and share its zero sentinel.
         */
        private fun countField(value: Int): RemovableField<Int>? = intField(value)

        private fun pointInTimeField(value: Int): RemovableField<Int>? = intField(value)

        /**
         * The sentinel is matched as exact text before parsing. Instant.parse needs a time part,
         * so "1000-01-01" would throw if it reached that call.
         */
        private fun dateField(value: String): RemovableField<Instant>? = when (value) {
            "1000-01-01" -> RemovableField.removed()
            else -> RemovableField.changed(parseLocalDate(value))
        }

        /**
         * Here the sentinel is itself a valid ISO date. Only this check stops LocalDate.parse from
         * turning it into a real date in the year 1000.
         */
        private fun dateTimeField(value: String): RemovableField<LocalDate>? = when (value) {
            "1000-01-01" -> RemovableField.removed()
            else -> RemovableField.changed(parseDateTime(value))
        }

        /**
         * Any text other than "-" must parse as a time of day with an offset, such as
         * "09:30+10:00"; other text throws.
         */
        private fun instantField(value: String): RemovableField<OffsetTime>? = when (value) {
            "-" -> RemovableField.removed()
            else -> RemovableField.changed(parseInstant(value))
        }
    }

    /**
     * These enum parsers upper-case the text with Locale.US, so matching does not depend on the
     * device locale's case rules. Null or unknown text gives null instead of an error.
     */
    companion object MandateParsers {
        private fun parseAccountType(value: String?): PaymentMandate.AccountType? = when (value?.uppercase(Locale.US)) {
            "BBAN" -> PaymentMandate.AccountType.BBAN
            "ALIA" -> PaymentMandate.AccountType.ALIA
            else -> null
        }

        /**
         * Matching is against the exact upper-cased text, so "half_yearly" maps but "half-yearly"
         * gives null.
         */
        private fun parseFrequency(value: String?): PaymentMandate.Frequency? = when (value?.uppercase(Locale.US)) {
            "MONTHLY" -> PaymentMandate.Frequency.MONTHLY
            "DAILY" -> PaymentMandate.Frequency.DAILY
            "WEEKLY" -> PaymentMandate.Frequency.WEEKLY
            "FORTNIGHTLY" -> PaymentMandate.Frequency.FORTNIGHTLY
            "YEARLY" -> PaymentMandate.Frequency.YEARLY
            "ADHOC" -> PaymentMandate.Frequency.ADHOC
            "QUARTERLY" -> PaymentMandate.Frequency.QUARTERLY
            "HALF_YEARLY" -> PaymentMandate.Frequency.HALF_YEARLY
            "INTRADAY" -> PaymentMandate.Frequency.INTRADAY
            else -> null
        }

        /**
         * The rows are tested top to bottom and the first match wins. Status is compared
         * case-sensitively, unlike the other parsers. Within each status, authRequired comes
         * first: an ACTIVE mandate with authRequired true and lastClientAction AMEND becomes
         * ACTIVE_REQUIRE_AUTH.
         */
        private fun parseState(paymentMandate: PaymentMandateDto): PaymentMandate.State = when {
            paymentMandate.status == "CREATED" && paymentMandate.authRequired == true -> PaymentMandate.State.CREATED_REQUIRE_AUTH
            // For a CREATED mandate whose nextStatus is CANCELLED, authExpired must be exactly
            // true or false. A null value falls through all CREATED rows to UNKNOWN, as does a
            // CREATED mandate whose nextStatus matches none of the rows.
            paymentMandate.status == "CREATED" && paymentMandate.nextStatus == "CANCELLED" && paymentMandate.authExpired == true -> PaymentMandate.State.CREATED_PENDING_EXPIRED
            paymentMandate.status == "CREATED" && paymentMandate.nextStatus == "CANCELLED" && paymentMandate.authExpired == false -> PaymentMandate.State.CREATED_PENDING_DECLINED
            paymentMandate.status == "CREATED" && paymentMandate.nextStatus == "ACTIVE" -> PaymentMandate.State.CREATED_PENDING_AUTHED
            paymentMandate.status == "ACTIVE" && paymentMandate.authRequired == true -> PaymentMandate.State.ACTIVE_REQUIRE_AUTH
            // lastClientAction is checked before nextStatus. An ACTIVE mandate with
            // lastClientAction DECLINE and nextStatus CANCELLED therefore becomes
            // ACTIVE_PENDING_DECLINED, not ACTIVE_PENDING_CANCEL.
            paymentMandate.status == "ACTIVE" && paymentMandate.lastClientAction == "DECLINE" -> PaymentMandate.State.ACTIVE_PENDING_DECLINED
            paymentMandate.status == "ACTIVE" && paymentMandate.lastClientAction == "AUTHORISE" -> PaymentMandate.State.ACTIVE_PENDING_AUTHED
            paymentMandate.status == "ACTIVE" && paymentMandate.lastClientAction == "AMEND" -> PaymentMandate.State.ACTIVE_PENDING_AMEND
            paymentMandate.status == "ACTIVE" && paymentMandate.nextStatus == "SUSPENDED" -> PaymentMandate.State.ACTIVE_PENDING_SUSPEND
            paymentMandate.status == "ACTIVE" && paymentMandate.nextStatus == "CANCELLED" -> PaymentMandate.State.ACTIVE_PENDING_CANCEL
            // Any ACTIVE mandate not caught by the rows above lands here, so an ACTIVE status
            // never reaches UNKNOWN.
            paymentMandate.status == "ACTIVE" -> PaymentMandate.State.ACTIVE
            paymentMandate.status == "SUSPENDED" && paymentMandate.authRequired == true -> PaymentMandate.State.SUSPENDED_REQUIRE_AUTH
            paymentMandate.status == "SUSPENDED" && paymentMandate.lastClientAction == "DECLINE" -> PaymentMandate.State.SUSPENDED_PENDING_DECLINED
            paymentMandate.status == "SUSPENDED" && paymentMandate.lastClientAction == "AUTHORISE" -> PaymentMandate.State.SUSPENDED_PENDING_AUTHED
            paymentMandate.status == "SUSPENDED" && paymentMandate.lastClientAction == "AMEND" -> PaymentMandate.State.SUSPENDED_PENDING_AMEND
            paymentMandate.status == "SUSPENDED" && paymentMandate.nextStatus == "ACTIVE" -> PaymentMandate.State.SUSPENDED_PENDING_ACTIVE
            paymentMandate.status == "SUSPENDED" && paymentMandate.nextStatus == "CANCELLED" -> PaymentMandate.State.SUSPENDED_PENDING_CANCEL
            paymentMandate.status == "SUSPENDED" -> PaymentMandate.State.SUSPENDED
            paymentMandate.status == "CANCELLED" -> PaymentMandate.State.CANCELLED
            else -> {
                // The inputs and id are logged as an error, but mapping carries on with UNKNOWN
                // instead of throwing.
                Timber.e(IllegalStateException("No state found for status: ${paymentMandate.status}, authRequired: ${paymentMandate.authRequired}, authExpired: ${paymentMandate.authExpired}, nextStaus: ${paymentMandate.nextStatus}, lastClientAction: ${paymentMandate.lastClientAction}, id: ${paymentMandate.id}"))
                PaymentMandate.State.UNKNOWN
            }
        }

        private fun parseOppInitiatedBy(value: String?): PaymentMandate.OppInititatedBy? =
            when (value?.uppercase(Locale.US)) {
                "INITIATOR" -> PaymentMandate.OppInititatedBy.INITIATOR
                "VALREVAN" -> PaymentMandate.OppInititatedBy.VALREVAN
                "CLIENT" -> PaymentMandate.OppInititatedBy.CLIENT
                "DEBTOR" -> PaymentMandate.OppInititatedBy.DEBTOR
                else -> null
            }

        /**
         * The incoming text differs from the constant name, so ENMBANKING is the only spelling
         * that maps to E_AND_M_BANKING.
         */
        private fun parseOppSource(value: String?): PaymentMandate.OppSource? = when (value?.uppercase(Locale.US)) {
            "ENMBANKING" -> PaymentMandate.OppSource.E_AND_M_BANKING
            "SALESFORCE" -> PaymentMandate.OppSource.SALESFORCE
            else -> null
        }

        /**
         * Only these codes map; any other purpose code, including an empty one, gives null.
         */
        private fun parsePurpose(value: String?): PaymentMandate.Purpose? = when (value?.uppercase(Locale.US)) {
            "DEPD" -> PaymentMandate.Purpose.DEPD
            "GAMP" -> PaymentMandate.Purpose.GAMP
            "GOVT" -> PaymentMandate.Purpose.GOVT
            "LOAN" -> PaymentMandate.Purpose.LOAN
            "MORT" -> PaymentMandate.Purpose.MORT
            "OTHR" -> PaymentMandate.Purpose.OTHR
            "PENS" -> PaymentMandate.Purpose.PENS
            "PERS" -> PaymentMandate.Purpose.PERS
            "RETL" -> PaymentMandate.Purpose.RETL
            "SALA" -> PaymentMandate.Purpose.SALA
            "TAXS" -> PaymentMandate.Purpose.TAXS
            "UTIL" -> PaymentMandate.Purpose.UTIL
            else -> null
        }

        /**
         * Despite its name, this returns an Instant. The text must carry a full date, time and
         * zone part, and a bare date throws.
         */
        private fun parseLocalDate(value: String): Instant = Instant.parse(value)

        /**
         * LocalDate.parse expects date-only text such as yyyy-MM-dd; text with a time part throws.
         */
        private fun parseDateTime(value: String): LocalDate = LocalDate.parse(value)

        /**
         * Only a time of day with an offset is kept; there is no date part.
         */
        private fun parseInstant(value: String): OffsetTime =
            OffsetTime.parse(value)

        /**
         * This returns the receiver when it differs from other and null when the two are equal. A
         * null receiver gives null either way, so a plain field cannot express clearing a value.
         */
        private fun <T> T.ifDifferent(other: T) = if (this == other) null else this
    }
}
