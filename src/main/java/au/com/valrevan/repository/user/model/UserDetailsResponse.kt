/*
 * Serializable result holding a user's identifiers, registration flag and related users, where a
 * flag marks a failure to load those related users.
 */
package au.com.valrevan.repository.user.model

import java.io.Serializable

data class UserDetailsResponse (
    val mac: String? = null,
    val alias: String? = null,
    val isRegistered: Boolean? = null,
    val hasRelatedUsersError: Boolean = false,
    val relatedUsers: List<RelatedUsers>
): Serializable
