/*
 * Describes a card replacement request made of a reason, an optional lsDate and a mailing address,
 * and parcels them in declaration order. The address goes through Java serialization inside the
 * parcel rather than as a nested Parcelable. The constructor's read order must match
 * writeToParcel.
 */
package au.com.valrevan.repository.cards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import au.com.valrevan.repository.user.model.Address

@Keep
data class CardReplacementRequest(
        val replacementReason: String,
        val lsDate: String?,
        val mailingAddress: Address) : Parcelable {

    /**
     * The !! throws NullPointerException if the first string in the parcel is null. A parcel
     * written by writeToParcel never holds null there, since replacementReason is non-null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as Address
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replacementReason)
        parcel.writeString(lsDate)
        parcel.writeSerializable(mailingAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardReplacementRequest> {
        override fun createFromParcel(parcel: Parcel): CardReplacementRequest {
            return CardReplacementRequest(parcel)
        }

        override fun newArray(size: Int): Array<CardReplacementRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardReplacementRequest> = Creator()

        /**
         * Maps each reason to a lowercase string; for example, DAMAGED.value is "damaged".
         */
        @Keep
        enum class ReplacementReason(val value: String){
            LOST("lost"),
            DAMAGED("damaged"),
        }
    }
}
