/*
 * Forwards cancel-MFA messages, received through the app-local broadcast manager on the
 * "cancel_mfa" action, to a callback. Callers must pair register and unregister on the same
 * receiver instance.
 */
package receiver.mfa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class MfaCancelReceiver(private val listener: (message: String) -> Unit) : BroadcastReceiver() {

    fun register(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter("cancel_mfa"))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only a String extra under "notification" reaches the listener; a null intent, a missing
        // extra or a non-String value is silently dropped.
        val message = intent?.getSerializableExtra("notification") as? String
        message?.let { listener.invoke(it) }
    }
}
