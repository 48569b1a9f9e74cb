/*
 * Nests one payment record under the JSON key data for Gson.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoAipWrapperDto(
        @SerializedName("data")
        var data: MfaAoAipDto? = null
)
