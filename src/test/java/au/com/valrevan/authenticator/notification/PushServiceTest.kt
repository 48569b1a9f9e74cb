/*
 * Registers a local-broadcast receiver for the cancel_mfa action. It then feeds the messaging
 * service a data message marked as a deleted identity_mfa push. The test expects exactly one
 * cancel broadcast, carrying the message's activity_id in the notification extra.
 */
package au.com.valrevan.authenticator.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push service, created and injected as the app does: a deleted MFA push closes its screen. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    @Test
    fun deletePushBroadcastsCancelForItsActivity() {
        val context = RuntimeEnvironment.getApplication()
        val cancelled = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                cancelled += intent.getStringExtra("notification")
            }
        }, IntentFilter("cancel_mfa"))
        // buildService(...).create() runs the service's onCreate before any message is delivered.
        val service = Robolectric.buildService(AuthenticatorFirebaseMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("category", "identity_mfa")
            putString("delete", "true")
            putString("challenge_id", "c1")
            putString("mac_id", "12345678")
            putString("activity_id", "act-42")
        }
        service.onMessageReceived(RemoteMessage(data))
        // LocalBroadcastManager delivers sendBroadcast on the main looper, so the receiver only
        // runs when the looper is idled here, before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("act-42"), cancelled)
    }
}
