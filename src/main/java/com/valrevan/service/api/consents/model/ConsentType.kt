/*
 * Five consent types, each keyed in JSON by its exact string; toConsentType maps the same strings
 * by hand.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

enum class ConsentType {
    @SerializedName("ALL")
    ALL,
    @SerializedName("MC")
    MC,
    @SerializedName("CDR")
    CDR,
    @SerializedName("ESI")
    ESI,
    @SerializedName("TPA")
    TPA,
}
