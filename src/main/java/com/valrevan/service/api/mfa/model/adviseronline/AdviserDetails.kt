/*
 * Carries an adviser's name and phone. Both default to null, so it can be built with no arguments.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdviserDetails(
    @SerializedName("adviser_name")
    var adviserName: String? = null,
    @SerializedName("adviser_phone")
    var adviserPhone: String? = null
) : Serializable
