/*
 * Tracks analytics for the non-payment 3DS verification screen. Views and Decline/Verified clicks
 * are reported under the NON_PAYMENT_VERIFICATION_3DS label, and opening and presenting the
 * notification are ignored.
 */
package mfa.notification

import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import analytics2.trackScreenWithSuffix
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import properties.MfaNotificationListener
import app.screens.AppScreen

/**
 * Handles the same DTO type as PaymentVerification3dsHandler; only the screen label and the
 * approve text differ between them.
 */
class NonPaymentVerification3dsHandler(override val analytics: AnalyticsTracker) :
    MfaNotificationListener<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {

    override fun onOpened(notification: IdentifyMfaNotification) {
        // no-op for notification opened
    }

    override fun onDeclineClicked(notification: IdentifyMfaNotification) {
        analytics.trackScreenClick("Decline", AppScreen.NON_PAYMENT_VERIFICATION_3DS.label)
    }

    override fun onScreenViewed(notification: IdentifyMfaNotification) {
        analytics.trackScreenWithSuffix(AppScreen.NON_PAYMENT_VERIFICATION_3DS.label)
    }

    override fun onPresented(notification: IdentifyMfaNotification) {
        // no-op for notification presented
    }

    override fun onApproveClicked(notification: IdentifyMfaNotification) {
        // The approve action is reported as Verified, not as Approve as in the payment variant.
        analytics.trackScreenClick("Verified", AppScreen.NON_PAYMENT_VERIFICATION_3DS.label)
    }
}
