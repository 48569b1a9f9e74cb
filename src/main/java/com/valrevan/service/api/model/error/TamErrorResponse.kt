/*
 * Gson-mapped error body whose description serves as its generic message.
 */
package com.valrevan.service.api.model.error

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TamErrorResponse : Serializable, MacError {

    @SerializedName("error")
    var error: String? = null

    @SerializedName("error_description")
    var errorDescription: String? = null

    /**
     * Only the description counts; a missing one yields an empty string.
     */
    override val genericError: String
        get() = errorDescription.orEmpty()
}
