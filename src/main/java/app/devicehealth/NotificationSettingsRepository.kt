/*
 * Abstracts a yes-or-no check of whether notifications are enabled.
 */
package app.devicehealth

interface NotificationSettingsRepository {
  fun isNotificationsEnabled(): Boolean
}
