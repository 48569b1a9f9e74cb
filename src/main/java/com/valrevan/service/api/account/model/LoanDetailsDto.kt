/*
 * Gson model of three loan dates and a purpose. The properties are mutable, start as null and stay
 * null for keys missing from the JSON.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class LoanDetailsDto {

    @SerializedName("fixedRateEndDate")
    var fixedRateEndDate: String? = null

    @SerializedName("interestOnlyRepaymentEndDate")
    var interestOnlyRepaymentEndDate: String? = null

    @SerializedName("purpose")
    var purpose: String? = null

    @SerializedName("settlementDate")
    var settlementDate: String? = null

}
