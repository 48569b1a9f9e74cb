package res

/**
 * The 2FA setup screen's title and message, from the linked R.
 */
object TwoFaStrings {
    @JvmField val title = R.string.two_fa_title
    @JvmField val message = R.string.two_fa_message
}
