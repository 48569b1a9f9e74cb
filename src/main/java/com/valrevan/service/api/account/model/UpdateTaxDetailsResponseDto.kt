/*
 * Holds the result of a tax details update as an optional error and optional data. Each part is
 * parceled behind an int presence flag so that nulls survive the round trip. createFromParcel must
 * read in the same order writeToParcel writes: the error flag and body first, then the data flag
 * and body.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class UpdateTaxDetailsResponseDto(
    val error: TaxUpdateErrorDto? = null,
    val data: TaxDataDto? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag means null and no body follows; for example, a null error with data present
        // writes 0, then 1, then the data bytes.
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdateTaxDetailsResponseDto> {
        override fun createFromParcel(parcel: Parcel): UpdateTaxDetailsResponseDto {
            return UpdateTaxDetailsResponseDto(
                if (parcel.readInt() == 0) null else TaxUpdateErrorDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TaxDataDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpdateTaxDetailsResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
