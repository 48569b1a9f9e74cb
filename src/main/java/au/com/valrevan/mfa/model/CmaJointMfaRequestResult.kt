package au.com.valrevan.mfa.model

import android.os.Parcel
import android.os.Parcelable
import au.com.valrevan.repository.accounts.model.NewCMAAccountData
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import au.com.valrevan.helper.Error

/**
 * Represents the result of a joint CMA MFA request as sealed Parcelable cases. There are three
 * data-free singletons (Cancel, PendingPega and Pending), a Fail holding a non-null error list,
 * and a Success holding optional NewCMAAccountData. Each CREATOR reads back exactly what its
 * writeToParcel wrote, in the same order. Unlike the other MFA result types here, Fail has no
 * presence flag, because its list cannot be null.
 */
sealed class CmaJointMfaRequestResult : Parcelable {

    object Cancel : CmaJointMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This placeholder int must be consumed by CREATOR below, or any later reads from the same
         * parcel would start at the wrong position.
         */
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

    object PendingPega : CmaJointMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * PendingPega writes the same placeholder as Pending, so the two are told apart only by
         * which CREATOR the parcel is read with.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PendingPega> = object : Parcelable.Creator<PendingPega> {
            override fun createFromParcel(parcel: Parcel): PendingPega {
                parcel.readInt()
                return PendingPega
            }

            override fun newArray(size: Int): Array<PendingPega?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Pending : CmaJointMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Like the other singletons, this writes a dummy int that createFromParcel discards before
         * returning the one shared instance.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Pending> = object : Parcelable.Creator<Pending> {
            override fun createFromParcel(parcel: Parcel): Pending {
                parcel.readInt()
                return Pending
            }

            override fun newArray(size: Int): Array<Pending?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Fail(
        private val errorList: List<Error>
    ) : CmaJointMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The list is passed straight through with no null substitution, since the constructor
         * already requires a list.
         */
        fun getThrowable() = BusinessMacServiceThrowable.from(errorList)

        /**
         * A count is followed by each Error, written with writeSerializable, so Error must be
         * Serializable. Three errors give 3, e1, e2, e3, and an empty list gives just 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(errorList.size)
            errorList.forEach {
                parcel.writeSerializable(it)
            }
        }

        companion object CREATOR : Parcelable.Creator<Fail> {
            override fun createFromParcel(parcel: Parcel): Fail {
                // The count is read first, then exactly that many Errors. A count of 0 yields an
                // empty list, never null.
                return Fail(ArrayList<Error>().apply {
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

    class Success(val resource: NewCMAAccountData?) : CmaJointMfaRequestResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null resource is written as a null Serializable and read back as null, hence the
            // cast to NewCMAAccountData?.
            parcel.writeSerializable(resource)
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel.readSerializable() as NewCMAAccountData?)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

    }
}
