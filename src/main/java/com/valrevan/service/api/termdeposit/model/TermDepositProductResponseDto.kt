/*
 * Gson envelope for the top-level data key, declared non-null without a default, and Serializable.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TermDepositProductResponseDto (

    @SerializedName("data") val data : DataDto
): Serializable
