/*
 * Serializable postal address mapped from snake_case JSON keys, with every part optional, plus a
 * derived one-line form.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import app.sensor.StringUtils2

import java.io.Serializable

data class PostalAddress(
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("address_line")
        var addressLine: String? = null,
        @SerializedName("town_name")
        var townName: String? = null,
        @SerializedName("post_code")
        var postCode: String? = null,
        @SerializedName("country_subdivision")
        var countrySubdivision: String? = null
) : Serializable {

    /**
     * Joins the parts in the order address line, town, subdivision, post code, country, with ", "
     * between them, and drops any part that StringUtils2.isBlank reports as blank; with only town
     * "Perth" and post code "6000" set, this gives "Perth, 6000".
     */
    val fullAddress: String
        get() = listOf(addressLine, townName, countrySubdivision, postCode, country)
                .filter { !StringUtils2.isBlank(it) }
                .joinToString(", ")
}
