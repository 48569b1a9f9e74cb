/*
 * Declares the progress, dismissal and phone-number callbacks a push-notification view supplies.
 */
package app.injection.account

interface PushNotificationView {
    fun showProgress()

    fun onDismissed()

    fun showPhoneNumber(phone: String)
}
