/*
 * Holds a loan summary with its linked offset accounts and copies it through an Android Parcel.
 * The Parcel constructor mirrors the order used by writeToParcel: two strings, the serialized
 * limit, the flagged list, then the id. Each list entry is written and read by
 * LinkedOffsetAccountDto itself.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class LinkedAccountsDto(
    val loanType: String? = null,
    val balance: String? = null,
    val limit: BigDecimal? = null,
    val linkedAccounts: List<LinkedOffsetAccountDto>? = null,
    val id: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() == 0) {
            null
        } else {
            val linkedAccounts = ArrayList<LinkedOffsetAccountDto>()
            // The count is read once and then that many entries follow. A flag of 1 with a size of
            // 0 gives an empty list, which is distinct from null.
            for (i in 0 until parcel.readInt()) {
                linkedAccounts.add(LinkedOffsetAccountDto.CREATOR.createFromParcel(parcel))
            }
            linkedAccounts
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loanType)
        parcel.writeString(balance)
        parcel.writeSerializable(limit)
        if (linkedAccounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(linkedAccounts.size)
            linkedAccounts.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkedAccountsDto> {
        override fun createFromParcel(parcel: Parcel): LinkedAccountsDto {
            return LinkedAccountsDto(parcel)
        }

        override fun newArray(size: Int): Array<LinkedAccountsDto?> {
            return arrayOfNulls(size)
        }
    }
}
