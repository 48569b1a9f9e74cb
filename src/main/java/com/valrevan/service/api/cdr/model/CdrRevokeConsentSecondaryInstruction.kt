/*
 * Pairs a consent_id with its list of per-account entries, nested inside the revoke request body.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

data class CdrRevokeConsentSecondaryInstruction(
        @SerializedName("consent_id")
        var consentId: String,
        @SerializedName("accounts_info")
        var accountsInfo: List<CdrRevokeAccountsInfo>
)
