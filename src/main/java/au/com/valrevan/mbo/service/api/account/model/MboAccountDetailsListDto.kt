/*
 * Holds the accounts returned under the JSON key "accountsByIds", or null if that key is absent.
 */
package au.com.valrevan.mbo.service.api.account.model

import com.google.gson.annotations.SerializedName

data class MboAccountDetailsListDto(
    @SerializedName("accountsByIds")
    val accountDetailsList: List<MboAccountDto>? = null
)
