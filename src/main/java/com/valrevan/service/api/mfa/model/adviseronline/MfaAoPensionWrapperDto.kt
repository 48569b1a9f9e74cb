/*
 * Wraps a pension DTO under the JSON key data, null when absent.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoPensionWrapperDto(
    @SerializedName("data") val data: MfaAoPensionDto? = null,
)
