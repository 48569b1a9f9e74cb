/*
 * Wraps an optional CollateralListDto for parcelling, putting a 0 or 1 presence flag before the
 * nested list's own encoding.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class CollateralResponseDto(
    val data: CollateralListDto?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null data writes only 0, and createFromParcel reads nothing more; otherwise the list
        // follows inline after 1.
        if(data == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CollateralResponseDto> {
        override fun createFromParcel(parcel: Parcel): CollateralResponseDto {
            // Reads the flag before delegating, matching the order writeToParcel uses.
            val collateralListDto =
                if (parcel.readInt() == 0) null else CollateralListDto.createFromParcel(parcel)
            return CollateralResponseDto(collateralListDto)
        }

        override fun newArray(size: Int): Array<CollateralResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
