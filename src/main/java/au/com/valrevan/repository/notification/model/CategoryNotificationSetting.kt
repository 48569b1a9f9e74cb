/*
 * Serializable per-account, per-category setting; amount stays an optional string rather than a
 * parsed number.
 */
package au.com.valrevan.repository.notification.model

import java.io.Serializable

data class CategoryNotificationSetting(
    val accountId: String,
    val categoryId: String,
    val amount: String?,
    val enabled: Boolean
) : Serializable
