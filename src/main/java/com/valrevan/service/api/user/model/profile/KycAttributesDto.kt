/*
 * Alert id with its KYC attributes; mutable nullable fields default to null when keys are absent.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KycAttributesDto(@SerializedName("alertId") var alertId: String? = null,
                            @SerializedName("attributes") var attributes: List<KycAttribute>? = null
) : Serializable
