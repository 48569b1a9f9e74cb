/*
 * Wraps the eligibility payload under the JSON key "data"; the property stays nullable and
 * reassignable.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountClosureEligibilityV3Response(
    @SerializedName("data")
    var data: AccountClosureEligibilityV3Data? = null,
) : Serializable
