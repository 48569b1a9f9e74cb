/*
 * Reports analytics for the client identity verification screen. Approve and decline clicks go out
 * as screen_click events tagged caller_verification_accept or caller_verification_deny, and the
 * screen view is sent under the same screen name. Opening and presenting the notification send
 * nothing.
 */
package mfa.notification

import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreenViewData
import analytics2.AnalyticsTracker
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import properties.MfaNotificationListener

class ClientIdentityVerificationHandler(override val analytics: AnalyticsTracker) :
    MfaNotificationListener<ClientIdentityVerificationDetailsDto> {

    override fun onOpened(notification: IdentifyMfaNotification) {
        // no-op for notification opened
    }

    override fun onDeclineClicked(notification: IdentifyMfaNotification) {
        // Builds the event by hand rather than through a click helper. The screen_name value
        // repeats the name used in onScreenViewed, which keeps clicks and views under one screen.
        analytics.sendEvent2(AnalyticsEvent("screen_click") {
            addParameter("event_item", "caller_verification_deny")
            addParameter("screen_name", "SF_CLIENT_IDENTITY_VERIFICATION")
        })
    }

    override fun onScreenViewed(notification: IdentifyMfaNotification) {
        // Built as screen view data sent as a Firebase event, then converted before sending.
        val screenView = AnalyticsScreenViewData(
            name = "SF_CLIENT_IDENTITY_VERIFICATION",
            useFirebaseEvent = true
        )
        analytics.sendScreenView(screenView.toScreenView())
    }

    override fun onPresented(notification: IdentifyMfaNotification) {
        // no-op for notification presented
    }

    override fun onApproveClicked(notification: IdentifyMfaNotification) {
        // Mirrors onDeclineClicked and differs only in the event_item value.
        analytics.sendEvent2(AnalyticsEvent("screen_click") {
            addParameter("event_item", "caller_verification_accept")
            addParameter("screen_name", "SF_CLIENT_IDENTITY_VERIFICATION")
        })
    }
}
