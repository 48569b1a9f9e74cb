/*
 * Key registration body: a list of signed key items plus a request-level signature and
 * signaturePayload.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class RegisterKeyRequestDto(

    @SerializedName("keys") val keys: List<RegisterKeyItemDto>,
    @SerializedName("signature") val signature: String,
    @SerializedName("signaturePayload") val signaturePayload: String,
)
