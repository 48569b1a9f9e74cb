/*
 * Lets a nullable list of limited account summaries pass between Android components as a
 * Parcelable. The writer emits a presence flag, then the count, then each entry through that
 * entry's own writeToParcel. createFromParcel reads the same sequence back using
 * LimitedAccountSummary.CREATOR.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

data class AccountsWithLimitedSummary(
    var accounts: List<LimitedAccountSummary>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val list = accounts
        // The 0 or 1 flag keeps a null list apart from an empty one. For example, an empty list
        // writes 1 then 0 and reads back as an empty list, while two entries write 1, 2 and then
        // both entries.
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AccountsWithLimitedSummary> {
        override fun createFromParcel(source: Parcel): AccountsWithLimitedSummary {
            var accountList: ArrayList<LimitedAccountSummary>? = null
            // Any nonzero flag means a count and that many entries follow, so each entry's reader
            // must consume exactly what its writer wrote.
            if (source.readInt() != 0) {
                val size = source.readInt()
                accountList = ArrayList(size)
                for (i in 0 until size) {
                    accountList.add(LimitedAccountSummary.CREATOR.createFromParcel(source))
                }
            }
            return AccountsWithLimitedSummary(
                accountList
            )
        }

        override fun newArray(size: Int): Array<AccountsWithLimitedSummary?> {
            return arrayOfNulls(size)
        }
    }
}
