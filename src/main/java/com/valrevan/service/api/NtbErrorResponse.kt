/*
 * Error DTO whose generic message prefers the nested error's message and whose equality and hash
 * depend only on that error object, so two responses with equal errors compare equal.
 */
package com.valrevan.service.api

import com.valrevan.service.api.model.error.MacError
import com.valrevan.service.api.ntb.model.NtbDto

import java.io.Serializable

open class NtbErrorResponse : NtbDto(), MacError, Serializable {
    override val genericError: String
        get() = error?.message ?: super.genericError

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is NtbErrorResponse -> false
        else -> this.error == other.error
    }

    override fun hashCode(): Int = this.error?.hashCode() ?: 0
}
