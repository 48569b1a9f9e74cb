/*
 * Serializable Gson model pairing a date and a code, both kept as nullable strings.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MacGuardScanEntry (
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("code")
    var code: String? = null
):Serializable
