/*
 * Holds the content of a device PIN change. Only type has a default ("pin"), so nonce, installId,
 * pin and timestamp must always be supplied.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class ChangeDevicePinSignaturePayloadDto(
	@SerializedName(value = "nonce")
	val nonce: String,
	@SerializedName(value = "installId")
	val installId: String,
	@SerializedName(value = "type")
	val type: String = "pin",
	@SerializedName(value = "pin")
	val pin: String,
	@SerializedName(value = "timestamp")
	val timestamp: Long
)
