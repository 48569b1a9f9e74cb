/*
 * Tracks analytics for the PPR rollover notification across four screen labels. Clicks and screen
 * views are reported against PPR_TASK_DETAILS. onOpened records a PPR_APPROVED screen and
 * onPresented records a PPR_DENIED screen, so every callback here sends something.
 */
package mfa.notification

import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import analytics2.trackScreenWithSuffix
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionDto
import properties.MfaNotificationListener
import app.screens.AppScreen

class PprRolloverHandler(override val analytics: AnalyticsTracker) : MfaNotificationListener<MfaAoPensionDto> {

    override fun onOpened(notification: IdentifyMfaNotification) {
        analytics.trackScreenWithSuffix(AppScreen.PPR_APPROVED.label)
    }

    override fun onDeclineClicked(notification: IdentifyMfaNotification) {
        // Each click label is a full sentence, so rewording it changes the value reported for the
        // same action.
        analytics.trackScreenClick("No, don't approve rollover", AppScreen.PPR_TASK_DETAILS.label)
    }

    override fun onScreenViewed(notification: IdentifyMfaNotification) {
        analytics.trackScreenWithSuffix(AppScreen.PPR_TASK_DETAILS.label)
    }

    override fun onPresented(notification: IdentifyMfaNotification) {
        analytics.trackScreenWithSuffix(AppScreen.PPR_DENIED.label)
    }

    override fun onApproveClicked(notification: IdentifyMfaNotification) {
        analytics.trackScreenClick("Yes, approve rollover", AppScreen.PPR_TASK_DETAILS.label)
    }
}
