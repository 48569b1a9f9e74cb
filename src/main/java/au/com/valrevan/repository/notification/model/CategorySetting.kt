/*
 * Serializable category setting whose rules default to an empty list when omitted.
 */
package au.com.valrevan.repository.notification.model

import java.io.Serializable

data class CategorySetting(
    val category: String,
    val channel: String?,
    val enabled: Boolean,
    val rules: List<CategoryRule> = listOf()
) : Serializable
