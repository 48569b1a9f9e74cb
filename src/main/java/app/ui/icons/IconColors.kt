package app.ui.icons

import au.com.valrevan.authenticator.R

/** The colours of the app's plain icons (the full-screen error's close icon). */
object IconColors {
    val iconTint: Int = R.color.icon_tint
}
