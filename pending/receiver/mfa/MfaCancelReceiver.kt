package receiver.mfa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class MfaCancelReceiver(private val listener: (message: String) -> Unit) : BroadcastReceiver() {

    fun register(context: Context) {
        // Pair with unregister on the same context to stop delivery.
        r4.a_2.b(context).c(this, IntentFilter("cancel_mfa"))
    }

    fun unregister(context: Context) {
        r4.a_2.b(context).e(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only a String extra under "notification" reaches the listener; missing or other types
        // are dropped.
        val message = intent?.getSerializableExtra("notification") as? String
        message?.let { listener.invoke(it) }
    }
}
