/*
 * Parcelable error holding an optional list of Parties, written as a presence flag, a count and
 * each item in turn; the Parcel constructor reads the same sequence back.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class TaxUpdateError(
    var parties: MutableList<Parties>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxUpdateError> {

            override fun newArray(size: Int) = arrayOfNulls<TaxUpdateError>(size)

            override fun createFromParcel(parcel: Parcel): TaxUpdateError {
                return TaxUpdateError(parcel)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.let { input ->
            val items = if (input.readInt() != 0) mutableListOf<Parties>() else null
            // Items are written without per-item markers, so read them one by one
            items?.let {
                val size = input.readInt()
                repeat(size) { items.add(Parties.CREATOR.createFromParcel(input)) }
            }

            items
        }
    )

    override fun describeContents() = 0

    /**
     * Two parties write 1, 2, then both items; a null list writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {parcel ->
            parties?.let { items ->
                parcel.writeInt(1)
                parcel.writeInt(items.size)
                items.forEach { it.writeToParcel(parcel, flags) }
            } ?: parcel.writeInt(0)
        }
    }
}
