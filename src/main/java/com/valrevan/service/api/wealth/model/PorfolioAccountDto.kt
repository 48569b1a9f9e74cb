/*
 * Holds a broker account; unlike the other models here, it does not extend Dto.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName

class PorfolioAccountDto constructor() {
    @SerializedName("brokerAccount")
    val brokerAccount: String? = null
}
