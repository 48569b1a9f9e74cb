/*
 * Pairs the favourite-accounts page with the all-accounts page; either may be null.
 */
package au.com.valrevan.mbo.repository.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MboDashboardAccounts(
    @SerializedName("favouriteAccounts")
    val favouriteAccounts: AccountsPage?,
    @SerializedName("allAccounts")
    val allAccounts: AccountsPage?
) : Serializable
