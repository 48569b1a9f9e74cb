package au.com.valrevan.repository.npp.model

import java.io.Serializable

/**
 * Stores the results of PayIDs availability query.
 */
data class PayIdAvailability(
        val payId: String,
        val type: String,
        val status: PayIdStatus
) : Serializable
