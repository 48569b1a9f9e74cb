/*
 * Makes a facility term Parcelable by hand: writeToParcel writes years, months and days, and
 * CREATOR reads three strings back into the constructor in that same order.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A facility's term in years, months and days, as strings.
 */
data class FacilityTermDto(
    @SerializedName("years")
    val years: String? = null,
    @SerializedName("months")
    val months: String? = null,
    @SerializedName("days")
    val days: String? = null
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel; a new field has to go in
     * at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(years)
        dest.writeString(months)
        dest.writeString(days)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks for
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<FacilityTermDto> {
        override fun createFromParcel(source: Parcel): FacilityTermDto =
            FacilityTermDto(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<FacilityTermDto?> = arrayOfNulls(size)
    }
}
