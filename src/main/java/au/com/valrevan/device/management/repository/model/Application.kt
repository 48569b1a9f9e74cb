/*
 * Holds one application installed on a device, with its install and token identifiers, access
 * details and status, and classifies it by substrings of its app identifier.
 */
package au.com.valrevan.device.management.repository.model

import java.io.Serializable

data class Application(
    val lastAccess: String,
    val installId: String,
    val deviceToken: String,
    val authorisationDate: String,
    val name: String,
    val buildType: String,
    val status: Boolean,
    val appIdentifier: String,
    val verificationStatus: String?,
    val lastAccessLocation: String?
) : Serializable {
    /**
     * A substring match, so any identifier containing "authenticator" counts, and one identifier
     * can pass both checks.
     */
    fun isAuthenticator() = appIdentifier.contains(AUTHENTICATOR_APP_ID)
    fun isMbanking() = appIdentifier.contains(MBANKING_APP_ID)

    companion object {
        const val AUTHENTICATOR_APP_ID = "authenticator"
        const val MBANKING_APP_ID = "mbanking"
    }
}
