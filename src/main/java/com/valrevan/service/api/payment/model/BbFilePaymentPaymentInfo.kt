/*
 * Carries a file payment's creditor and debtor lists, their transaction lists and the payment
 * method, under the snake_case JSON keys named in SerializedName.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties default to null when absent.
 */
data class BbFilePaymentPaymentInfo(
    @SerializedName("creditor")
    var creditor: List<BbFilePaymentCreditor>? = null,
    @SerializedName("debtor")
    var debtor: List<BbFilePaymentDebtor>? = null,
    @SerializedName("drct_dbt_tx_inf")
    var directDebitTxInf: List<BbFilePaymentDebtor>? = null,
    @SerializedName("cdt_trf_tx_inf")
    var cdtTrfTxInf: List<BbFilePaymentCreditor>? = null,
    @SerializedName("pmt_mtd")
    var paymentMethod: BbKnownFilePaymentMethod? = null,
): Serializable
