/*
 * Holds the date and status of a duplicate card order as two nullable strings. writeToParcel
 * writes only those strings, with no header, so a parent object can embed it inline after its own
 * presence flag.
 */
package au.com.valrevan.repository.cards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DuplicateOrder(
    val orderedDate: String? = null,
    val status: String? = null
) : Parcelable {

    /**
     * The reads follow writeToParcel's order, orderedDate then status.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderedDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DuplicateOrder> {
        override fun createFromParcel(parcel: Parcel): DuplicateOrder {
            return DuplicateOrder(parcel)
        }

        override fun newArray(size: Int): Array<DuplicateOrder?> {
            return arrayOfNulls(size)
        }
    }
}
