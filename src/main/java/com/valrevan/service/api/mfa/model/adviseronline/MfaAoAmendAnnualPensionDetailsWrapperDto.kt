/*
 * Holds the amend-annual-pension details payload under the JSON key data, defaulting to null.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoAmendAnnualPensionDetailsWrapperDto(
    @SerializedName("data")
    var data: MfaAoAmendAnnualPensionDetailsDto? = null
)
