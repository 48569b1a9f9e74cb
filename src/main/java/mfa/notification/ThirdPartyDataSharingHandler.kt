/*
 * Tracks analytics for the third-party data sharing screen, reporting views plus approve, deny and
 * dismiss clicks under the THIRD_PARTY_DATA_SHARING label. It is the only handler in this package
 * that overrides onOpenedWithAction, which it reports as a Dismiss click. Plain opening and
 * presenting report nothing.
 */
package mfa.notification

import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import analytics2.trackScreenWithSuffix
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.esi.MfaEsiDto
import properties.MfaNotificationListener
import app.screens.AppScreen

class ThirdPartyDataSharingHandler(override val analytics: AnalyticsTracker) :
    MfaNotificationListener<MfaEsiDto> {

    override fun onOpened(notification: IdentifyMfaNotification) {
        // no-op for notification opened
    }

    override fun onDeclineClicked(notification: IdentifyMfaNotification) {
        analytics.trackScreenClick("No, deny", AppScreen.THIRD_PARTY_DATA_SHARING.label)
    }

    /**
     * Opening with an action counts as a click on Dismiss rather than as a screen view.
     */
    override fun onOpenedWithAction(notification: IdentifyMfaNotification) {
        analytics.trackScreenClick("Dismiss", AppScreen.THIRD_PARTY_DATA_SHARING.label)
    }

    override fun onScreenViewed(notification: IdentifyMfaNotification) {
        analytics.trackScreenWithSuffix(AppScreen.THIRD_PARTY_DATA_SHARING.label)
    }

    override fun onPresented(notification: IdentifyMfaNotification) {
        // no-op for notification presented
    }

    override fun onApproveClicked(notification: IdentifyMfaNotification) {
        analytics.trackScreenClick("Yes, approve", AppScreen.THIRD_PARTY_DATA_SHARING.label)
    }
}
