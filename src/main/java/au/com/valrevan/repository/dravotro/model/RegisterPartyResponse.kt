/*
 * Serializable registration result whose fields are all optional and default to null.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class RegisterPartyResponse (
    val status: Int? = null,
    val code: String? = null,
    val authCode: String? = null,
    val requestId: String? = null,
    val mac: String? = null,
    val partyId: String? = null
): Serializable
