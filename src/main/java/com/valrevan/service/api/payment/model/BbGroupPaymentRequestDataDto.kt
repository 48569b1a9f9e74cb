/*
 * Wraps a single initiation object under the JSON key "initiation"; it stays null unless set.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbGroupPaymentRequestDataDto(
    @SerializedName("initiation")
    var initiation: BbGroupPaymentInitiation? = null
) : Serializable
