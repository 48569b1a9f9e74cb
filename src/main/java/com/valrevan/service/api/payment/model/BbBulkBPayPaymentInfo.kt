/*
 * Groups a bulk BPay payment's creditor and debtor entry lists with its payment method for Gson
 * mapping.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two lists hold the creditor type and two the debtor type; each is null when its key is absent.
 */
data class BbBulkBPayPaymentInfo(

	@SerializedName("creditor")
	var creditor : List<BbBulkBPayCreditor>? = null,

	@SerializedName("debtor")
	var debtor : List<BbBulkBPayDebtor>? = null,

	@SerializedName("drct_dbt_tx_inf")
	var directDebitTxInf : List<BbBulkBPayDebtor>? = null,

	@SerializedName("cdt_trf_tx_inf")
	var cdtTrfTxInf : List<BbBulkBPayCreditor>? = null,

	@SerializedName("pmt_mtd")
	var paymentMethod : BbKnownBulkBPayPaymentMethod? = null


) : Serializable
