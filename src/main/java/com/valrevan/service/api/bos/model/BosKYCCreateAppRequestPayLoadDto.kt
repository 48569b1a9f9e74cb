/*
 * Request body with an optional search string and four matching and ownership flags, written under
 * snake_case JSON keys.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

/**
 * Only search has a default; each of the four Booleans must be passed explicitly when building the
 * payload.
 */
data class BosKYCCreateAppRequestPayLoadDto(

    @SerializedName("search")
    val search: String? = null,

    @SerializedName("enable_fuzzy_name_matching")
    val enableFuzzyNameMatching: Boolean,

    @SerializedName("enable_superset_matching")
    val enableSupersetMatching: Boolean,

    @SerializedName("enable_bsa_bo")
    val enableBsaBo: Boolean,

    @SerializedName("allow_no_shareholders_present")
    val allowNoShareholdersPresent: Boolean
)
