package com.valrevan.service.api.mfa.model.cdr

import com.google.gson.annotations.SerializedName

/**
 * Represents the login request and response data associated with Consumer Data Right (CDR) operations in MFA (Multi-Factor Authentication).
 *
 * @property adrName The name of the Accredited Data Recipient (ADR).
 * @property creationDateTime The date and time at which the CDR request was created.
 */
data class MfaCdrLoginDto(
    @SerializedName("adr_name") var adrName: String? = null,
    @SerializedName("creation_date_time") var creationDateTime: String? = null
)
