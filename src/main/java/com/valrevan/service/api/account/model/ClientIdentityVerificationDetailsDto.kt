/*
 * Carries four nullable strings from an identity check between Android components through
 * Parcelable; it has no Gson key annotations.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class ClientIdentityVerificationDetailsDto(
    val activityType: String? = null,
    val macId: String? = null,
    val staffId: String? = null,
    val staffFirstName: String? = null
) : Parcelable {
    /**
     * Reads the strings back in the same order writeToParcel writes them; reordering either side
     * silently swaps field values, for example macId landing in activityType.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityType)
        parcel.writeString(macId)
        parcel.writeString(staffId)
        parcel.writeString(staffFirstName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android find the static field it uses to rebuild instances; newArray
     * hands back nulls for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<ClientIdentityVerificationDetailsDto> {
        override fun createFromParcel(parcel: Parcel): ClientIdentityVerificationDetailsDto {
            return ClientIdentityVerificationDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<ClientIdentityVerificationDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
