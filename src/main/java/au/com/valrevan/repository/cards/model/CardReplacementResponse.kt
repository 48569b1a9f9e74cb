/*
 * Holds the result of a card replacement request as three nullable strings. They are parcelled in
 * the order panLast4, status, requestedDate, and the constructor must read them back in that same
 * order.
 */
package au.com.valrevan.repository.cards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardReplacementResponse(
        val panLast4: String? = null,
        val status: String? = null,
        val requestedDate: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(panLast4)
        parcel.writeString(status)
        parcel.writeString(requestedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes the object itself the static Creator field that
     * Android requires, so no separate Creator class is needed.
     */
    companion object CREATOR : Parcelable.Creator<CardReplacementResponse> {
        override fun createFromParcel(parcel: Parcel): CardReplacementResponse {
            return CardReplacementResponse(parcel)
        }

        override fun newArray(size: Int): Array<CardReplacementResponse?> {
            return arrayOfNulls(size)
        }
    }
}
