package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

/**
 * [CategoryDto] model, which is used to populate all the possible alert categories.
 */
data class CategoryDto(
    var category: String? = null,
    @SerializedName("display_name") var displayName: String? = null,
    var description: String? = null,
    @SerializedName("category_rank") var categoryRank: String? = null,

    /**
     * A flag telling whether alerts of this category can be disabled.
     * */
    @SerializedName("can_disable") var canDisable: Boolean? = null,
    @SerializedName("eligible_products") var eligibleProducts: List<String>? = null
)
