/*
 * Response model wrapping a mutable account list plus an optional JWT and receipt time. The
 * mutators change the held list in place. sortByName instead returns a sorted copy and leaves this
 * instance untouched. Lookup by id scans linearly.
 */
package au.com.valrevan.repository.accounts.model

import au.com.valrevan.utils.toArrayList
import com.google.gson.annotations.SerializedName
import app.payment2.ResponseModel
import app.payment2.nullIfBlank
import java.util.ArrayList

data class AccountList(
        @SerializedName("mAccountList") var accountList: ArrayList<Account> = arrayListOf(),
        @SerializedName("mJwtToken") var jwtToken: String? = null,
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel() {

    /**
     * Builds a default instance, then appends the given accounts in argument order.
     */
    constructor(vararg accounts: Account) : this() {
        accountList.addAll(accounts)
    }

    fun addAll(accountList: List<Account>) {
        this.accountList.addAll(accountList)
    }

    fun addAll(index: Int, accountList: List<Account>) {
        this.accountList.addAll(index, accountList)
    }

    fun add(account: Account) {
        this.accountList.add(account)
    }

    fun add(index: Int, account: Account) {
        this.accountList.add(index, account)
    }

    /**
     * Replaces contents in place, so anyone holding the list from getAll sees the change.
     */
    fun set(accountList: List<Account>) {
        this.accountList.clear()
        this.accountList.addAll(accountList)
    }

    /**
     * Returns the backing list itself, so edits through it alter this object.
     */
    fun getAll(): ArrayList<Account> = accountList

    /**
     * With duplicate ids, the earliest account in list order is returned. No match gives null.
     */
    fun get(id: String): Account? = accountList.firstOrNull { it.id == id }

    fun size(): Int = accountList.size

    /**
     * Treated as default whenever no token has been set, whatever the list holds.
     */
    fun isDefaultValue(): Boolean {
        return jwtToken == null
    }

    fun remove(account: Account) {
        accountList.remove(account)
    }

    /**
     * Sort key is the lowercased nickname, or the lowercased product name if the nickname is
     * blank, or "" if both are missing. For example, nickname "  " with product "Saver" sorts as
     * "saver". Token and timeReceived carry over via copy.
     */
    fun sortByName(): AccountList {
        return copy(
            //sortedBy is "stable" (it keeps the original order of elements that compare equal).
            accountList = accountList.sortedBy { it.nickname.nullIfBlank()?.lowercase() ?: it.product.productName?.lowercase() ?: "" }.toArrayList()
        )
    }
}
