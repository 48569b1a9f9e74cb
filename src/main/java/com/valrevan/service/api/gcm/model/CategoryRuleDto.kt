/*
 * A required name and value string pair, serialized under the keys name and value.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class CategoryRuleDto(
    @SerializedName("name") var name: String,
    @SerializedName("value") var value: String
)
