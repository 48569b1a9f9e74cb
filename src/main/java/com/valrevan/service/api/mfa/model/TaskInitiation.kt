/*
 * Holds a task initiation's transaction entries from the cdt_trf_tx_inf key.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class TaskInitiation (
	@SerializedName("cdt_trf_tx_inf") var cdtTrfTxInf  : List<TaskPayloadTransactionInfo>? = null)
