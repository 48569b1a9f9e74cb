/*
 * Holds the result of a tax details update, with an optional error and optional data, and parcels
 * it by hand so that each nullable field is preceded by an int flag (0 for absent, 1 for present).
 * The CREATOR reads the fields in the same order writeToParcel writes them: error flag and body,
 * then data flag and body.
 */
package au.com.valrevan.repository.accounts.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UpdateTaxDetailsResponse(
    var error: TaxUpdateErrorType? = null,
    var data: TaxData? = null
) : Parcelable {

    fun isSuccess() = error == null

    /**
     * True only when there is an error and data has no parties, whether data itself is null or its
     * party list is null or empty.
     */
    fun isWholeAccountsFailure() = error != null && data?.parties.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (error == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            error?.writeToParcel(parcel, flags)
        }

        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateTaxDetailsResponse> = object : Parcelable.Creator<UpdateTaxDetailsResponse> {
            override fun createFromParcel(input: Parcel) = UpdateTaxDetailsResponse(
                if (input.readInt() == 0) null
                else (TaxUpdateErrorType.CREATOR.createFromParcel(input)),
                if (input.readInt() == 0) null
                else (parcelableCreator<TaxData>().createFromParcel(input))
            )

            override fun newArray(i: Int): Array<UpdateTaxDetailsResponse?> {
                return arrayOfNulls(i)
            }
        }
    }
}
