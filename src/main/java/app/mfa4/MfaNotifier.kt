/*
 * Posts system notifications on one high-importance channel. Generic messages get a fresh id from
 * IdGenerator on each call. MFA requests get an id derived from their activity id, so the same
 * request can be replaced or cancelled later. Both paths call ensureChannel before building, so
 * the channel exists before the builder targets it. MFA notifications open the MFA activity when
 * tapped and send a broadcast when dismissed. Both intents carry an mfa URI built from that id.
 */
package app.mfa4

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.authenticator.R
import au.com.valrevan.authenticator.notification.broadcast.SwipeIdentityMfaNotificationBroadcastListener
import au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import ids.IdGenerator

class MfaNotifier(private val context: Context) {
    companion object {
        /**
         * Default sound, vibration and lights, applied to both kinds of notification through
         * setDefaults.
         */
        const val NOTIFICATION_FLAGS = Notification.DEFAULT_SOUND or
                Notification.DEFAULT_VIBRATE or
                Notification.DEFAULT_LIGHTS
    }

    private var notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * This name is also used as the channel id, which is checked, created and passed to the
     * builders.
     */
    private val channelName: String
        get() = "App notifications"

    @get:DrawableRes
    private val iconResource: Int
        get() = R.drawable.ic_notification

    /**
     * The same activityId always hashes to the same id. So posting again replaces the earlier
     * notification, and cancelNotification can find it.
     */
    private fun notificationId(pushNotification: IdentifyMfaNotification): Int {
        return "14427612 ${pushNotification.activityId}".hashCode()
    }

    fun cancelNotification(pushNotification: IdentifyMfaNotification) {
        notificationManager.cancel(notificationId(pushNotification))
    }

    @SuppressLint("NewApi")
    fun ensureChannel(): String {
        // The channel is created only when missing; an existing channel is left as it is.
        if (notificationManager.getNotificationChannel(channelName) == null) {
            val notificationChannel = NotificationChannel(
                channelName,
                "All notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            val color = ContextCompat.getColor(context, R.color.notification_light)
            notificationChannel.run {
                lightColor = color
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        return channelName
    }

    fun showNotification(
        title: String,
        message: String,
        intent: PendingIntent?
    ): Int {
        val channelId = ensureChannel()
        val appName = context.getString(R.string.institution_name)

        val notificationBuilder = NotificationCompat
            .Builder(context, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            )
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSubText(appName)
            .setChannelId(channelId)

        intent?.let { notificationBuilder.setContentIntent(it) }
        notificationBuilder.setDefaults(NOTIFICATION_FLAGS)
        // Unlike MFA notifications, this id does not come from the content. It is returned so the
        // caller can refer to the posted notification.
        val id = IdGenerator.nextId()
        notificationManager.notify(id, notificationBuilder.build())
        return id
    }

    private val mfaInstitutionName: String
        get() = context.getString(R.string.institution_name)

    fun showMfaNotification(pushNotification: IdentifyMfaNotification, userId: String) {
        val id = notificationId(pushNotification)
        // PendingIntent matching compares an intent's data but not its extras. The per-id URI
        // keeps each request's intents distinct, so FLAG_UPDATE_CURRENT does not overwrite another
        // request's extras.
        val data = Uri.Builder().scheme("mfa").path(id.toString()).build()
        // Android 12 and later require a mutability flag on every PendingIntent; older versions
        // get FLAG_UPDATE_CURRENT alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT

        val intent = AuthenticatorMfaActivity.createIntent(context, pushNotification, userId)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                setData(data)
            }
        // Using the notification id as the request code gives each request its own content
        // PendingIntent.
        val contentIntent = PendingIntent.getActivity(context, id, intent, flags)

        val deleteIntent = SwipeIdentityMfaNotificationBroadcastListener.createIntent(
            context,
            pushNotification
        ).apply { setData(data) }
        // The request code here is always 0, so only the data URI separates one request's delete
        // intent from another's.
        val deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, flags)


        val channelId = ensureChannel()

        // Uses the current time when the created time gives no millis value.
        val timestamp =
            getMfaTimeInMillis(pushNotification.createdTime)
                ?: System.currentTimeMillis()

        // setOnlyAlertOnce stops reposts under the same id from sounding again. setTimeoutAfter
        // removes the notification once the ttl has passed.
        val notification = NotificationCompat
            .Builder(context, channelId)
            .setSmallIcon(iconResource)
            .setContentTitle(pushNotification.title)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(pushNotification.body)
            )
            .setContentText(pushNotification.body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setTimeoutAfter(pushNotification.ttlInMillis)
            .setWhen(timestamp)
            .setSubText(mfaInstitutionName)
            .setChannelId(channelId)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deletePendingIntent)
            .setDefaults(NOTIFICATION_FLAGS)
            .build()

        notificationManager.notify(id, notification)
    }
}
