/*
 * Serializable Gson model pairing a constraint type with an additional value, both raw strings
 * left null when absent.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConstraintDto(
    @SerializedName("constraintType")
    val constraintType: String? = null,
    @SerializedName("additionalValue")
    val additionalValue: String? = null
) : Serializable
