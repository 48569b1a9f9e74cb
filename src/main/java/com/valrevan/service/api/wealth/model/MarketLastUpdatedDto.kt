/*
 * Holds the market's last update time, kept as an unparsed string.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class MarketLastUpdatedDto : Dto() {

    @SerializedName("timestamp")
    var timestamp: String? = null

}
