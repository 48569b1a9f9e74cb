/*
 * Holds response metadata from snake_case keys: expiry and generation times as raw strings plus a
 * token, all nullable.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrMetadata(
    @SerializedName("expires_at")
    var expiresAt: String? = null,
    @SerializedName("generated_at")
    var generatedAt: String? = null,
    @SerializedName("mgl_cdr_token")
    var mglCdrToken: String? = null,
): Serializable
