/*
 * Parcelable picker entry with an id, a display name and a mutable selected flag.
 */
package au.com.valrevan.picker.model

import android.os.Parcel
import android.os.Parcelable

data class SelectItem(
    val id: Long,
    val name: String,
    var selected: Boolean
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. A null name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The boolean is stored as one byte (1 or 0). On reading, any non-zero byte becomes true.
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectItem?> {
        override fun createFromParcel(parcel: Parcel): SelectItem? {
            return SelectItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectItem?> {
            return arrayOfNulls(size)
        }
    }
}
