/*
 * Carries the payee list that Gson reads from the data key; it is null when that key is absent.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class PayeeDtoListWrapper : Dto() {

    @SerializedName("data")
    var payeeDtoList: List<PayeeDto>? = null
}
