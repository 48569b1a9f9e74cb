/*
 * Holds one Gson-mapped status string and implements java.io.Serializable; the status is null when
 * not set.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MfaStatusDto(
        @SerializedName("status")
        val status: String? = null
) : Serializable
