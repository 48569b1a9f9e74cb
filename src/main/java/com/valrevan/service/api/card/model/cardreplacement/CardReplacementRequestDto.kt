/*
 * Holds a card replacement request and carries it through a Parcel. The request has a reason, an
 * optional lsDate, and a required mailing address, which is written inline after the two strings.
 */
package com.valrevan.service.api.card.model.cardreplacement

import android.os.Parcel
import android.os.Parcelable

data class CardReplacementRequestDto(
    val replacementReason: String,
    val lsDate: String?,
    val mailingAddress: AddressDto
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(replacementReason)
        dest.writeString(lsDate)
        mailingAddress.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CardReplacementRequestDto> {
        override fun createFromParcel(parcel: Parcel): CardReplacementRequestDto {
            // A null reason in the parcel makes the !! throw. The address has no presence flag, so
            // AddressDto.CREATOR reads its eight strings directly.
            return CardReplacementRequestDto(
                parcel.readString()!!,
                parcel.readString(),
                AddressDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CardReplacementRequestDto?> {
            return arrayOfNulls(size)
        }
    }
}
