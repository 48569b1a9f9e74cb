/*
 * Gson model of two optional flags; the "dont-compute" key fills isInternalTransfer.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

data class Flags(
    @SerializedName("apply-all")
    val applyAll: Boolean? = null,
    @SerializedName("dont-compute")
    val isInternalTransfer: Boolean? = null
)
