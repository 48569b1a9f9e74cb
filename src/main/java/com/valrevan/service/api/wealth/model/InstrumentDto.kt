package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName

/**
 * The instrument that an asset holding is in.
 */
class InstrumentDto {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null
}
