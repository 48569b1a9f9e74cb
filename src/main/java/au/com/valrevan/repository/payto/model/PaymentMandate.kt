/*
 * Models a payment mandate as an immutable data class that Android can pass between components
 * through Parcel. writeToParcel and CREATOR.createFromParcel form a matched pair: every field is
 * written and read back in one fixed order. Nullable enums, Ints and the Boolean are prefixed by a
 * 0/1 presence flag, and the nested error and pending-change objects delegate to their own parcel
 * code. Top-level extensions test a State against private pending lists, and the companion groups
 * every State except UNKNOWN into created, active, suspended and cancelled lists.
 */
package au.com.valrevan.repository.payto.model

import au.com.valrevan.repository.payto.model.PaymentMandate.State.*
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetTime
import org.threeten.bp.Instant
import java.math.BigDecimal

/**
 * All thirteen State constants whose names contain PENDING; REQUIRE_AUTH states, ACTIVE,
 * SUSPENDED, CANCELLED and UNKNOWN are absent, so isPending returns false for them.
 */
private val PENDING_STATES = arrayListOf(CREATED_PENDING_AUTHED, CREATED_PENDING_DECLINED, CREATED_PENDING_EXPIRED,
        ACTIVE_PENDING_AUTHED, ACTIVE_PENDING_DECLINED, ACTIVE_PENDING_SUSPEND, ACTIVE_PENDING_CANCEL, ACTIVE_PENDING_AMEND,
        SUSPENDED_PENDING_AUTHED, SUSPENDED_PENDING_DECLINED, SUSPENDED_PENDING_CANCEL, SUSPENDED_PENDING_ACTIVE, SUSPENDED_PENDING_AMEND)

/**
 * PENDING_STATES without CREATED_PENDING_EXPIRED, the only PENDING constant left out, giving
 * twelve entries.
 */
private val PENDING_NOT_EXPIRED_STATES = arrayListOf(CREATED_PENDING_AUTHED, CREATED_PENDING_DECLINED,
        ACTIVE_PENDING_AUTHED, ACTIVE_PENDING_DECLINED, ACTIVE_PENDING_SUSPEND, ACTIVE_PENDING_CANCEL, ACTIVE_PENDING_AMEND,
        SUSPENDED_PENDING_AUTHED, SUSPENDED_PENDING_DECLINED, SUSPENDED_PENDING_CANCEL, SUSPENDED_PENDING_ACTIVE, SUSPENDED_PENDING_AMEND)

/**
 * Linear scan of the thirteen-entry list; for example CREATED_PENDING_EXPIRED gives true here but
 * false from isPendingNotExpired, while ACTIVE_REQUIRE_AUTH gives false from both.
 */
fun PaymentMandate.State.isPending(): Boolean {
    return PENDING_STATES.contains(this)
}

/**
 * Any state outside the twelve-entry list, including UNKNOWN, returns false.
 */
fun PaymentMandate.State.isPendingNotExpired(): Boolean {
    return PENDING_NOT_EXPIRED_STATES.contains(this)
}

/**
 * The parcel has no field tags, so adding, removing or reordering a property needs the same change
 * at the matching position in both writeToParcel and createFromParcel; one misplaced read shifts
 * every later value. Only id and state are non-null.
 */
data class PaymentMandate(
    val id: String,
    val state: State,
    val initiatingPartyName: String?,
    val ultimateCreditor: String?,
    val shortDescription: String?,
    val description: String?,
    val debtorName: String?,
    val ultimateDebtorName: String?,
    val debtorAccountType: AccountType?,
    val debtorAccountId: String?,
    val debtorAccountIssuerId: String?,
    val debtorAliasType: String?,
    val debtorAliasId: String?,
    val debtorAliasIdEncrypted: String?,
    val linkedAccountId: String?,
    val linkedAccountIssuerId: String?,
    val amount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val firstAmount: BigDecimal?,
    val lastAmount: BigDecimal?,
    val frequency: Frequency?,
    val atPointInTime: Int?,
    val paymentsPerPeriod: Int?,
    val startDate: Instant?,
    val endDate: Instant?,
    val nextPaymentDate: Instant?,
    val firstPaymentDate: LocalDate?,
    val lastPaymentDate: LocalDate?,
    val paymentNotExecutedBefore: OffsetTime?,
    val automaticExtensionIndicator: Boolean?,
    val purpose: Purpose?,
    val transferArrangement: String?,
    val debtorReference: String?,
    val oppInitiatedBy: OppInititatedBy?,
    val oppInitiatedName: String?,
    val oppSource: OppSource?,
    val actionedByMac: String?,
    val lastUpdated: Instant?,
    val transitionError: TransitionError?,
    val reasonError: ReasonError?,
    val pendingActionExpiry: Instant?,
    val pendingActionId: String?,
    val pendingChanges: PaymentMandatePendingChanges?
) : Parcelable {

    enum class Status {
        ACTIVE, SUSPENDED, CREATED, CANCELLED
    }

    enum class OppSource {
        E_AND_M_BANKING, SALESFORCE
    }

    enum class OppInititatedBy {
        INITIATOR, CLIENT, DEBTOR, VALREVAN
    }

    enum class Purpose {
        MORT, UTIL, LOAN, DEPD, GAMP, RETL, SALA, PERS, GOVT, PENS, TAXS, OTHR
    }

    // Constants travel through the parcel by name, so renaming one makes valueOf fail on parcels
    // written with the old name. A new constant also has to be placed in the companion group lists
    // and, if pending, in the top-level pending lists.
    enum class State {
        CREATED_REQUIRE_AUTH,
        CREATED_PENDING_AUTHED,
        CREATED_PENDING_DECLINED,
        CREATED_PENDING_EXPIRED,

        ACTIVE,
        ACTIVE_REQUIRE_AUTH,
        ACTIVE_PENDING_AUTHED,
        ACTIVE_PENDING_DECLINED,
        ACTIVE_PENDING_SUSPEND,
        ACTIVE_PENDING_CANCEL,
        ACTIVE_PENDING_AMEND,

        SUSPENDED,
        SUSPENDED_REQUIRE_AUTH,
        SUSPENDED_PENDING_AUTHED,
        SUSPENDED_PENDING_DECLINED,
        SUSPENDED_PENDING_CANCEL,
        SUSPENDED_PENDING_ACTIVE,
        SUSPENDED_PENDING_AMEND,

        CANCELLED,
        UNKNOWN
    }

    enum class Frequency {
        YEARLY,
        HALF_YEARLY,
        QUARTERLY,
        MONTHLY,
        FORTNIGHTLY,
        WEEKLY,
        DAILY,
        INTRADAY,
        ADHOC
    }

    enum class AccountType {
        BBAN,
        ALIA
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMandate> = object :
            Parcelable.Creator<PaymentMandate> {
            // Reads fields in exactly the writeToParcel order. id and state use !!, so a null
            // there throws NullPointerException, and valueOf throws IllegalArgumentException for a
            // name that is not a constant. For flagged fields a flag of 0 yields null and consumes
            // nothing more. Otherwise the value follows: frequency written as 1 then MONTHLY reads
            // back as Frequency.MONTHLY.
            override fun createFromParcel(parcel: Parcel): PaymentMandate {
                val mandate: PaymentMandate
                // Kotlin evaluates named arguments in the order written at the call site, so this
                // list's order decides the read sequence. A null written by writeSerializable
                // reads back as null, and each as cast throws ClassCastException if the stream
                // holds another type at that position.
                mandate = PaymentMandate(
                    id = parcel.readString()!!,
                    state = State.valueOf(parcel.readString()!!),
                    initiatingPartyName = parcel.readString(),
                    ultimateCreditor = parcel.readString(),
                    shortDescription = parcel.readString(),
                    description = parcel.readString(),
                    debtorName = parcel.readString(),
                    ultimateDebtorName = parcel.readString(),
                    debtorAccountType = if (parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()!!),
                    debtorAccountId = parcel.readString(),
                    debtorAccountIssuerId = parcel.readString(),
                    debtorAliasType = parcel.readString(),
                    debtorAliasId = parcel.readString(),
                    debtorAliasIdEncrypted = parcel.readString(),
                    linkedAccountId = parcel.readString(),
                    linkedAccountIssuerId = parcel.readString(),
                    amount = parcel.readSerializable() as BigDecimal?,
                    maxAmount = parcel.readSerializable() as BigDecimal?,
                    firstAmount = parcel.readSerializable() as BigDecimal?,
                    lastAmount = parcel.readSerializable() as BigDecimal?,
                    frequency = if (parcel.readInt() == 0) null else Frequency.valueOf(parcel.readString()!!),
                    atPointInTime = if (parcel.readInt() == 0) null else parcel.readInt(),
                    paymentsPerPeriod = if (parcel.readInt() == 0) null else parcel.readInt(),
                    startDate = parcel.readSerializable() as Instant?,
                    endDate = parcel.readSerializable() as Instant?,
                    nextPaymentDate = parcel.readSerializable() as Instant?,
                    firstPaymentDate = parcel.readSerializable() as LocalDate?,
                    lastPaymentDate = parcel.readSerializable() as LocalDate?,
                    paymentNotExecutedBefore = parcel.readSerializable() as OffsetTime?,
                    automaticExtensionIndicator = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    purpose = if (parcel.readInt() == 0) null else Purpose.valueOf(parcel.readString()!!),
                    transferArrangement = parcel.readString(),
                    debtorReference = parcel.readString(),
                    oppInitiatedBy = if (parcel.readInt() == 0) null else OppInititatedBy.valueOf(parcel.readString()!!),
                    oppInitiatedName = parcel.readString(),
                    oppSource = if (parcel.readInt() == 0) null else OppSource.valueOf(parcel.readString()!!),
                    actionedByMac = parcel.readString(),
                    lastUpdated = parcel.readSerializable() as Instant?,

                    transitionError = if (parcel.readInt() == 0) null else TransitionError.CREATOR.createFromParcel(parcel),
                    reasonError = if (parcel.readInt() == 0) null else ReasonError.CREATOR.createFromParcel(parcel),
                    pendingActionExpiry = parcel.readSerializable() as Instant?,
                    pendingActionId = parcel.readString(),
                    pendingChanges = if (parcel.readInt() == 0) null else PaymentMandatePendingChanges.CREATOR.createFromParcel(parcel)
                )
                return mandate
            }

            // Required by Parcelable.Creator for typed arrays; every element starts as null.
            override fun newArray(size: Int): Array<PaymentMandate?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * With ACTIVE_STATES, SUSPENDED_STATES and CANCELLED_STATES this covers nineteen of the
         * twenty State constants; UNKNOWN is in none of them.
         */
        val CREATED_STATES = listOf(
            State.CREATED_REQUIRE_AUTH,
            State.CREATED_PENDING_AUTHED,
            State.CREATED_PENDING_DECLINED,
            State.CREATED_PENDING_EXPIRED
        )
        val ACTIVE_STATES = listOf(
            State.ACTIVE,
            State.ACTIVE_REQUIRE_AUTH,
            State.ACTIVE_PENDING_AUTHED,
            State.ACTIVE_PENDING_DECLINED,
            State.ACTIVE_PENDING_SUSPEND,
            State.ACTIVE_PENDING_CANCEL,
            State.ACTIVE_PENDING_AMEND
        )
        val SUSPENDED_STATES = listOf(
            State.SUSPENDED,
            State.SUSPENDED_REQUIRE_AUTH,
            State.SUSPENDED_PENDING_AUTHED,
            State.SUSPENDED_PENDING_DECLINED,
            State.SUSPENDED_PENDING_CANCEL,
            State.SUSPENDED_PENDING_ACTIVE,
            State.SUSPENDED_PENDING_AMEND
        )
        val CANCELLED_STATES = listOf(State.CANCELLED)
    }

    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents() = 0

    // The write order defines the layout that createFromParcel reads back. writeString and
    // writeSerializable both accept null directly, so strings, BigDecimal and threeten values
    // carry no presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(state.name)
        out.writeString(initiatingPartyName)
        out.writeString(ultimateCreditor)
        out.writeString(shortDescription)
        out.writeString(description)
        out.writeString(debtorName)
        out.writeString(ultimateDebtorName)
        // Presence-flag pattern: a lone 0 for null, otherwise 1 followed by the enum name rather
        // than its ordinal.
        if (debtorAccountType == null) out.writeInt(0) else {out.writeInt(1); out.writeString(debtorAccountType.name)}
        out.writeString(debtorAccountId)
        out.writeString(debtorAccountIssuerId)
        out.writeString(debtorAliasType)
        out.writeString(debtorAliasId)
        out.writeString(debtorAliasIdEncrypted)
        out.writeString(linkedAccountId)
        out.writeString(linkedAccountIssuerId)
        out.writeSerializable(amount)
        out.writeSerializable(maxAmount)
        out.writeSerializable(firstAmount)
        out.writeSerializable(lastAmount)
        if (frequency == null) out.writeInt(0) else {out.writeInt(1); out.writeString(frequency.name)}
        // The flag keeps a real 0 distinct from null: atPointInTime = 0 is written as 1, 0, while
        // null is written as a lone 0.
        if (atPointInTime == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(atPointInTime)}
        if (paymentsPerPeriod == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(paymentsPerPeriod)}
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeSerializable(nextPaymentDate)
        out.writeSerializable(firstPaymentDate)
        out.writeSerializable(lastPaymentDate)
        out.writeSerializable(paymentNotExecutedBefore)
        // The Boolean is written as the flag, then 1 or 0. False becomes 1, 0 and reads back as
        // false because the reader tests readInt() != 0.
        if (automaticExtensionIndicator == null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if (automaticExtensionIndicator) 1 else 0)}
        if (purpose == null) out.writeInt(0) else {out.writeInt(1); out.writeString(purpose.name)}
        out.writeString(transferArrangement)
        out.writeString(debtorReference)
        if (oppInitiatedBy == null) out.writeInt(0) else {out.writeInt(1); out.writeString(oppInitiatedBy.name)}
        out.writeString(oppInitiatedName)
        if (oppSource == null) out.writeInt(0) else {out.writeInt(1); out.writeString(oppSource.name)}
        out.writeString(actionedByMac)
        out.writeSerializable(lastUpdated)

        // Each nested object writes its fields inline after the flag through its own
        // writeToParcel, and the reader calls the matching CREATOR, so those formats must stay in
        // step with this one.
        if(transitionError == null) out.writeInt(0) else { out.writeInt(1); transitionError.writeToParcel(out, flags)}
        if(reasonError == null) out.writeInt(0) else { out.writeInt(1); reasonError.writeToParcel(out, flags)}
        out.writeSerializable(pendingActionExpiry)
        out.writeString(pendingActionId)
        // Last field written; any field appended after it must also be read last in
        // createFromParcel.
        if(pendingChanges == null) out.writeInt(0) else { out.writeInt(1); pendingChanges.writeToParcel(out, flags)}
    }
}
