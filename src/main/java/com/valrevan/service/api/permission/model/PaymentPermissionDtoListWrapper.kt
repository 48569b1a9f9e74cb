/*
 * Gson-mapped envelope whose JSON "data" array becomes a nullable list of payment permission
 * records.
 */
package com.valrevan.service.api.permission.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class PaymentPermissionDtoListWrapper : Dto() {

    @SerializedName("data")
    var paymentPermissionDtoList: ArrayList<PaymentPermissionDto>? = null
}
