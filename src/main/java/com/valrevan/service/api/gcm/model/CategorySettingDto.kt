package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

// Category settings sent to GCM.
data class CategorySettingDto(
    // Category name
    @SerializedName("category") var category: String,
    // Channel name
    @SerializedName("channel") var channel: String?,
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("rules") var rules: List<CategoryRuleDto>?

)
