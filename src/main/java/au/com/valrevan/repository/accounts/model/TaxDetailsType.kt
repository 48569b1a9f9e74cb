/*
 * Parcelable carrier for a tax file number and exemption code, whose JSON names come from
 * SerializedName; writeToParcel and the private Parcel constructor must keep the same field order.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxDetailsType(
    @SerializedName("tax_file_number")
    val taxFileNumber: String? = null,
    @SerializedName("tax_exemption_code")
    val taxExemptionCode: String? = null
) :Parcelable {


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxDetailsType> {

            override fun newArray(size: Int) = arrayOfNulls<TaxDetailsType>(size)

            override fun createFromParcel(parcel: Parcel): TaxDetailsType {
                return TaxDetailsType(parcel)
            }
        }
    }

        /**
         * Reads file number then exemption code, mirroring writeToParcel; swapping either side
         * would swap the fields.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(taxFileNumber)
            parcel.writeString(taxExemptionCode)
        }
}
