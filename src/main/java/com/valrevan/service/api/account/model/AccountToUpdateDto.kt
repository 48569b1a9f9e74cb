/*
 * Carries an account's resource id and its "change_state_id" value, held as coreVersionTrackingId.
 * It is read from JSON by Gson and passed between Android components through a hand-written
 * Parcelable.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountToUpdateDto(
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("change_state_id")
    val coreVersionTrackingId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Write order must match the private Parcel constructor's read order, or the two strings
        // swap.
        out.writeString(resourceId)
        out.writeString(coreVersionTrackingId)
    }

    /**
     * Named CREATOR so it compiles to the static CREATOR field that Android looks up to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<AccountToUpdateDto> {
        override fun createFromParcel(parcel: Parcel): AccountToUpdateDto {
            return AccountToUpdateDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountToUpdateDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        resourceId = parcel.readString(),
        coreVersionTrackingId = parcel.readString()
    )
}
