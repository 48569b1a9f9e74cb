/*
 * Carries a facility's amounts and linked accounts between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep one order: five amounts, a presence flag
 * with a count and each linked account, the id, then the limit.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class FacilityHierarchy(
        var originalLimit: BigDecimal? = null,
        var originalBalance: BigDecimal? = null,
        var unclearedfunds: BigDecimal? = null,
        var availablefunds: BigDecimal? = null,
        var balance: BigDecimal? = null,
        var linkedAccounts: List<LinkedAccounts>? = null,
        var id: String? = null,
        var limit: BigDecimal? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each amount goes through writeSerializable, which also records null, so a missing BigDecimal
     * reads back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(originalLimit)
        out.writeSerializable(originalBalance)
        out.writeSerializable(unclearedfunds)
        out.writeSerializable(availablefunds)
        out.writeSerializable(balance)
        // A flag of 0 marks a null list, so it reads back as null rather than empty; 1 is followed
        // by the size and the accounts.
        if (linkedAccounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(linkedAccounts!!.size)
            for (accounts: LinkedAccounts in linkedAccounts!!) {
                // Each account writes its own fields inline, so the reader must hand the same
                // parcel to LinkedAccounts.CREATOR at this point.
                accounts.writeToParcel(out, flags)
            }
        }
        out.writeString(id)
        out.writeSerializable(limit)
    }

    class Creator : Parcelable.Creator<FacilityHierarchy> {
        override fun createFromParcel(inParcel: Parcel): FacilityHierarchy {
            var originalLimit: BigDecimal?
            var originalBalance: BigDecimal?
            var unclearedFunds: BigDecimal?
            var availableFunds: BigDecimal?
            var balance: BigDecimal?
            var id: String?
            var limit: BigDecimal?

            originalLimit = inParcel.readSerializable() as BigDecimal?
            originalBalance = inParcel.readSerializable() as BigDecimal?
            unclearedFunds = inParcel.readSerializable() as BigDecimal?
            availableFunds = inParcel.readSerializable() as BigDecimal?
            balance = inParcel.readSerializable() as BigDecimal?
            val dynamicList: List<LinkedAccounts>?
            if (inParcel.readInt() == 0) {
                dynamicList = null
            } else {
                // The count written before the accounts sizes the list and bounds the loop; a
                // count of 0 gives an empty list, not null.
                val listSize = inParcel.readInt()
                val dataList: MutableList<LinkedAccounts> = ArrayList(listSize)
                for (i in 0 until listSize) {
                    dataList.add(LinkedAccounts.CREATOR.createFromParcel(inParcel))
                }
                dynamicList = dataList
            }
            id = inParcel.readString()
            limit = inParcel.readSerializable() as BigDecimal?

            return FacilityHierarchy(
                    originalLimit = originalLimit,
                    originalBalance = originalBalance,
                    unclearedfunds = unclearedFunds,
                    availablefunds = availableFunds,
                    balance = balance,
                    linkedAccounts = dynamicList,
                    id = id, limit = limit)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<FacilityHierarchy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacilityHierarchy> = Creator()
    }
}
