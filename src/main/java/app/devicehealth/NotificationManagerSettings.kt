/*
 * Reports whether the user allows this app's notifications, by querying a
 * NotificationManagerCompat built from the given context.
 */
package app.devicehealth

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationManagerSettings(
  context: Context
) : NotificationSettingsRepository {

  private val notificationManager = NotificationManagerCompat.from(context)

  override fun isNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()
}
