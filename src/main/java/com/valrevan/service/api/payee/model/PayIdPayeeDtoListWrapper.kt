/*
 * Gson-mapped list of PayeeDto entries read from the payIds key; the list is null when that key is
 * absent.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class PayIdPayeeDtoListWrapper : Dto() {

    @SerializedName("payIds")
    var payIdPayeeDtoList: List<PayeeDto>? = null
}
