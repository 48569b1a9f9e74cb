/*
 * Gathers the pieces of an account fetch as they arrive. Single accounts go onto a side list, and
 * the account and facility lists are merged through pickNewer. isReady becomes true once both
 * lists are set.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.pickNewer

class WrapperFetchAccount {
    var accountList: AccountList? = null

    var facilityList: FacilityList? = null

    var accountFetchedOnTheSide: ArrayList<Account> = arrayListOf()

    val isReady : Boolean
        get() = accountList != null &&
                facilityList != null

    fun update(
            account: Account? = null,
            newAccountList: AccountList? = null,
            newFacilityList: FacilityList? = null
    ): WrapperFetchAccount {
        if (account != null) {
            accountFetchedOnTheSide.add(account)
        }
        accountList = pickNewer(accountList, newAccountList)
        facilityList = pickNewer(facilityList, newFacilityList)
        // Returns the same instance so that updates can be chained.
        return this
    }

}
