package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The tap target of the push tutorial's practice notification: there is nothing to approve, so the
 * tap only dismisses it (the notification cancels itself on a tap).
 */
class TutorialNotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
