/*
 * Carries the optional close-account result read from the "data" JSON key, which stays null when
 * the key is absent.
 */
package com.valrevan.service.api.mfa.model.account

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.account.model.CloseAccountResponseData

data class MfaCloseAccountResponsePayload(
    @SerializedName("data")
    var data: CloseAccountResponseData? = null
)
