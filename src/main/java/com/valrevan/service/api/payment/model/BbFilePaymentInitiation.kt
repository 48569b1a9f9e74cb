/*
 * Describes a file-based payment initiation: the file's hash, reference and type, a control sum
 * and transaction count, a requested execution date, and nested payment info and supplementary
 * data, all mapped by Gson.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class BbFilePaymentInitiation(
    @SerializedName("control_sum")
    var controlSum: BigDecimal? = null,
    @SerializedName("file_hash")
    var fileHash: String? = null,
    @SerializedName("file_reference")
    var fileReference: String? = null,
    @SerializedName("file_type")
    var fileType: String? = null,
    @SerializedName("number_of_transactions")
    var numberOfTransactions: Int? = null,
    @SerializedName("pmt_inf")
    var paymentInfo: BbFilePaymentPaymentInfo? = null,
    @SerializedName("requested_execution_date")
    var requestedExecutionDate: String? = null,
    @SerializedName("supplementary_data")
    var supplementaryData: BbFilePaymentSupplementaryData? = null
) : Serializable
