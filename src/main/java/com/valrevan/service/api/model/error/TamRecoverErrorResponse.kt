/*
 * Wraps a nested error object from the server and derives one generic message from the first of
 * its text fields that is present.
 */
package com.valrevan.service.api.model.error

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TamRecoverErrorResponse(
    @SerializedName("error")
    var error: RecoverErrorDto? = null
) : Serializable, MacError {

    /**
     * Prefers summary, then description, then message; detail is not consulted, a null error gives
     * an empty string, and an empty but non-null summary is still returned.
     */
    override val genericError: String
        get() = error?.summary ?: error?.description ?: error?.message.orEmpty()

    data class RecoverErrorDto(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("summary")
        var summary: String? = null,
        @SerializedName("detail")
        var detail: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("message")
        var message: String? = null
    )
}
