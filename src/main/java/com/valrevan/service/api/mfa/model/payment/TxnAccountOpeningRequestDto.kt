/*
 * Carries an account-opening application id, serialized under the snake_case key application_id.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName

data class TxnAccountOpeningRequestDto(
    @SerializedName("application_id")
    var applicationId: String? = null
)
