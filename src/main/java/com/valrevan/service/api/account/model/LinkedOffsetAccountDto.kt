/*
 * Holds one offset account's balances, name and id as four nullable strings, and copies them
 * through an Android Parcel.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class LinkedOffsetAccountDto(
    val availableBalance: String? = null,
    val balance: String? = null,
    val name: String? = null,
    val id: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them, and a null written with
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(availableBalance)
        parcel.writeString(balance)
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * LinkedAccountsDto uses this creator to rebuild each entry of its list.
     */
    companion object CREATOR : Parcelable.Creator<LinkedOffsetAccountDto> {
        override fun createFromParcel(parcel: Parcel): LinkedOffsetAccountDto {
            return LinkedOffsetAccountDto(parcel)
        }

        override fun newArray(size: Int): Array<LinkedOffsetAccountDto?> {
            return arrayOfNulls(size)
        }
    }
}
