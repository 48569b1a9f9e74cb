/*
 * Wraps a key registration request under a "data" JSON field for Gson.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class RegisterKeyRequestWrapperDto(
    @SerializedName("data")
    val data: RegisterKeyRequestDto
)
