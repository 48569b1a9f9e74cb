/*
 * Gson-mapped bank branch lookup result with a BSB code, a short name and location fields; each
 * stays null when its JSON key is absent.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName

class BsbDto {

    @SerializedName("address")
    var address: String? = null

    /**
     * The key here is camelCase bsbCode, while BbAccountDto reads bsb_code.
     */
    @SerializedName("bsbCode")
    var bsbCode: String? = null

    @SerializedName("postcode")
    var postcode: String? = null

    @SerializedName("shortName")
    var shortName: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("suburb")
    var suburb: String? = null
}
