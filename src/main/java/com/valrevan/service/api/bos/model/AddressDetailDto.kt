/*
 * Holds an address read by Gson, with one nullable string per part; every field defaults to null,
 * so a missing JSON key leaves its field unset.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name except country_name, which maps to countryName; as a
 * data class, equality compares all sixteen fields.
 */
data class AddressDetailDto(
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("country_name") val countryName: String? = null,
    @SerializedName("unformattedAddress") val unformattedAddress: String? = null,
    @SerializedName("formattedRawAddress") val formattedRawAddress: String? = null,
    @SerializedName("level") val level: String? = null,
    @SerializedName("entrance") val entrance: String? = null,
    @SerializedName("suburb") val suburb: String? = null,
    @SerializedName("island") val island: String? = null,
    @SerializedName("house") val house: String? = null,
    @SerializedName("stateDistrict") val stateDistrict: String? = null
)
