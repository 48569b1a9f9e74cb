/*
 * Postal address mapped to and from JSON through Gson; every field is a mutable nullable string
 * that defaults to null, so keys absent from the JSON stay null.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

class AddressDto {
    @SerializedName("country")
    var country: String? = null

    @SerializedName("line1")
    var line1: String? = null

    @SerializedName("line2")
    var line2: String? = null

    @SerializedName("line3")
    var line3: String? = null

    @SerializedName("postcode")
    var postcode: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("suburb")
    var suburb: String? = null

    @SerializedName("type")
    var type: String? = null
}
