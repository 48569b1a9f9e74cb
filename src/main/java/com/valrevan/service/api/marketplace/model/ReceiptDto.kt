/*
 * Receipt that holds the redemption result parsed from the "orderRes" key.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class ReceiptDto {
    @SerializedName("orderRes")
    var orderResultDto: RedemptionResultDto? = null
}
