/*
 * Holds a parties response with an identifier under JSON key macid, a list of accounts, and a
 * message and code. It is filled by Gson and passed between Android components as a Parcelable.
 * Parcel values are read back by position, so the constructor must read fields in the same order
 * that writeToParcel writes them.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PartiesDto(
    @SerializedName("macid")
    val macId: String? = null,
    val accounts: List<PartyAccountDto>? = null,
    val message: String? = null,
    val code: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size follows, then each account
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PartyAccountDto.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macId)
        if (accounts == null) {
            parcel.writeInt(0)
        } else {
            // A 1 marks the list as present so the reader goes on to read the size. An empty list
            // writes 1 then 0.
            parcel.writeInt(1)
            parcel.writeInt(accounts.size)
            for (account in accounts) {
                // Each account writes its fields inline with no class header, matching the
                // constructor's direct call to PartyAccountDto.CREATOR.
                account.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartiesDto> {
        override fun createFromParcel(parcel: Parcel): PartiesDto {
            return PartiesDto(parcel)
        }

        override fun newArray(size: Int): Array<PartiesDto?> {
            return arrayOfNulls(size)
        }
    }
}
