/*
 * Carries an account-closure error body parsed by Gson, where status maps a JSON string onto
 * ClosureEligibilityCode, and an unrecognised string leaves status null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CloseAccountResponseError(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: ClosureEligibilityCode? = null,
    @SerializedName("resource_id")
    val resource_id: String? = null
) : Serializable
