/*
 * Serializable request body holding one nullable flag that Gson writes under the JSON key opt_in.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MacGuardOptInOutRequestBody(
    @SerializedName("opt_in")
    var optIn: Boolean? = null
): Serializable
