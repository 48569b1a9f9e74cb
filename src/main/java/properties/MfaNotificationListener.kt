/*
 * Defines the callbacks an MFA notification flow raises, from opening and presenting the
 * notification through approve, decline and close. Most callbacks have empty defaults, so an
 * implementer must supply only onPresented, onScreenViewed, onApproveClicked and onDeclineClicked.
 * MfaNotificationAnalytics is one implementation: it turns each callback into an analytics event
 * built from the notification and sends it through the analytics tracker.
 */
package properties

import analytics2.AnalyticsTracker
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

interface MfaNotificationListener<T> {
    val analytics: AnalyticsTracker

    fun onOpened(notification: IdentifyMfaNotification) { /* do nothing by default */}
    fun onOpenedWithAction(notification: IdentifyMfaNotification) { /* do nothing by default */}
    fun onPresented(notification: IdentifyMfaNotification)

    fun onScreenViewed(notification: IdentifyMfaNotification)

    /**
     * Approve
     */
    fun onApproveClicked(notification: IdentifyMfaNotification)
    /**
     * In the analytics implementation, the counter is passed unchanged into the MfaApproved
     * event's "counter" parameter.
     */
    fun onApproved(notification: IdentifyMfaNotification, counter: Long) { /* do nothing by default */ }
    fun onApprovalFailed(notification: IdentifyMfaNotification) { /* do nothing by default */ }

    /**
     * Decline
     */
    fun onDeclineClicked(notification: IdentifyMfaNotification)
    fun onDeclined(notification: IdentifyMfaNotification, counter: Long) { /* do nothing by default */ }
    fun onDeclineFailed(notification: IdentifyMfaNotification) { /* do nothing by default */ }

    fun onCloseClicked(notification: IdentifyMfaNotification) { /* do nothing by default */ }

    /**
     * Opening and presenting send nothing, and onCloseClicked keeps its empty default, so those
     * steps leave no analytics record.
     */
    class MfaNotificationAnalytics<T>(override val analytics: AnalyticsTracker) : MfaNotificationListener<T> {
        override fun onOpened(notification: IdentifyMfaNotification) {
            // no analytics tracked
        }

        override fun onOpenedWithAction(notification: IdentifyMfaNotification) {
            // no analytics tracked
        }

        override fun onPresented(notification: IdentifyMfaNotification) {
            // no analytics tracked
        }

        /**
         * The screen view goes through sendScreenView and carries no notification data. Every
         * other tracked callback sends an event through sendEvent2.
         */
        override fun onScreenViewed(notification: IdentifyMfaNotification) {
            analytics.sendScreenView(MfaScreenView())
        }

        override fun onApproveClicked(notification: IdentifyMfaNotification) {
            analytics.sendEvent2(MfaApproveClick(notification))
        }

        override fun onApproved(notification: IdentifyMfaNotification, counter: Long) {
            analytics.sendEvent2(MfaApproved(notification, counter))
        }

        override fun onApprovalFailed(notification: IdentifyMfaNotification) {
            analytics.sendEvent2(MfaApprovalFailed(notification))
        }

        override fun onDeclineClicked(notification: IdentifyMfaNotification) {
            analytics.sendEvent2(MfaDeclineClick(notification))
        }

        override fun onDeclined(notification: IdentifyMfaNotification, counter: Long) {
            analytics.sendEvent2(MfaDeclined(notification, counter))
        }

        override fun onDeclineFailed(notification: IdentifyMfaNotification) {
            analytics.sendEvent2(MfaDeclineFailed(notification))
        }
    }
}
