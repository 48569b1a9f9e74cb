/*
 * Holds a card replacement eligibility result and carries it between Android components through a
 * Parcel. writeToParcel writes the fields in declaration order, and the private parcel constructor
 * reads them back in that same order, so the two must change together. The nested DuplicateOrder,
 * the Boolean and the Long are each preceded by an int flag, where 0 means null and 1 means the
 * value follows. Nullable strings need no flag because writeString and readString carry null
 * themselves.
 */
package au.com.valrevan.repository.cards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardReplacementEligibilityResponse(
    val duplicateOrder: DuplicateOrder? = null,
    val panLast4: String? = null,
    val issueDate: String? = null,
    val reason: String? = null,
    val blockReclassCode: String? = null,
    val reasonCode: String? = null,
    val cardActivationStatus: String? = null,
    val isExtendExpiry: Boolean? = null,
    val plasticOutCounts: Long? = null
) : Parcelable {

    // Nullable Boolean and Long values are written as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DuplicateOrder.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    /**
     * The write order here is the read order in the parcel constructor. For example,
     * isExtendExpiry = false writes 1 then 0, while null writes only 0, so the reader consumes
     * exactly one int in that case.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (duplicateOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // DuplicateOrder writes its strings inline with no class name. That is why the
            // constructor calls DuplicateOrder.CREATOR directly instead of readParcelable.
            duplicateOrder.writeToParcel(parcel, flags)
        }
        parcel.writeString(panLast4)
        parcel.writeString(issueDate)
        parcel.writeString(reason)
        parcel.writeString(blockReclassCode)
        parcel.writeString(reasonCode)
        parcel.writeString(cardActivationStatus)
        if (isExtendExpiry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExtendExpiry) 1 else 0)
        }
        if (plasticOutCounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(plasticOutCounts)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardReplacementEligibilityResponse> {
        override fun createFromParcel(parcel: Parcel): CardReplacementEligibilityResponse {
            return CardReplacementEligibilityResponse(parcel)
        }

        override fun newArray(size: Int): Array<CardReplacementEligibilityResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardReplacementEligibilityResponse> = Creator()

        @Keep
        enum class ReasonCode(code: String){
            ACCT_BLKD("ACCT_BLKD"),
            ACCT_COMP("ACCT_COMP"),
            ACCT_DELQ("ACCT_DELQ"),
            ACCT_DELQ_29("ACCT_DELQ_29"),
            ACCT_INAC("ACCT_INAC"),
            ACCT_INSCLAIM("ACCT_INSCLAIM"),
            ACCT_IRRG("ACCT_IRRG"),
            ACCT_ACH("ACCT_ACH"),
            ADDRESS_MISMATCH("ADDRESS_MISMATCH"),
            ACCT_NEW("ACCT_NEW"),
            ACCT_OLMT("ACCT_OLMT"),
            DUPLICATE("DUPLICATE"),
            NATURAL_REISSUE("NATURAL_REISSUE"),
            REISSUE_DENIED("REISSUE_DENIED"),
            SOFT_LOCK("SOFT_LOCK"),
        }
    }
}
