/*
 * Serializable payment recipient with a nullable payee (JSON "payee") and a nullable destination
 * account id; nothing here requires either one to be set.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.payee.model.PayeeDto

import java.io.Serializable

class RecipientDto(
        @SerializedName("payee")
        var toPayee: PayeeDto? = null,

        @SerializedName("toAccountId")
        var toAccountId: String? = null
) : Serializable
