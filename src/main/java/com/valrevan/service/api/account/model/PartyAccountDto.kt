/*
 * Holds one account's resource id and status, read from JSON by Gson and flattened into a Parcel
 * as two strings. PartiesDto writes and reads these entries inline within its own parcel. The
 * constructor's read order must therefore match writeToParcel exactly, or later PartiesDto fields
 * would be misread.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PartyAccountDto(
    @SerializedName("resource_id")
    val resourceId: String? = null,
    val status: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartyAccountDto> {
        override fun createFromParcel(parcel: Parcel): PartyAccountDto {
            return PartyAccountDto(parcel)
        }

        override fun newArray(size: Int): Array<PartyAccountDto?> {
            return arrayOfNulls(size)
        }
    }
}
