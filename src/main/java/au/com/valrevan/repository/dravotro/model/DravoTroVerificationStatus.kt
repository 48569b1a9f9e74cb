/*
 * Adds a required refreshToken to the init status fields, plus refreshTokenExpiresIn with its own
 * default.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class DravoTroVerificationStatus(
	val status: String? = null,
	val accessToke: String,
	val refreshToken: String,
	val scope: String? = null,
	val expiresIn: Long? = 599,
	val refreshTokenExpiresIn: Long? = 34186697
) : Serializable
