/*
 * Result of creating an application: its id, business overview, persons and flags to investigate.
 * Every field is nullable and defaults to null.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class BosKYCCreateAppResponseDto(
    @SerializedName("applicationId")
    val applicationId : String? = null,
    @SerializedName("businessOverview")
    val businessOverview : BusinessOverViewDto? = null,
    @SerializedName("persons")
    val persons : List<PersonsDto>? = null,
    @SerializedName("flagsToInvestigate")
    val flagsToInvestigate : List<FlagsToInvestigateDto>? = null
)
