/*
 * Holds mutable account notification settings; Gson maps the JSON key account_id onto accountId.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class AccountSettingDto(
    var id: String,
    var enabled: Boolean,
    var categories: List<CategorySettingDto>,
    @SerializedName("account_id") var accountId: String
)
