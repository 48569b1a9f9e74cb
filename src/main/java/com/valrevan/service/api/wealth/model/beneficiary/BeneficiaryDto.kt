/*
 * Holds one beneficiary entry that Gson reads from JSON, with each key mapped through
 * SerializedName to a nullable field that stays null when the key is absent; dateOfBirth stays a
 * raw string and percentage is a Double.
 */
package com.valrevan.service.api.wealth.model.beneficiary

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class BeneficiaryDto(
        @SerializedName(value = "name")
        val name: String? = null,
        @SerializedName(value = "relationship")
        val relationship: String? = null,
        @SerializedName(value = "percentage")
        val percentage: Double? = null,
        @SerializedName(value = "dateOfBirth")
        val dateOfBirth: String? = null,
        @SerializedName(value = "gender")
        val gender: String? = null
) : Dto() {
}
