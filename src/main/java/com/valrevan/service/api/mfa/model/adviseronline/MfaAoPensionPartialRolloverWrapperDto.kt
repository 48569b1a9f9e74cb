/*
 * Holds a partial rollover DTO under the JSON key data, null when absent.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoPensionPartialRolloverWrapperDto(
    @SerializedName("data") var data: MfaAoPensionPartialRolloverDto? = null,
)
