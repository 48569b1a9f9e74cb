/*
 * Serializable account holder record; isDuplicate defaults to false, resourceId is optional.
 */
package au.com.valrevan.repository.offers.model

import java.io.Serializable

data class AccountHolder(
    val macId: String,
    val name: String,
    val isDuplicate: Boolean = false,
    val resourceId: String? = null
) : Serializable
