/*
 * Request body for a term deposit application, holding one nullable, mutable id.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Serialised as "application_id", and the data class derives equality from it alone.
 */
data class TermDepositAccountApplicationRequestDto(@SerializedName("application_id")
                    var applicationId: String? = null,)
