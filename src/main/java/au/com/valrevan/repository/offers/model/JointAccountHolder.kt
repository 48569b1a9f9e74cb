/*
 * Serializable joint holder with mac, first and last names, and tfnProvided and isDuplicate flags.
 */
package au.com.valrevan.repository.offers.model

import java.io.Serializable

data class JointAccountHolder(
    val mac: String,
    val firstName: String,
    val lastName: String,
    val tfnProvided: Boolean,
    val isDuplicate: Boolean
) : Serializable
