/*
 * Purchase request body that names the source account, the product and supplier codes, and the
 * value. Its BigDecimal productValue keeps the exact decimal amount.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

class PurchaseRequestDto : Serializable {
    @SerializedName("from_account_id")
    var fromAccountId: String? = null
    @SerializedName("product_code")
    var productCode: String? = null
    @SerializedName("supplier_code")
    var supplierCode: String? = null
    @SerializedName("product_value")
    var productValue: BigDecimal? = null
}
