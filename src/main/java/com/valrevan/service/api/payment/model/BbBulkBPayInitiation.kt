/*
 * Models the top-level bulk BPay initiation request, which Gson maps from snake_case JSON and
 * which nests payment info and supplementary data.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each field defaults to null, so absent keys stay null; the execution date is kept as an unparsed
 * string.
 */
data class BbBulkBPayInitiation(

	@SerializedName("control_sum")
	var controlSum : BigDecimal? = null,

	@SerializedName("file_hash")
	var fileHash : String? = null,

	@SerializedName("file_reference")
	var fileReference : String? = null,

	@SerializedName("file_type")
	var fileType : String? = null,

	@SerializedName("pmt_inf")
	var paymentInfo : BbBulkBPayPaymentInfo? = null,

	@SerializedName("requested_execution_date")
	var requestedExecutionDate : String? = null,

	@SerializedName("supplementary_data")
	var supplementaryData : BbBulkBPaySupplementaryData? = null


) : Serializable
