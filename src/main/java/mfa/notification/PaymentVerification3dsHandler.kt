/*
 * Tracks analytics for the payment 3DS verification screen. Views and Decline/Approve clicks are
 * reported under the PAYMENT_VERIFICATION_3DS label, while opening and presenting the notification
 * report nothing.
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
 * Shares its DTO type with NonPaymentVerification3dsHandler, so the type parameter alone cannot
 * tell the two handlers apart. The screen label is what separates their reports.
 */
class PaymentVerification3dsHandler(override val analytics: AnalyticsTracker) :
    MfaNotificationListener<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {

    override fun onOpened(notification: IdentifyMfaNotification) {
        // no-op for notification opened
    }

    override fun onDeclineClicked(notification: IdentifyMfaNotification) {
        analytics.trackScreenClick("Decline", AppScreen.PAYMENT_VERIFICATION_3DS.label)
    }

    override fun onScreenViewed(notification: IdentifyMfaNotification) {
        analytics.trackScreenWithSuffix(AppScreen.PAYMENT_VERIFICATION_3DS.label)
    }

    override fun onPresented(notification: IdentifyMfaNotification) {
        // no-op for notification presented
    }

    override fun onApproveClicked(notification: IdentifyMfaNotification) {
        analytics.trackScreenClick("Approve", AppScreen.PAYMENT_VERIFICATION_3DS.label)
    }
}
