package app.authenticator

/** Resource ids the PIN login screen uses, from the linked R. */
object AuthStrings {
    @JvmField val loginWithPinTitle = R.string.login_with_pin_title
    @JvmField val mfaApprovalTitle = R.string.mfa_approval_pin_title
}

/** The icon of a row that failed to load. */
object AuthDrawables {
    @JvmField val errorIcon = R.drawable.ic_toast_error
}

object AuthColors {
    @JvmField val statusBar = R.color.status_bar_background
}

/** The enter and exit animations of the PIN login's fragments. */
object FragmentAnims {
    @JvmField val enter = R.anim.nav_fade_in
    @JvmField val exit = R.anim.nav_fade_out
}
