package app.ui.icons

import au.com.valrevan.authenticator.R

/** The drawables of the error screens (the full-screen error's illustration). */
object ErrorMessages {
    val illustration: Int = R.drawable.error2_ic_128_app
}
