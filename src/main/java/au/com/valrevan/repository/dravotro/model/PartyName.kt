/*
 * Serializable person name with optional first, middle and last parts.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class PartyName(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null
): Serializable
