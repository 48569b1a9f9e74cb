/*
 * Models the outcome of an account closure MFA request as sealed Parcelable cases, so any case can
 * be written to and restored from an Android Parcel. Success carries optional closure response
 * data. Fail carries an optional error list that it turns into a BusinessMacServiceThrowable.
 * Denied and Cancel are data-free singletons. In each case, the CREATOR reads fields in exactly
 * the order writeToParcel wrote them, so the two must be changed together.
 */
package au.com.valrevan.mfa.model

import android.os.Parcel
import android.os.Parcelable
import com.valrevan.service.api.account.model.CloseAccountResponseData
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import au.com.valrevan.helper.Error

sealed class AccountClosureMfaRequestResult : Parcelable {

    /**
     * writeSerializable needs CloseAccountResponseData to be Serializable. A null value
     * round-trips as null, which is why the reader casts to the nullable type.
     */
    class Success(val closeAccountResponseData: CloseAccountResponseData? = null) :
        AccountClosureMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(closeAccountResponseData)
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel.readSerializable() as CloseAccountResponseData?)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Fail(private val errorList: List<Error>? = null) : AccountClosureMfaRequestResult() {

        /**
         * A null list becomes an empty one, so a throwable is built even when no errors were
         * recorded.
         */
        fun getThrowable(): BusinessMacServiceThrowable =
            BusinessMacServiceThrowable.from(errorList ?: emptyList())

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is a presence flag, then a count, then each Error. Two errors give 1, 2, e1,
         * e2, and a null list gives only 0.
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
                // A leading 0 restores null rather than an empty list. Any other value is followed
                // by the count of Errors to read.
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

    object Denied : AccountClosureMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The 1 carries no meaning. createFromParcel reads and discards it to keep the parcel
            // position in step, then returns the same singleton.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Denied> = object : Parcelable.Creator<Denied> {
            override fun createFromParcel(parcel: Parcel): Denied {
                parcel.readInt()
                return Denied
            }

            override fun newArray(size: Int): Array<Denied?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Cancel : AccountClosureMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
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
