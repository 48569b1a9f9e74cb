/*
 * Models a payment's authorisation state as a list of per-authoriser entries plus an overall
 * status, both mapped to Gson field names. lastApprover picks the most recently updated authorised
 * or approved entry and returns its authoriser name with the raw update time.
 * getStatusDisplayString turns two pending statuses into user text.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class MfaAuthorisationsDto(
    @SerializedName("intent_authorisations")
    var intentAuthorisations: List<IntentAuthorisationDto>?,
    @SerializedName("status")
    var status: String?
) : Serializable {

    /**
     * Returns null when the list is null, when no entry is authorised or approved, or when the
     * newest such entry has no authoriser name; an older entry with a name is not used instead.
     */
    val lastApprover: Pair<String, String?>? get() {
        return intentAuthorisations?.mapNotNull { authorisation ->
            authorisation.status?.let {
                return@mapNotNull when (it) {
                    BbPaymentKnownStatus.RESPONSE_STATUS_AUTHORISED.status,
                    BbPaymentKnownStatus.RESPONSE_STATUS_APPROVED.status -> authorisation
                    else -> null
                }
            }
            // Entries with a null status are dropped here.
            return@mapNotNull null
        }?.sortedByDescending {
            // Missing or unparsable times sort as 0
            try {
                // The pattern needs milliseconds and a zone offset; a null updatedTime throws at
                // !! and is caught, so it ranks as 0. Because the sort is stable, tied entries
                // keep their list order.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH)
                return@sortedByDescending sdf.parse(it.updatedTime!!)?.time ?: 0L
            } catch (e: Exception) {
                return@sortedByDescending 0L
            }
        }?.firstOrNull()?.let {
            it.authoriserName?.let { name -> Pair(name, it.updatedTime) }
        }
    }

    /**
     * Any other status, including null, gives null.
     */
    fun getStatusDisplayString(): String? {
        return when (status) {
            BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status -> {
                "Pending approval"
            }
            BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status -> {
                "Partially approved"
            }
            else -> {
                null
            }
        }
    }
}
