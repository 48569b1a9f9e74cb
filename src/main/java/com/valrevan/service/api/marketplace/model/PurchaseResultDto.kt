/*
 * Purchase result that extends MfaChallengeRequiredDto and adds an optional url taken from the
 * "url" key.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

class PurchaseResultDto(
    @SerializedName("url")
    val url: String? = null
) : MfaChallengeRequiredDto()
