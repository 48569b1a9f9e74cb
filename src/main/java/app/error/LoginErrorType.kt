/*
 * Lists each kind of login failure the app can show, with a title and a message for it. Titles may
 * contain \n for line breaks. The ACCOUNT_BLOCKED message holds a %1s placeholder, so it needs one
 * format argument before it is shown. Several entries have an empty message, which leaves the
 * title as the only text.
 */
package app.error

enum class LoginErrorType(val title: String, val message: String) {
    ACCOUNT_BLOCKED(
        title = "Sorry!\nYour account\nhas been locked",
        message = "Call us on %1s"
    ),
    INVALID_DETAILS(
        title = "Hmm... We can't seem to find you",
        message = "Your details don't seem to match any of our records."
    ),
    INVALID_TOKEN(
        title = "Incorrect code",
        message = "That secure code was incorrect. Ensure the secure code is correct or resend it."
    ),
    SESSION_TIME_OUT(
        title = "Sorry!\nYour session has expired",
        message = "Return to log in or start over again"
    ),
    PASSPHRASE_USED_PAST_6_TIMES(
        title = "This is a password you’ve used recently. For your security, please choose a different password.",
        message = ""
    ),
    PASSPHRASE_COMMON(
        title = "This is a commonly used password. For your security, please choose a different password.",
        message = ""
    ),
    CAN_NOT_SEND_SMS(
        title = "Secure code not sent",
        message = "Sorry, we were unable to send a secure code. Please try again or call us"
    ),

    MULTIPLE_MACS(
        title = "We're going\nto need a bit\nmore information",
        message = ""
    ),
}
