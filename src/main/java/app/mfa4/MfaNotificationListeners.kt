/*
 * Passes an MFA notification to registered listeners in the order they were added, and stops at
 * the first listener that handles it.
 */
package app.mfa4

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import timber.log.Timber

class MfaNotificationListeners {
    private val listeners: MutableList<Listener> = mutableListOf()

    /**
     * Returns true as soon as a listener claims the notification. If none does, it logs an
     * MfaTrackingException (only when some are registered) and returns false.
     */
    fun dispatch(notification: IdentifyMfaNotification): Boolean {
        for (listener in listeners) {
            if (listener.handle(notification)) return true
        }
        if (listeners.isNotEmpty()) {
            val e = MfaTrackingException("${listeners.size} listeners exist but not processed.")
            Timber.e(e)
        }
        return false
    }

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    interface Listener {
        fun handle(notification: IdentifyMfaNotification): Boolean
    }
}
