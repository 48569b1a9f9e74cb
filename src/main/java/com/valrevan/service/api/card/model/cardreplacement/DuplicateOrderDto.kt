/*
 * Carries a duplicate order's ordered date and status between Android components through a Parcel,
 * which reads the fields back in the same order they were written.
 */
package com.valrevan.service.api.card.model.cardreplacement

import android.os.Parcel
import android.os.Parcelable

data class DuplicateOrderDto(
    val orderedDate: String? = null,
    val status: String? = null
) : Parcelable {
    /**
     * Reads orderedDate first, then status, mirroring writeToParcel; if the two orders differ, the
     * values swap.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderedDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DuplicateOrderDto> {
        override fun createFromParcel(parcel: Parcel): DuplicateOrderDto {
            return DuplicateOrderDto(parcel)
        }

        override fun newArray(size: Int): Array<DuplicateOrderDto?> {
            return arrayOfNulls(size)
        }
    }

}
