/*
 * Holds start and end dates as raw strings plus actual and remaining term objects, with Gson key
 * mappings and Parcel support. Each term is written as a 0/1 presence int followed, when 1, by the
 * term's own parcel data. createFromParcel reads the two strings, then the two flag-and-term pairs
 * in the same order, so reordering either side shifts every later field.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TermDetailsDto(
        @SerializedName("start_date")
        val startDate: String? = null,
        @SerializedName("end_date")
        val endDate: String? = null,
        @SerializedName("actual_term")
        val actualTerm: FacilityTermDto? = null,
        @SerializedName("remaining_term")
        val remainingTerm: FacilityTermDto? = null

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(startDate)
            writeString(endDate)
            // A null actualTerm writes only the 0 flag, so the reader must not build a
            // FacilityTermDto for it.
            if (actualTerm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                actualTerm.writeToParcel(dest, flags)
            }
            if (remainingTerm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                remainingTerm.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TermDetailsDto> {
            override fun createFromParcel(source: Parcel): TermDetailsDto {
                return source.run {
                    TermDetailsDto(readString(),
                            readString(),
                            if (readInt() == 0) null else FacilityTermDto.CREATOR.createFromParcel(source),
                            if (readInt() == 0) null else FacilityTermDto.CREATOR.createFromParcel(source)

                    )
                }
            }

            override fun newArray(size: Int): Array<TermDetailsDto?> = arrayOfNulls(size)
        }
    }
}
