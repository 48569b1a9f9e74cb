/*
 * Parcels an optional list of party records for an error, using the same layout as the tax data
 * model. It writes a presence flag, then a count when the list is present, then each party through
 * that party's own writeToParcel.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class TaxUpdateError(

    val parties: List<PartiesDto>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing 0 for null keeps null and empty lists distinct, because an empty list writes 1
        // and then a size of 0.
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
    companion object CREATOR : Parcelable.Creator<TaxUpdateError> {
        override fun createFromParcel(parcel: Parcel): TaxUpdateError {
            val parties: List<PartiesDto>? = if (parcel.readInt() == 0) {
                null
            } else {
                val partiesSize: Int = parcel.readInt()
                val partiesList = mutableListOf<PartiesDto>()
                // Each party is read by the party creator from the shared parcel position, so the
                // count must match what was written. For a size of 0 the range is empty.
                IntRange(0, partiesSize - 1).forEach {
                    partiesList.add(PartiesDto.CREATOR.createFromParcel(parcel))
                }
                partiesList
            }
            return TaxUpdateError(
                parties
            )
        }

        override fun newArray(size: Int): Array<TaxUpdateError?> {
            return arrayOfNulls(size)
        }
    }
}
