package app.mfa.items

/** What the MFA screen asks of its presenter beside [BasePaymentPresenter]'s members. */
interface PaymentContract {
    /** The status screen's navigation (close) button was tapped. */
    fun handleNavigation()
}
