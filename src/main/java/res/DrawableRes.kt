package res

/**
 * Drawable ids the 2FA presenters hand to their views, and the recover screens' images, from the
 * linked R.
 */
object DrawableRes {
    @JvmField val helpIcon = R.drawable.ic_two_fa_help
    @JvmField val verifyDeviceIcon = R.drawable.ic_two_fa_verify_device
    @JvmField val filter_selected = R.drawable.filter_selected
    @JvmField val filter_unselected = R.drawable.filter_unselected
    @JvmField val ic_account_blocked = R.drawable.ic_account_blocked
    @JvmField val ic_mac_sent = R.drawable.ic_mac_sent
    @JvmField val ic_recover_failed = R.drawable.ic_recover_failed
    @JvmField val ic_recover_success = R.drawable.ic_recover_success
    @JvmField val ic_session_timeout = R.drawable.ic_session_timeout
}
