/*
 * Reads income-redirection details from the JSON data key, or null when absent.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoAccountIncomeRedirectionWrapperDto(
    @SerializedName("data")
    val data: MfaAoAccountIncomeRedirectionDto? = null
)
