package app.mfa4

/**
 * A Throwable whose message is prefixed with [MFA_TRACKING] for logging.
 */
internal class MfaTrackingException(message: String) : Throwable("[MFA_TRACKING] $message") {
    companion object
}
