/*
 * Carries a signature and its signed payload, both required, as JSON strings.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class ChangeDevicePinDto(
	@SerializedName(value = "signature")
	val signature: String,
	@SerializedName(value = "signaturePayload")
	val signaturePayload: String
)
