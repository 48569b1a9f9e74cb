/*
 * Holds the training simulation flag under the JSON name "authenticatorOnboarding".
 */
package com.valrevan.service.api.preference.model

import com.google.gson.annotations.SerializedName

data class AuthenticatorOnboarding(
    @SerializedName("authenticatorOnboarding")
    var trainingSimulationSeen: TrainingSimulationSeen? = null
)
