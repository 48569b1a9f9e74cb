/*
 * Wraps one UpdateTaxDetailsDto under the JSON key "update_tax_details" for Gson. Parceling is
 * handed entirely to that inner object, so the parcel holds exactly the inner object's bytes with
 * no flag or header of its own.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateTaxDetailsRequestDto(
    @SerializedName("update_tax_details")
    val updateTaxDetailsDto: UpdateTaxDetailsDto
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        updateTaxDetailsDto.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UpdateTaxDetailsRequestDto> {
        override fun createFromParcel(parcel: Parcel): UpdateTaxDetailsRequestDto {
            return UpdateTaxDetailsRequestDto(
                UpdateTaxDetailsDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpdateTaxDetailsRequestDto?> {
            return arrayOfNulls(size)
        }
    }
}
