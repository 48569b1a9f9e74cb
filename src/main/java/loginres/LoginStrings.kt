package loginres

import app.authenticator.R

/** The texts of the MAC ID and password login (MacLoginPresenter), from the linked R. */
object LoginStrings {
    /** The screen's title. */
    @JvmField val attemptsText = R.string.login_mac_title
    /** "%1$s is too short", with the field's name. */
    @JvmField val fieldTooShortError = R.string.mac_too_short_message
    @JvmField val macFieldName = R.string.mac_label
    /** "Please enter your %1$s", with the field's name. */
    @JvmField val emptyFieldError = R.string.login_field_empty
    @JvmField val emptyPasswordError = R.string.login_password_empty
}
