package com.valrevan.service.api.model.error

import app.payment2.nullIfEmpty
import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.OAuthAPI
import java.io.Serializable

/**
 * Represent error response for OAuth response
 */
data class OAuthErrorResponse(
    @SerializedName("errors")
    var errors: List<OAuthError> = emptyList()
) : Serializable, MacError {
    // Maps each error to the constant of T whose code matches the error code
    inline fun <reified T> getErrorCodes(): Map<T, OAuthError> where T : Enum<T>, T : OAuthAPI.Companion.OAuthErrorCode {
        return buildMap {
            for (error in errors) {
                // Throws NoSuchElementException when no constant of T matches; a null code matches
                // "", and a repeated constant keeps the last error.
                put(enumValues<T>().first { it.code == (error.code ?: "") }, error)
            }
        }
    }

    /**
     * Each error becomes "code, detail", with nulls printed as "null".
     */
    override val genericError: String
        get() = errors
            .joinToString(separator = "\n") { listOf(it.code, it.detail).joinToString() }
            .nullIfEmpty()
            .orEmpty()
}
