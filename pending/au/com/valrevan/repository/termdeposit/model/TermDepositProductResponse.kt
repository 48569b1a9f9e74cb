package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

/**
 * Both lists default to null, which is distinct from an empty list.
 */
data class TermDepositProductResponse(
        val constraints: List<Constraint>? = null,
        val depositRates: List<DepositRate>? = null
) : Serializable
