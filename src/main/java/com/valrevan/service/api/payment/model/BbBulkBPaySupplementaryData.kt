/*
 * Carries bulk BPay supplementary details mapped to snake_case JSON keys; each property defaults
 * to null, so an absent key stays null rather than false or zero.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBulkBPaySupplementaryData(
    @SerializedName("is_private")
    var isPrivate: Boolean? = null,
    @SerializedName("number_of_credits")
    var numberOfCredits: Int? = null,
    @SerializedName("number_of_debits")
    var numberOfDebits: Int? = null,
    @SerializedName("reference_id")
    var referenceId: String? = null,
    @SerializedName("uploader")
    var uploader: String? = null
) : Serializable
