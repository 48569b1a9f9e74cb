/*
 * Three consent states, each matched in JSON by its exact upper-case name.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

enum class ConsentStatus {
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("REVOKED")
    REVOKED,
    @SerializedName("EXPIRED")
    EXPIRED,
}
