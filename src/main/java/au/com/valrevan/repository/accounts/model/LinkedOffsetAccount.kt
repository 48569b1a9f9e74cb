/*
 * Holds one offset account's balances, name and id, and parcels them as four nullable strings. The
 * Parcel constructor reads them back in the same order that writeToParcel writes them.
 * LinkedAccounts uses CREATOR to read each nested entry.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class LinkedOffsetAccount(
    var availableBalance: String? = null,
    var balance: String? = null,
    var name: String? = null,
    var id: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(availableBalance)
        writeString(balance)
        writeString(name)
        writeString(id)
    }

    /**
     * This uses the same prefix as LinkedAccounts, so id 123 gives COR123.
     */
    val formattedAccountId: String
        get() = "COR$id"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedOffsetAccount> = object : Parcelable.Creator<LinkedOffsetAccount> {
            override fun createFromParcel(source: Parcel): LinkedOffsetAccount = LinkedOffsetAccount(source)
            override fun newArray(size: Int): Array<LinkedOffsetAccount?> = arrayOfNulls(size)
        }
    }
}
