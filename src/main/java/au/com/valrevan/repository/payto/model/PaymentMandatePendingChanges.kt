/*
 * Carries a set of pending payment mandate changes across Android's Parcel mechanism.
 * writeToParcel writes every property in declaration order, and Creator.createFromParcel reads
 * them back positionally in the same order, so the two must be changed together field by field.
 * Strings and startDate are written directly. Every other nullable property is preceded by an int
 * presence flag, 0 for null and 1 otherwise. RemovableField values encode themselves through their
 * own writeToParcel and RemovableField.CREATOR, and enums travel as their constant names.
 */
package au.com.valrevan.repository.payto.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetTime
import org.threeten.bp.Instant
import java.math.BigDecimal

data class PaymentMandatePendingChanges(
    val initiatingPartyName: String?,
    val ultimateCreditor: String?,
    val description: String?,
    val debtorName: String?,
    val ultimateDebtorName: String?,
    val amount: RemovableField<BigDecimal>?,
    val maxAmount: RemovableField<BigDecimal>?,
    val firstAmount: RemovableField<BigDecimal>?,
    val lastAmount: RemovableField<BigDecimal>?,
    val frequency: PaymentMandate.Frequency?,
    val atPointInTime: RemovableField<Int>?,
    val paymentsPerPeriod: RemovableField<Int>?,
    val startDate: Instant?,
    val endDate: RemovableField<Instant>?,
    val automaticExtensionIndicator: Boolean?,
    val purpose: PaymentMandate.Purpose?,
    val transferArrangement: RemovableField<String>?,
    val debtorReference: String?,
    val firstPaymentDate: RemovableField<LocalDate>?,
    val lastPaymentDate: RemovableField<LocalDate>?,
    val paymentNotExecutedBefore: RemovableField<OffsetTime>?
) : Parcelable {

    // Nullable non-string fields are preceded by a 0/1 presence flag.
    class Creator : Parcelable.Creator<PaymentMandatePendingChanges> {
        /**
         * The casts to RemovableField with a type argument cannot be checked at runtime because of
         * erasure, so a payload of the wrong element type would only fail later, where the value
         * is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PaymentMandatePendingChanges {
            // Constructor arguments are positional and consumed strictly in write order. Each
            // readInt before a payload is the presence flag, and a 0 skips the payload entirely.
            // valueOf throws if a parcelled name matches no current enum constant.
            return PaymentMandatePendingChanges(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<BigDecimal>,
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<BigDecimal>,
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<BigDecimal>,
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<BigDecimal>,
                if (parcel.readInt() == 0) null else PaymentMandate.Frequency.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<Int>,
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<Int>,
                parcel.readSerializable() as Instant?,
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<Instant>,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PaymentMandate.Purpose.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<String>,
                parcel.readString(),
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<LocalDate>,
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<LocalDate>,
                if (parcel.readInt() == 0) null else RemovableField.CREATOR.createFromParcel(parcel) as RemovableField<OffsetTime>
            )
        }

        /**
         * The framework fills the null slots itself.
         */
        override fun newArray(size: Int): Array<PaymentMandatePendingChanges?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMandatePendingChanges> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The five leading strings need no flag because writeString and readString carry null
        // themselves.
        parcel.writeString(initiatingPartyName)
        parcel.writeString(ultimateCreditor)
        parcel.writeString(description)
        parcel.writeString(debtorName)
        parcel.writeString(ultimateDebtorName)
        // A null amount writes a single int 0. A present amount writes 1, followed by whatever
        // RemovableField writes for itself.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        if (maxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxAmount.writeToParcel(parcel, flags)
        }
        if (firstAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstAmount.writeToParcel(parcel, flags)
        }
        if (lastAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastAmount.writeToParcel(parcel, flags)
        }
        if (frequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant name is written. Renaming or removing a constant makes valueOf
            // fail on the reading side.
            parcel.writeString(frequency.name)
        }
        if (atPointInTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            atPointInTime.writeToParcel(parcel, flags)
        }
        if (paymentsPerPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentsPerPeriod.writeToParcel(parcel, flags)
        }
        // startDate has no presence flag, since writeSerializable and readSerializable handle
        // null. The read side casts the result back to Instant.
        parcel.writeSerializable(startDate)
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            endDate.writeToParcel(parcel, flags)
        }
        // Two ints are used here: a presence flag, then the value. For example, null gives 0,
        // false gives 1 then 0, and true gives 1 then 1.
        if (automaticExtensionIndicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (automaticExtensionIndicator == true) 1 else 0)
        }
        if (purpose == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(purpose.name)
        }
        if (transferArrangement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transferArrangement.writeToParcel(parcel, flags)
        }
        // debtorReference is a plain string sitting between two flagged fields. Its position must
        // match the readString call in createFromParcel.
        parcel.writeString(debtorReference)
        if (firstPaymentDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstPaymentDate.writeToParcel(parcel, flags)
        }
        if (lastPaymentDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastPaymentDate.writeToParcel(parcel, flags)
        }
        // This is the last field written and the last one read. Any new property has to be
        // appended at the same position on both sides.
        if (paymentNotExecutedBefore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentNotExecutedBefore.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
