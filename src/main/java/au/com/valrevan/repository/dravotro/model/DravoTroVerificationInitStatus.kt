/*
 * Holds a token result: only accessToke is required, and expiresIn defaults to 599.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class DravoTroVerificationInitStatus(
	val status: String? = null,
	val accessToke: String,
	val scope: String? = null,
	val expiresIn: Long? = 599
) : Serializable
