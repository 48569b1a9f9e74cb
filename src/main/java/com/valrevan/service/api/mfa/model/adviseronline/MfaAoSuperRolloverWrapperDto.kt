/*
 * Wraps the rollover details under the JSON key data, which stays null when absent.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoSuperRolloverWrapperDto(
    @SerializedName("data") var data: MfaAoSuperRolloverDto? = null
)
