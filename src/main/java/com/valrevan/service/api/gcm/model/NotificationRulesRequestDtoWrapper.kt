/*
 * Carries a list of account settings under the JSON key "data", which defaults to null.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class NotificationRulesRequestDtoWrapper(
        @SerializedName("data")
        var data: List<AccountSettingDto>? = null)
