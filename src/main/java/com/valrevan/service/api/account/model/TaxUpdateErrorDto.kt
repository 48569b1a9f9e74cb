/*
 * Carries an optional code, message and list of TaxUpdateError entries, and moves them through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the same order:
 * code, message, then a list presence flag, the count and each entry in turn.
 */
package com.valrevan.service.api.account.model

import android.os.Parcel
import android.os.Parcelable

data class TaxUpdateErrorDto(
        val code: String? = null,
        val message: String? = null,
        val errors: List<TaxUpdateError>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeString(message)
            // A 0 flag marks a null list, while 1 is followed by the size, so an empty list comes
            // back empty rather than null.
            if (errors == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(errors.size)
                for (error in errors) {
                    error.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxUpdateErrorDto> {
            override fun createFromParcel(source: Parcel): TaxUpdateErrorDto = source.run {
                // Reads fields back in write order; any nonzero flag is taken as a present list.
                TaxUpdateErrorDto(readString(),
                        readString(),
                        if (readInt() == 0) null else
                            readInt().let { size ->
                                ArrayList<TaxUpdateError>(size).apply {
                                    for (i in 0 until size) {
                                        add(TaxUpdateError.CREATOR.createFromParcel(source))
                                    }
                                }
                            })
            }

            override fun newArray(size: Int): Array<TaxUpdateErrorDto?> = arrayOfNulls(size)
        }
    }
}
