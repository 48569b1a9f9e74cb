/*
 * Nests a ChangeDevicePinDto under the JSON key "data".
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

class ChangeDevicePinRequestWrapperDto(
	@SerializedName(value = "data")
	val data: ChangeDevicePinDto
)
