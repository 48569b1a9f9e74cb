/*
 * Mirrors Flags field for field, reading the same "apply-all" and "dont-compute" keys.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

data class FlagsDto(
    @SerializedName("apply-all")
    val applyAll: Boolean? = null,
    @SerializedName("dont-compute")
    val isInternalTransfer: Boolean? = null
)
