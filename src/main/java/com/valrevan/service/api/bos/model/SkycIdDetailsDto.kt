/*
 * Maps a JSON object with four snake_case keys onto nullable fields, each defaulting to null. The
 * creation status stays a raw string and the polling details stay a nested object.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SkycIdDetailsDto(
        @SerializedName("mac")
        val mac: String? = null,

        @SerializedName("application_id")
        val applicationId: String? = null,

        @SerializedName("polling_details")
        val pollingDetails: PollingDetails? = null,

        @SerializedName("skyc_create_app_status")
        val skycCreateAppStatus : String? = null
) : Serializable
