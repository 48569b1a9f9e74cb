/*
 * Request body sent through Gson with snake_case keys; isArchived has no default, so every
 * instance must set it.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

data class ArchiveRequestDto(
    @SerializedName("purchase_id")
    var purchaseOrderNumber: String? = null,
    @SerializedName("redemption_id")
    var orderReferenceNumber: String? = null,
    @SerializedName("archive")
    var isArchived: Boolean
)
