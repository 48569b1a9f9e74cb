/*
 * Carries a collateral's country, type and address parts and passes them between Android
 * components through a Parcel, writing and reading its ten strings in one fixed order.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class CollateralDto(val country: String?,
                         val collateralType: String?,
                         val unitNo: String?,
                         val lotNo: String?,
                         val floorNo: String?,
                         val streetNo:String?,
                         val streetName: String?,
                         val state: String?,
                         val postcode: String?,
                         val suburb: String?): Parcelable {
    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the exact order createFromParcel reads them, so reordering or adding a
     * field on only one side shifts every later value; writeString accepts null, so nullable
     * fields need no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.country)
        out.writeString(this.collateralType)
        out.writeString(this.unitNo)
        out.writeString(this.lotNo)
        out.writeString(this.floorNo)
        out.writeString(this.streetNo)
        out.writeString(this.streetName)
        out.writeString(this.state)
        out.writeString(this.postcode)
        out.writeString(this.suburb)
    }

    companion object CREATOR : Parcelable.Creator<CollateralDto> {
        /**
         * Reads the strings back in write order, so a null written for any field comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): CollateralDto {
            val country = parcel.readString()
            val collateralType = parcel.readString()
            val unitNo = parcel.readString()
            val lotNo = parcel.readString()
            val floorNo = parcel.readString()
            val streetNo = parcel.readString()
            val streetName = parcel.readString()
            val state = parcel.readString()
            val postcode = parcel.readString()
            val suburb = parcel.readString()

            return CollateralDto(
                country,
                collateralType,
                unitNo,
                lotNo,
                floorNo,
                streetNo,
                streetName,
                state,
                postcode,
                suburb
            )
        }

        /**
         * Gives Android a null-filled array of the requested size for bulk unparceling.
         */
        override fun newArray(size: Int): Array<CollateralDto?> {
            return arrayOfNulls(size)
        }
    }
}
