/*
 * Holds a tax file number and an exemption code. It can be read from JSON through its Gson keys
 * and passed between Android components as a Parcelable.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaxDetailsTypeDto(
    @SerializedName("tax_file_number") val taxFileNumber: String? = null,
    @SerializedName("tax_exemption_code") val taxExemptionCode: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, and createFromParcel must read them in the same order
     * or the two values swap.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(taxFileNumber)
        out.writeString(taxExemptionCode)
    }

    companion object CREATOR : Parcelable.Creator<TaxDetailsTypeDto> {
        override fun createFromParcel(parcel: Parcel): TaxDetailsTypeDto {
            val taxFileNumber: String? = parcel.readString()
            val taxExemptionCode: String? = parcel.readString()
            return TaxDetailsTypeDto(
                taxFileNumber,
                taxExemptionCode
            )
        }

        override fun newArray(size: Int): Array<TaxDetailsTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}
