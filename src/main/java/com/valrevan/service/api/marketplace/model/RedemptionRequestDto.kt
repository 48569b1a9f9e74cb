/*
 * Gson maps one redemption product onto these nullable strings, and RedemptionRequestDtoWrapper
 * nests it under product.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class RedemptionRequestDto {
    @SerializedName("productCode")
    var productCode: String? = null

    /**
     * This is text here, though SupplierProductDto reads product values as BigDecimal.
     */
    @SerializedName("productValue")
    var productValue: String? = null

    @SerializedName("supplierCode")
    var supplierCode: String? = null

    @SerializedName("supplierName")
    var supplierName: String? = null
}
