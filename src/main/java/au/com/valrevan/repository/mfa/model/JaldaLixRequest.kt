/*
 * Wraps a pending IdentifyMfaNotification with outcome flags, all false by default, so a new
 * wrapper records no outcome.
 */
package au.com.valrevan.repository.mfa.model

import java.io.Serializable

data class JaldaLixRequest(
    val pendingRequest: IdentifyMfaNotification,
    val isApproved: Boolean = false,
    val isDeclined: Boolean = false,
    val isDismissedByUser: Boolean = false,
    val isDeleted: Boolean = false
) : Serializable
