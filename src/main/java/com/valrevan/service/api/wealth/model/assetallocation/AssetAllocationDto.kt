/*
 * Holds an asset allocation as fixed, separately named asset-class slots, each read by Gson from
 * the upper-case JSON key in its SerializedName.
 */
package com.valrevan.service.api.wealth.model.assetallocation

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class AssetAllocationDto : Dto() {
    /**
     * Every slot starts as null, so a class absent from the response stays null and callers must
     * null-check each one.
     */
    @SerializedName("CASH")
    var cash: AssetClassDto? = null

    @SerializedName("EQUITIES_DOMESTIC")
    var equitiesDomestic: AssetClassDto? = null

    @SerializedName("EQUITIES_INTERNATIONAL")
    var equitiesInternational: AssetClassDto? = null

    @SerializedName("EXCHANGE_TRADED_OPTION")
    var exchangeTradedOption: AssetClassDto? = null

    @SerializedName("FIXED_INTEREST_DOMESTIC")
    var fixedInterestDomestic: AssetClassDto? = null

    @SerializedName("FIXED_INTEREST_INTERNATIONAL")
    var fixedInterestInternational: AssetClassDto? = null

    @SerializedName("OTHER")
    var other: AssetClassDto? = null

    @SerializedName("PROPERTY")
    var property: AssetClassDto? = null
}
