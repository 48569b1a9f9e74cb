/*
 * Serializable category record with a display name, eligible product identifiers and a canDisable
 * flag.
 */
package au.com.valrevan.repository.notification.model

import java.io.Serializable

data class Category(
    val id: String,
    val displayName: String,
    val eligibleProducts: List<String>,
    val canDisable: Boolean
) : Serializable
