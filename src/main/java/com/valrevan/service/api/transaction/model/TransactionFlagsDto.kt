/*
 * Gson model of two flags whose JSON keys contain hyphens; "dont-compute" defaults to false,
 * whereas "apply-all" stays null when absent.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TransactionFlagsDto : Serializable{

    @SerializedName("dont-compute")
    var isInternalPayment: Boolean = false

    @SerializedName("apply-all")
    var applyAll: Boolean? = null

}
