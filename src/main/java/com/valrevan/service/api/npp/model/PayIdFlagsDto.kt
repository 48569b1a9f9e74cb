/*
 * Holds two nullable flags read from the can_close and can_transfer keys.
 */
package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName

/**
 * Each flag is null when its key is absent or null.
 */
data class PayIdFlagsDto(@SerializedName("can_close") val canClose: Boolean? = null,
                         @SerializedName("can_transfer") val canTransfer: Boolean? = null)
