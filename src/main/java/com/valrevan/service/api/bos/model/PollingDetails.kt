/*
 * Pairs the primary skyc details with the application details, both under snake_case JSON keys and
 * both null when absent.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PollingDetails(
    @SerializedName("primary_skyc_details")
    val primarySkycDetails: PrimarySkycDetails? = null,
    @SerializedName("application_details")
    val applicationDetails: ApplicationDetails? = null,
) : Serializable
