package app.authenticator

import auth.R

/** The enter and exit animations of a screen that leaves a flow for the dashboard: a fade. */
object TransitionAnims {
    val enter: Int = R.anim.fade_in
    val exit: Int = R.anim.fade_out
}
