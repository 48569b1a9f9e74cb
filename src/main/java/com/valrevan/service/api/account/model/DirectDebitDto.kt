/*
 * Serializable change envelope with resource and change-state identifiers and a nullable list of
 * DirectDebitDetailsInfo entries, all mutable.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DirectDebitDto(@SerializedName("resource_id") var resourceId: String? = null,
                          @SerializedName("change_state_id") var changeStateId: String? = null,
                          @SerializedName("direct_debit_details") var directDebitDetails: List<DirectDebitDetailsInfo>? = null) : Serializable
