/*
 * Serializable pair of identifier and code reporting one tax-details failure.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class TaxDetailsError(
    val id: String,
    val code: String
) : Serializable
