/*
 * Carries an optional list of party records across Android parcels. It writes a presence flag,
 * then the count, then each party, and reads them back in that same order.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class TaxDataDto(

    val parties: List<PartiesDto>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks a null list, so an empty list (flag 1, size 0) comes back empty rather
        // than null.
        if (this.parties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.parties.size)
            this.parties.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    // CREATOR that reads the instance back from a parcel
    companion object CREATOR : Parcelable.Creator<TaxDataDto> {
        override fun createFromParcel(parcel: Parcel): TaxDataDto {
            val parties: List<PartiesDto>? = if (parcel.readInt() == 0) {
                null
            } else {
                val partiesSize: Int = parcel.readInt()
                val partiesList = mutableListOf<PartiesDto>()
                // IntRange(0, size - 1) is empty when the size is 0, so no parties are read; a
                // size of 3 reads indices 0, 1 and 2.
                IntRange(0, partiesSize - 1).forEach {
                    partiesList.add(PartiesDto.CREATOR.createFromParcel(parcel))
                }
                partiesList
            }
            return TaxDataDto(parties)
        }

        override fun newArray(size: Int): Array<TaxDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
