/*
 * Describes a failed transition with an optional error code and an optional retryable flag. Both
 * are written to a Parcel in a fixed order that createFromParcel reads back in the same order.
 */
package au.com.valrevan.repository.payto.model

import android.os.Parcel
import android.os.Parcelable

data class TransitionError(val code: String?, val retryable: Boolean?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<TransitionError> {

        override fun newArray(size: Int): Array<TransitionError?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): TransitionError = TransitionError(
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
        )
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        when (retryable) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (retryable) 1 else 0)
            }
        }
    }
}
