package dravotro.view

import app.phone.PhoneDialer

/** The help screen's button: the bank's support number in the dialler. */
internal class HelpSupportAction(private val activity: DravoTroRegistrationActivity) : () -> Unit {
    override fun invoke() = PhoneDialer.dial(activity, PhoneDialer.getPhoneNumber(activity))
}
