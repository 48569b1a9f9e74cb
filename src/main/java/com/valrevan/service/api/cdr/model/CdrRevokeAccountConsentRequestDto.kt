/*
 * Request body that Gson serializes as a single non-null consent_secondary_instruction object.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrRevokeAccountConsentRequestDto(
        @SerializedName("consent_secondary_instruction")
        var consentSecondaryInstruction: CdrRevokeConsentSecondaryInstruction
) : Serializable
