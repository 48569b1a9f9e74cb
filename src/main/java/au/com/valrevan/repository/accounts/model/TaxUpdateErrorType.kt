/*
 * Carries an error code, a message and an optional list of TaxUpdateError entries, and moves them
 * through an Android Parcel. writeToParcel and the Parcel constructor must stay in step. Both
 * handle the code, then the message, then a presence flag. When the list is present, a count and
 * each nested error follow.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class TaxUpdateErrorType(
    var code: String? = null,
    var message: String? = null,
    var errors: List<TaxUpdateError>? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so reads match write order. After a nonzero
     * flag, the next int is the count, so a count of 3 rebuilds three errors in sequence.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TaxUpdateError.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        val errors = errors
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxUpdateErrorType> {
            override fun createFromParcel(parcel: Parcel): TaxUpdateErrorType {
                return TaxUpdateErrorType(parcel)
            }

            override fun newArray(size: Int): Array<TaxUpdateErrorType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
