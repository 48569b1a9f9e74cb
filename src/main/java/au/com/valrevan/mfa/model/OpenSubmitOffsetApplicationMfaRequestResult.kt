package au.com.valrevan.mfa.model

import android.os.Parcel
import android.os.Parcelable
import au.com.valrevan.repository.ntb.model.SubmitOffsetApplicationResponse
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import au.com.valrevan.helper.Error

/**
 * Holds the outcome of an MFA-gated offset application submission in one of three Parcelable
 * cases: Success with an optional response, Fail with an optional error list, and the Cancel
 * singleton. Fail and Cancel follow the same parcel layout as the account closure result, with no
 * Denied case. Every CREATOR must read fields in the order its writeToParcel emitted them.
 */
sealed class OpenSubmitOffsetApplicationMfaRequestResult : Parcelable {

    class Success(val submitApplication: SubmitOffsetApplicationResponse? = null) :
        OpenSubmitOffsetApplicationMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // SubmitOffsetApplicationResponse goes through writeSerializable, so it must be
            // Serializable. null is preserved on the way back.
            parcel.writeSerializable(submitApplication)
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel.readSerializable() as SubmitOffsetApplicationResponse?)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Fail(private val errorList: List<Error>? = null) :
        OpenSubmitOffsetApplicationMfaRequestResult() {

        /**
         * When errorList is null, an empty list is handed to from, so callers never see a
         * null-related failure here.
         */
        fun getThrowable(): BusinessMacServiceThrowable =
            BusinessMacServiceThrowable.from(errorList ?: emptyList())

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A flag of 0 marks a null list. Otherwise, 1 is followed by the size and each Error; a
         * single error gives 1, 1, e1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (errorList == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(errorList.size)
            errorList.forEach {
                parcel.writeSerializable(it)
            }
        }

        companion object CREATOR : Parcelable.Creator<Fail> {
            override fun createFromParcel(parcel: Parcel): Fail {
                // The first int chooses between null and a list, so a Fail built with an empty
                // list comes back as an empty list, not null.
                return Fail(if (parcel.readInt() == 0) null else ArrayList<Error>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readSerializable() as Error)
                    }
                })
            }

            override fun newArray(size: Int): Array<Fail?> {
                return arrayOfNulls(size)
            }
        }

    }

    object Cancel : OpenSubmitOffsetApplicationMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The written 1 is only a placeholder. Cancel's CREATOR reads and drops it, then
            // returns the singleton.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancel> = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
