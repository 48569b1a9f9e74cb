/*
 * Holds a mutable list of account applications as a response model that also carries a received
 * timestamp.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel

data class ApplicationList(
    val accountApplicationList: ArrayList<AccountApplication> = arrayListOf(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel() {

    /**
     * Replaces the contents in place, keeping the same list instance.
     */
    fun set(applicationList: List<AccountApplication>) {
        accountApplicationList.clear()
        accountApplicationList.addAll(applicationList)
    }
}
