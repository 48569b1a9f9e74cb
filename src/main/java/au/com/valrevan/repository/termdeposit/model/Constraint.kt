/*
 * Serializable pair of a constraint type and an optional additional value.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class Constraint (
    val constraintType: String? = null,
    val additionalValue: String? = null
): Serializable
