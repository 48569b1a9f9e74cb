/*
 * Holds a mailing address of eight optional text fields and carries it through an Android Parcel.
 * writeToParcel writes the eight values as strings in declaration order, and createFromParcel
 * reads them back by position into the constructor.
 */
package com.valrevan.service.api.card.model.cardreplacement

import android.os.Parcel
import android.os.Parcelable

data class AddressDto(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val addressLine4: String? = null,
    val suburb: String? = null,
    val postcode: String? = null,
    val state: String? = null,
    val country: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because fields are matched
     * only by position; swapping two writes would swap, for example, suburb and postcode on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        dest.writeString(addressLine4)
        dest.writeString(suburb)
        dest.writeString(postcode)
        dest.writeString(state)
        dest.writeString(country)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AddressDto> {
        override fun createFromParcel(parcel: Parcel) = AddressDto(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Used by Parcelable to make a typed array; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<AddressDto?>(size)
    }
}
