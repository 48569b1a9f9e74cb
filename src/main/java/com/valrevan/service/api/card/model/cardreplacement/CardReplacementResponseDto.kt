/*
 * Holds a card replacement result of three nullable strings, and writes and reads them through a
 * Parcel in the same positional order.
 */
package com.valrevan.service.api.card.model.cardreplacement

import android.os.Parcel
import android.os.Parcelable

data class CardReplacementResponseDto(
    val panLast4: String? = null,
    val status: String? = null,
    val requestedDate: String? = null
) : Parcelable {

    /**
     * No presence flags are needed here, because writeString accepts null and readString returns
     * it unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.panLast4)
        dest.writeString(this.status)
        dest.writeString(this.requestedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardReplacementResponseDto> {
        override fun createFromParcel(parcel: Parcel): CardReplacementResponseDto {
            // The reads follow the write order: panLast4, then status, then requestedDate.
            return CardReplacementResponseDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardReplacementResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
