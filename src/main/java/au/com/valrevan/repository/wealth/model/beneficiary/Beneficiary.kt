/*
 * Describes a nominated beneficiary: only name and relationship are required, and the rest default
 * to null.
 */
package au.com.valrevan.repository.wealth.model.beneficiary

import java.io.Serializable

data class Beneficiary(
    val name: String,
    val relationship: String,
    val percentage: Double? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null
) : Serializable
