/*
 * Mutable eligible flag and reason string read from the JSON keys of the same names; both start
 * null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class AccountClosureEligibilityResponseDto {
    @SerializedName("eligible")
    var eligible: Boolean? = null

    @SerializedName("reason")
    var reason: String? = null
}
