/*
 * Wraps one non-null UpdateTaxDetails under the key update_tax_details for Gson, and parcels it by
 * handing the work entirely to the inner object.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateTaxDetailsRequest(
    @SerializedName("update_tax_details")
    val updateTaxDetails: UpdateTaxDetails
) : Parcelable {
    constructor(parcel: Parcel) : this(
        UpdateTaxDetails.CREATOR.createFromParcel(parcel)
    )

    /**
     * No presence flag is written because the field cannot be null. The Parcel constructor reads
     * the inner object straight away, so both sides must stay flagless.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        updateTaxDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateTaxDetailsRequest> {
            override fun createFromParcel(parcel: Parcel): UpdateTaxDetailsRequest {
                return UpdateTaxDetailsRequest(parcel)
            }

            override fun newArray(size: Int): Array<UpdateTaxDetailsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
