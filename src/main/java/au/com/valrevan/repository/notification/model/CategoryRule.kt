/*
 * Serializable id and value pair, both kept as plain strings.
 */
package au.com.valrevan.repository.notification.model

import java.io.Serializable

data class CategoryRule(
    val id: String,
    val value: String
) : Serializable
