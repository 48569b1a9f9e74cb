/*
 * Holds a card replacement eligibility result and carries it through a Parcel. The result has an
 * optional nested DuplicateOrderDto, six nullable strings, a nullable Boolean and a nullable Long.
 * Each nullable value that is not a string gets an int presence flag first: 0 means null, and 1
 * means the value follows. createFromParcel reads the same sequence back, so the two methods must
 * stay in step. The nested order is written inline by its own writeToParcel, so its CREATOR must
 * read exactly what it writes.
 */
package com.valrevan.service.api.card.model.cardreplacement

import android.os.Parcel
import android.os.Parcelable

/**
 * This is the Card Replacement Eligibility Response dto.
 */
data class CardReplacementEligibilityResponseDto(
    val duplicateOrder: DuplicateOrderDto? = null,
    val panLast4: String? = null,
    val issueDate: String? = null,
    val reason: String? = null,
    val blockReclassCode: String? = null,
    val reasonCode: String? = null,
    val cardActivationStatus: String? = null,
    val isExtendExpiry: Boolean? = null,
    val plasticOutCounts: Long? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets the reader skip DuplicateOrderDto creation when readInt() returns 0.
        if (this.duplicateOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.duplicateOrder.writeToParcel(dest, flags)
        }
        dest.writeString(panLast4)
        dest.writeString(issueDate)
        dest.writeString(reason)
        dest.writeString(blockReclassCode)
        dest.writeString(reasonCode)
        dest.writeString(cardActivationStatus)
        if (this.isExtendExpiry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int after the flag: true gives 1,1, false gives 1,0 and
            // null gives just 0.
            dest.writeInt((if (this.isExtendExpiry) 1 else 0))
        }
        if (this.plasticOutCounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Like the Boolean, the Long follows a flag of 1; null leaves only the 0 flag, with no
            // long written.
            dest.writeLong(this.plasticOutCounts)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardReplacementEligibilityResponseDto> {
        override fun createFromParcel(parcel: Parcel): CardReplacementEligibilityResponseDto {
            // Constructor arguments are evaluated left to right, so the reads take the parcel in
            // the written order: flag, optional order, six strings, flag and Boolean, then flag
            // and Long.
            return CardReplacementEligibilityResponseDto(
                if (parcel.readInt() == 0) null else DuplicateOrderDto.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CardReplacementEligibilityResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
