/*
 * Serializable pairing of a setting id with whether that setting is enabled.
 */
package au.com.valrevan.repository.notification.model

import java.io.Serializable

data class AccountNotificationSetting(val id: String, val enabled: Boolean) : Serializable
