package res

/**
 * Drawable ids the 2FA presenters hand to their views, from the linked R.
 */
object DrawableRes {
    @JvmField val helpIcon = R.drawable.ic_two_fa_help
    @JvmField val verifyDeviceIcon = R.drawable.ic_two_fa_verify_device
}
