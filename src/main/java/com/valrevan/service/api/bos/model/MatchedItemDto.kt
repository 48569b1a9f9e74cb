/*
 * Describes one search match with the same name, type and number fields as BusinessOverViewDto,
 * plus a searchId, a nested StatusDto and a list of FlagDto entries.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class MatchedItemDto(
    @SerializedName("entityName")
    val entityName: String? = null,
    @SerializedName("entityType")
    val entityType: String? = null,
    @SerializedName("bn")
    val businessNumber: String? = null,
    @SerializedName("cn")
    val companyNumber: String? = null,
    @SerializedName("searchId")
    val searchId: String? = null,
    @SerializedName("status")
    val status: StatusDto? = null,
    @SerializedName("flags")
    val flags: List<FlagDto>? = null
)
