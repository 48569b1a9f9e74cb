package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * The supplier that a marketplace transaction was made with.
 */
class EntityDto {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null
}
