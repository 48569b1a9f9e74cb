package app.login

import app.authenticator.R

/** Resource ids the biometric opt-in screen uses, from the linked R. */
object LayoutIds {
    @JvmField val fragment_biometric = R.layout.fragment_biometric
}

object ViewIds {
    @JvmField val biometric_title = R.id.biometric_title
    @JvmField val biometric_description = R.id.biometric_description
    @JvmField val approve_button = R.id.approve_button
    @JvmField val decline_button = R.id.decline_button
    @JvmField val lottie_biometric = R.id.lottie_biometric
}

object ColorIds {
    /** The keypath colours of the biometric animation (a raw json, as LottieHelper reads it). */
    @JvmField val lottie_biometric_colors = R.raw.lottie_biometric_colors
}

object BoolIds {
    @JvmField val use_alternate_lottie_colors = R.bool.use_alternate_lottie_colors
}
