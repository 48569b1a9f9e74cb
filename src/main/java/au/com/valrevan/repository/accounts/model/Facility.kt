/*
 * Holds one facility as Gson maps it from JSON keys such as "mPartyId" and "mAccountNumbers".
 * Amounts are kept as strings, and the ids of its accounts are collected in a mutable list.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The facility data model.
 */
data class Facility(
        @SerializedName("mPartyId")
        var partyId: String? = null,

        @SerializedName("id")
        var id: String? = null,

        @SerializedName("resourceId")
        var resourceId: String? = null,

        @SerializedName("mProductName")
        var productName: String? = null,

        @SerializedName("availableFunds")
        var availableFunds: String? = null,

        @SerializedName("balance")
        var balance: String? = null,

        @SerializedName("creditLimit")
        var creditLimit: String? = null,

        @SerializedName("mAccountNumbers")
        var accountIdList: ArrayList<String> = ArrayList()
): Serializable {
    /**
     * Appends to the list in place and returns the Boolean from ArrayList.add, so a duplicate id
     * is kept.
     */
    fun addAccountId(accountId: String) = accountIdList.add(accountId)
}
