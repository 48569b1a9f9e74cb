/*
 * Describes one initiation transaction: amount, creditor and debtor accounts, and sequence number.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.payment.model.BbPaymentAccount
import com.valrevan.service.api.payment.model.BbPaymentAmount

/**
 * All four fields default to null, so callers must null-check each one.
 */
data class TaskPayloadTransactionInfo (

	@SerializedName("instructed_amount") var instructedAmount  : BbPaymentAmount? = null,
	@SerializedName("creditor_account") var creditorAccount   : BbPaymentAccount? = null, 
	@SerializedName("debtor_account") var debtorAccount    : BbPaymentAccount? = null, 
	@SerializedName("sequence_number") var sequenceNumber   : Int? = null

)
