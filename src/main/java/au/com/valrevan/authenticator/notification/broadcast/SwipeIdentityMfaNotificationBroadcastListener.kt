/*
 * Defines a broadcast receiver, together with a factory for explicit intents addressed to it that
 * carry an MFA notification under "EXTRAS_NOTIFICATION". onReceive only checks whether that extra
 * is present.
 */
package au.com.valrevan.authenticator.notification.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class SwipeIdentityMfaNotificationBroadcastListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.apply {
            if (containsKey("EXTRAS_NOTIFICATION")) {
                // The notification extra is currently not acted upon.
            }
        }
    }

    companion object {
        fun createIntent(
                context: Context,
                pushNotification: IdentifyMfaNotification
        ): Intent {
            // Explicit intent for this receiver; putExtra accepts the notification only because
            // its type is Parcelable or Serializable.
            return Intent(context, SwipeIdentityMfaNotificationBroadcastListener::class.java).apply {
                putExtra("EXTRAS_NOTIFICATION", pushNotification)
            }
        }
    }
}
