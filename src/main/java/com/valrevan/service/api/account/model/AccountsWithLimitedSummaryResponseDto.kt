/*
 * Outer response holding the limited summaries under "data". With no SerializedName, Gson uses the
 * property name. Parceling writes a 0 or 1 null flag, then the inner DTO if it is present.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class AccountsWithLimitedSummaryResponseDto(
    val data: AccountsWithLimitedSummaryDto? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written inline rather than through writeParcelable, so no class name is stored and
            // the reader must call AccountsWithLimitedSummaryDto.createFromParcel directly, as
            // below.
            data.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountsWithLimitedSummaryResponseDto> {
        override fun createFromParcel(parcel: Parcel): AccountsWithLimitedSummaryResponseDto {
            return AccountsWithLimitedSummaryResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountsWithLimitedSummaryResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        data = if (parcel.readInt() == 0) {
            null
        } else {
            AccountsWithLimitedSummaryDto.createFromParcel(parcel)
        }
    )
}
