/*
 * Defines a list type for accounts whose overrides all forward to ArrayList, so it behaves exactly
 * like a plain ArrayList.
 */
package au.com.valrevan.repository.mbankingmacuseraccount.model

import java.util.ArrayList

class MBankingMacUserAccountList : ArrayList<MBankingMacUserAccount>() {

    override val size: Int
        get() = super.size

    override fun contains(element: MBankingMacUserAccount): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: MBankingMacUserAccount): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MBankingMacUserAccount): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first element that is equal under data-class equality, which compares all
     * constructor fields, including channelProfiles.
     */
    override fun remove(element: MBankingMacUserAccount): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MBankingMacUserAccount {
        return super.removeAt(index)
    }
}
