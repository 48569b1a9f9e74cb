/*
 * Single-error response body whose genericError is the error's message, falling back to MacError's
 * inherited default.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.error.MacError

import java.io.Serializable

data class ErrorResponseV2(

	@SerializedName("error")
	val error: ErrorV2Dto? = null

): MacError, Serializable {
	override val genericError: String get() = error?.message ?: super.genericError
}
