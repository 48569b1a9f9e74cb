/*
 * Holds a nullable list of limited account summaries and writes it to a Parcel by hand.
 * writeToParcel and the private Parcel constructor must follow the same sequence: a null flag,
 * then the size, then each entry in order.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AccountsWithLimitedSummaryDto(

    @SerializedName("accounts")
    val accounts: List<LimitedAccountSummaryDto>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // writeInt cannot express null, so a 0 or 1 flag comes first, and a null list writes only
        // the 0.
        if (accounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the entries so the reader knows how many to read. Two accounts
            // give 1, then 2, then both entries.
            out.writeInt(accounts.size)
            accounts.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountsWithLimitedSummaryDto> {
        override fun createFromParcel(parcel: Parcel): AccountsWithLimitedSummaryDto {
            return AccountsWithLimitedSummaryDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountsWithLimitedSummaryDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        accounts = if (parcel.readInt() == 0) {
            null
        } else {
            // Reads the count written after the flag and presizes the list with it.
            val size = parcel.readInt()
            ArrayList<LimitedAccountSummaryDto>(size).apply {
                repeat(size) {
                    add(LimitedAccountSummaryDto.createFromParcel(parcel))
                }
            }
        }
    )
}
