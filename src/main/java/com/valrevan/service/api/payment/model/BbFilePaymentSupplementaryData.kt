/*
 * Extra file payment details: privacy flag, credit and debit counts, reference id and uploader,
 * under Gson snake_case keys.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The counts are nullable Int, so a missing count stays null rather than zero.
 */
data class BbFilePaymentSupplementaryData(
    @SerializedName("is_private")
    var isPrivate: Boolean? = null,
    @SerializedName("number_of_credits")
    var numberOfCredits: Int? = null,
    @SerializedName("number_of_debits")
    var numberOfDebits: Int? = null,
    @SerializedName("reference_id")
    var referenceId: String? = null,
    @SerializedName("uploader")
    var uploader: String? = null,
): Serializable
