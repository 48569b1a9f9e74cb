/*
 * Gson envelope pairing a consent-details payload under "data" with metadata under "meta"; both
 * may be null.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrConsentDetailsWrapperDto(
    @SerializedName("data")
    var data: CdrConsentDetails? = null,
    @SerializedName("meta")
    var meta: CdrMetadata? = null
) : Serializable
