/*
 * Wraps an optional pill status under the JSON key pill, defaulting to null.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaAoMeta(
    @SerializedName("pill")
    var pill: MfaAoPillStatus? = null,
) : Serializable
