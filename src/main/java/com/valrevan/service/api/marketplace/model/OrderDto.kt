/*
 * Order section of a transaction with purchase fields (purchaseId, purchaseDate, purchaseValue)
 * and redemption fields (redemptionId, redemptionDate, redeemedValue, redeemedPoints). Every field
 * is nullable, so code that reads either group must null-check it.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class OrderDto {
    /**
     * A boxed Boolean keeps null, meaning the key was absent, apart from an explicit false.
     */
    @SerializedName("archive")
    var archive: Boolean? = null
    @SerializedName("orderRefNum")
    var orderRefNum: String? = null
    @SerializedName("refNum")
    var refNum: String? = null
    /**
     * Amounts here are Doubles, unlike the BigDecimal productValue sent in PurchaseRequestDto.
     */
    @SerializedName("productValue")
    var productValue: Double? = null
    @SerializedName("quantity")
    var quantity: Int? = null
    @SerializedName("supplierName")
    var supplierName: String? = null
    @SerializedName("supplierCode")
    var supplierCode: String? = null
    @SerializedName("productDescription")
    var productDescription: String? = null
    @SerializedName("purchaseValue")
    var purchaseValue: Double? = null
    @SerializedName("purchaseId")
    var purchaseId: String? = null
    @SerializedName("pointsBalance")
    var pointsBalance: Double? = null
    @SerializedName("redemptionId")
    var redemptionId: String? = null
    @SerializedName("redemptionDate")
    var redemptionDate: String? = null
    @SerializedName("redeemedValue")
    var redeemedValue: Double? = null
    @SerializedName("redeemedPoints")
    var redeemedPoints: Double? = null
    @SerializedName("purchaseDate")
    var purchaseDate: String? = null
}
