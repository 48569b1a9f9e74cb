/*
 * Gson binds a recipient JSON object to these nullable mutable properties, and any key missing
 * from the JSON leaves its property null.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class RecipientDto {

    @SerializedName("accountName")
    var accountName: String? = null

    /**
     * The Kotlin name differs from the JSON key accountNo.
     */
    @SerializedName("accountNo")
    var accountNumber: String? = null

    @SerializedName("bsb")
    var bsb: String? = null

    @SerializedName("expiryDate")
    var expiryDate: String? = null

    @SerializedName("receiptNo")
    var receiptNo: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("url")
    var url: String? = null
}
