/*
 * Holds a session-status reply as two nullable strings. Its companion constants name the status
 * values the code compares against.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SessionStatusResponseDto(
    @SerializedName("status") val status: String? = null,
    @SerializedName("statusCode") val statusCode: String? = null
) : Serializable {

    /**
     * Compile-time constants, so callers can compare the status field against them without
     * repeating literal strings.
     */
    companion object {
        const val STATUS_COMPLETED = "COMPLETED"
        const val STATUS_NOT_FOUND = "NOT_FOUND"
        const val STATUS_PENDING = "PENDING"
        const val STATUS_FAILED = STATUS_COMPLETED
    }
}
