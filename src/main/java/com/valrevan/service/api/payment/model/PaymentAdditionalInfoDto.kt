/*
 * Carries optional extra details of a payment, bound to camelCase JSON keys by Gson, with every
 * property nullable and null by default.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.transaction.model.TransactionFlagsDto
import java.io.Serializable
import java.math.BigDecimal

/**
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
class PaymentAdditionalInfoDto: Serializable {

    /**
     * Bound to the JSON key txnType, because Gson takes the wire name from the annotation and not
     * from the property name.
     */
    @SerializedName("txnType")                      var accountSource   : String?                   = null
    @SerializedName("amount")                       var amount          : BigDecimal?               = null
    @SerializedName("attachments")                  var attachments     : List<String>?             = null
    @SerializedName("category")                     var category        : String?                   = null
    @SerializedName("flags")                        var flags           : TransactionFlagsDto?      = null
    @SerializedName("indexDate")                    var indexDate       : String?                   = null
    @SerializedName("notes")                        var notes           : String?                   = null
    @SerializedName("tags")                         var tags            : List<String>?             = null

}
