/*
 * Request payload for biometrics deregistration, whose JSON keys are fixed by @SerializedName; all
 * three fields are nullable and default to null.
 */
package com.valrevan.service.api.mfa.model.dravotro

import com.google.gson.annotations.SerializedName

data class BiometricsDeregistrationRequestPayload(
    @SerializedName("macId")
    val macId: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("activityType")
    val activityType: String? = null
)
