/*
 * One entry of RegisterKeyRequestDto.keys. It has the same JSON fields as
 * RegisterDeviceCredentialsKeyDto, but its key is a RegisterKeyDataDto.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

data class RegisterKeyItemDto(

    @SerializedName("type") val type: String,
    @SerializedName("key") val key: RegisterKeyDataDto,
    @SerializedName("signature") val signature: String,
    @SerializedName("signaturePayload") val signaturePayload: String,

    ) {
    /**
     * Same constant values as the companion object of RegisterDeviceCredentialsKeyDto.
     */
    companion object {
        const val TYPE_PIN = "pin"
        const val TYPE_BIOMETRIC = "biometric"
        const val ALGORITHM_ECDSA = "ECDSA"
    }
}
