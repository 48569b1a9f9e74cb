/*
 * Mutable, serializable holder for an auth code result with its status, code and description.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class NtbAuthCodeDetails(
    var status: Long? = null,
    var code: String? = null,
    var description: String? = null,
    var authCode: String? = null
): Serializable
