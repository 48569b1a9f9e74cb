/*
 * Wraps one nullable error code so it can be passed between Android components in a Parcel.
 */
package au.com.valrevan.repository.payto.model

import android.os.Parcel
import android.os.Parcelable

data class ReasonError(val code: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ReasonError> {

        override fun newArray(size: Int): Array<ReasonError?> = arrayOfNulls(size)

        /**
         * Reads back the single string that writeToParcel writes, so a null code is restored as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ReasonError = ReasonError(
                parcel.readString()
        )
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
    }
}
