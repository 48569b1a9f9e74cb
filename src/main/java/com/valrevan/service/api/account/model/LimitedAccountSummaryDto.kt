/*
 * Holds a summary of one account that Gson maps from JSON through the SerializedName keys, and
 * copies it through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The two nullable enums and the nested identifiers are each preceded
 * by an int presence flag.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.gcm.model.notificationsettingsv2.AccountStatus
import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitedAccountSummaryDto(
    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("product_type")
    val productType: AccountProductType? = null,
    @SerializedName("account_identifiers")
    val accountIdentifiers: AccountIdentifiersDto? = null,
    @SerializedName("open_date")
    val openDate: String? = null,
    @SerializedName("close_date")
    val closedDate: String? = null,
    val status: AccountStatus? = null
) : Parcelable {

    /**
     * Reads must follow writeToParcel exactly: three strings, the flagged product type, the
     * flagged identifiers, two dates, then the flagged status. Reordering either side shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A flag of 1 is followed by the enum name, and valueOf throws if that name is not a
            // constant of AccountProductType.
            AccountProductType.valueOf(parcel.readString()!!)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // The nested DTO reads its own fields from the same parcel, starting at the current
            // position.
            parcelableCreator<AccountIdentifiersDto>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            AccountStatus.valueOf(parcel.readString()!!)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeString(productId)
        parcel.writeString(productName)
        // Writes 0 for null, or 1 followed by the constant name, so the enum is stored by name
        // rather than by ordinal.
        if (productType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(productType.name)
        }
        if (accountIdentifiers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountIdentifiers.writeToParcel(parcel, flags)
        }
        parcel.writeString(openDate)
        parcel.writeString(closedDate)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LimitedAccountSummaryDto> {
        override fun createFromParcel(parcel: Parcel): LimitedAccountSummaryDto {
            return LimitedAccountSummaryDto(parcel)
        }

        override fun newArray(size: Int): Array<LimitedAccountSummaryDto?> {
            return arrayOfNulls(size)
        }
    }
}
