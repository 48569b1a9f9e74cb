/*
 * Holds one action's identifiers, optional description, creation time text and lifetime in
 * milliseconds.
 */
package au.com.valrevan.repository.mfa.model

import java.io.Serializable

data class JaldaLixAction(
    val macId: String,
    val activityId: String,
    val action: String,
    val activityDescription: String? = null,
    val createdTime: String,
    val ttlInMillis: Long
) : Serializable
