/*
 * Data class for one nullable flag that Gson maps to trainingSimulationSeen.
 */
package com.valrevan.service.api.preference.model

import com.google.gson.annotations.SerializedName

data class TrainingSimulationSeen(
    @SerializedName("trainingSimulationSeen")
    var isSeen: Boolean? = null
)
