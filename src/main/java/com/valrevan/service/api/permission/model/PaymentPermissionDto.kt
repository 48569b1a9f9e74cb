/*
 * Gson-mapped permission record pairing an account identifier with the payment rules that apply to
 * it.
 */
package com.valrevan.service.api.permission.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class PaymentPermissionDto : Dto() {

    @SerializedName("accountId")
    var accountId: String? = null

    @SerializedName("rules")
    var rules: List<PaymentRuleDto>? = null

  }
