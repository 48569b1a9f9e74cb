package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Bulk bpay debtor details
 */
data class BbBulkBPayDebtor(

	@SerializedName("amount")
	var amount : BigDecimal? = null,

	@SerializedName("debtor_account")
	var debtorAccount : BbPaymentAccount? = null,

	@SerializedName("sequence_number")
	var sequenceNumber : Int? = null


) : Serializable
