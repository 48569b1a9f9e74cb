package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these from snake_case keys; a key missing from the response leaves null.
 */
class NppAccountDto: Serializable {
    /**
     * The resourceId of the Account
     */
    @SerializedName("resource_id")
    var resourceId: String? = null
    /**
     * The Account Name
     */
    @SerializedName("account_name")
    var accountName: String? = null
    /**
     * The Account id
     */
    @SerializedName("account_id")
    var accountId: String? = null
}
