/*
 * Holds the paged account connection read from the JSON key "accounts".
 */
package au.com.valrevan.mbo.service.api.account.model

import com.google.gson.annotations.SerializedName

data class MboAccountListDto(
    @SerializedName("accounts")
    val accounts: AccountConnectionDto? = null
)
