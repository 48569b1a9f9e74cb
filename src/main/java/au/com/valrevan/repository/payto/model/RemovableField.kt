/*
 * Carries an optional new value for a field: a null value means the field is removed, and any
 * non-null value means it is changed. It can be passed between Android components in a Parcel.
 */
package au.com.valrevan.repository.payto.model

import android.os.Parcel
import android.os.Parcelable

data class RemovableField<T: Any>(val value: T?) : Parcelable {

    /**
     * Computed from value on every read, so it can never disagree with it.
     */
    val state: State
        get() = when (value) {
            null -> State.Removed
            else -> State.Changed
        }

    enum class State {
        Removed,
        Changed
    }

    companion object {

        fun <T: Any> changed(value: T) = RemovableField(value)

        fun <T: Any> removed(): RemovableField<T> = RemovableField(null)

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<RemovableField<*>> {

        override fun newArray(size: Int): Array<RemovableField<*>?> = arrayOfNulls(size)

        /**
         * The type of T is not written to the parcel, so the restored field is typed as
         * RemovableField<Any>.
         */
        override fun createFromParcel(parcel: Parcel): RemovableField<*> = RemovableField<Any>(
            value = parcel.readValue(RemovableField::class.java.classLoader)
        )
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(value)
    }
}
