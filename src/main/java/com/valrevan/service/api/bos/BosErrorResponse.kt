/*
 * Exposes the inherited error field as a MacError; genericError uses the error's message and falls
 * back to the interface default when error or its message is null.
 */
package com.valrevan.service.api.bos

import com.valrevan.service.api.bos.model.BosDto
import com.valrevan.service.api.model.error.MacError
import java.io.Serializable

open class BosErrorResponse : BosDto(), MacError, Serializable {
    /**
     * Generate a generic error message
     */
    override val genericError: String get() = error?.message ?: super<MacError>.genericError

    /**
     * Equality and hashCode both use only error, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BosErrorResponse) return false
        return error == other.error
    }

    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }
}
