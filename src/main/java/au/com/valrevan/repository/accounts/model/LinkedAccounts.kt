/*
 * Holds a loan's type, balance, limit, linked offset accounts and id, and moves them through an
 * Android Parcel. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them: loanType, balance, limit, then a null flag with the list size and the nested
 * accounts, and finally id.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class LinkedAccounts(
    var loanType: String? = null,
    var balance: String? = null,
    var limit: BigDecimal? = null,
    var linkedAccounts: List<LinkedOffsetAccount>? = null,
    var id: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readSerializable() as BigDecimal?,
        // A leading 0 marks a null list; otherwise the size follows, then each account
        if (source.readInt() == 0) null
        else {
            // This runs only when the flag is nonzero. A two-account list is written as 1, then 2,
            // then two nested records.
            val size = source.readInt()
            ArrayList<LinkedOffsetAccount>(size).apply {
                for (i in 0 until size) {
                    add(LinkedOffsetAccount.CREATOR.createFromParcel(source))
                }
            }
        },
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(loanType)
        writeString(balance)
        writeSerializable(limit)
        val accounts = linkedAccounts
        if (accounts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(accounts.size)
            for (account in accounts) {
                // Each nested account writes its four strings inline, with no marker per item.
                // LinkedOffsetAccount.CREATOR reads them back in that order.
                account.writeToParcel(this, flags)
            }
        }
        writeString(id)
    }

    /**
     * The id is used as written, so id 42 gives COR42 and a null id gives CORnull.
     */
    val formattedAccountId: String
        get() = "COR$id"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedAccounts> = object : Parcelable.Creator<LinkedAccounts> {
            override fun createFromParcel(source: Parcel): LinkedAccounts = LinkedAccounts(source)
            override fun newArray(size: Int): Array<LinkedAccounts?> = arrayOfNulls(size)
        }
    }
}
