/*
 * Holds one creditor entry of a bulk BPay payload, mapped by Gson through the snake_case keys
 * shown.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each field defaults to null, so keys missing from the JSON stay null.
 */
data class BbBulkBPayCreditor(

	@SerializedName("amount")
	var amount : BigDecimal? = null,

	@SerializedName("creditor_account")
	var creditorAccount : BbPaymentAccount? = null,

	@SerializedName("sequence_number")
	var sequenceNumber : Int? = null


) : Serializable
