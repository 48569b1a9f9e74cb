/*
 * Serializable holder for an optional biometrics session id and session token, both defaulting to
 * null.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class InitiateSession(val biometricsSessionId: String? = null, val sessionToken: String? = null):Serializable
