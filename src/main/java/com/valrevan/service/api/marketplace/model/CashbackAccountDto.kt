/*
 * Holds one account id, which Gson reads from the "id" JSON key.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class CashbackAccountDto {
    @SerializedName("id")
    var accountId: String? = null
}
