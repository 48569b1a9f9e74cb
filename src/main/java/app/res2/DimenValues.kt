package app.res2

/** Animations of the MFA screens, from the linked R. */
object DimenValues {
    /** The status page slides in from the right and the page under it out to the left. */
    @JvmField val enter: Int = R.anim.mfa_slide_in_right
    @JvmField val exit: Int = R.anim.mfa_slide_out_left
    /** A tappable payment-details value pulses. */
    @JvmField val pulseAnimator: Int = R.animator.mfa_pulse
}
