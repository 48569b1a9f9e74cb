/*
 * Wraps an optional collateral list and parcels it as a presence flag, a count, then each
 * CollateralDto written inline.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class CollateralListDto(
    val collateralList: List<CollateralDto>?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes only 0, while an empty list writes 1 then 0 and reads back empty, not null.
        if(collateralList == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(collateralList.size)
            collateralList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CollateralListDto> {
        override fun createFromParcel(parcel: Parcel): CollateralListDto {
            val collateralList =
                if (parcel.readInt() == 0) null else mutableListOf<CollateralDto>().apply {
                    // Reads exactly count records with no per-item flag, so a two-item list is
                    // stored as 1, 2, then twenty strings.
                    repeat(parcel.readInt()) {
                        add(CollateralDto.createFromParcel(parcel))
                    }
                }
            return CollateralListDto(collateralList)
        }

        override fun newArray(size: Int): Array<CollateralListDto?> {
            return arrayOfNulls(size)
        }
    }
}
