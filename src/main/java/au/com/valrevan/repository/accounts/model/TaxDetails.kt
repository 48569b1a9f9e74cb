package au.com.valrevan.repository.accounts.model

import java.io.Serializable

/**
 * @see TaxDetailsAccount
 */
data class TaxDetails(
    val accounts: List<TaxDetailsAccount> = emptyList(),
    val errors: List<TaxDetailsError> = emptyList()
): Serializable
