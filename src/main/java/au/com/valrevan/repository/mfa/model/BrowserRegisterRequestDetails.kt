/*
 * Carries browser registration details (type, fingerprint, address, timestamp and coordinates),
 * each optional and null by default.
 */
package au.com.valrevan.repository.mfa.model

import java.io.Serializable

data class BrowserRegisterRequestDetails(
    val browserType: String? = null,
    val fingerprint: String? = null,
    val address: String? = null,
    val timestamp: Long? = null,
    val long: Double? = null,
    val lat: Double? = null
): Serializable
