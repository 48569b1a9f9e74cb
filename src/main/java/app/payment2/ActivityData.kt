package app.payment2

import au.com.valrevan.authenticator.R

/** The resources that the window colour extensions read: whether the app's theme is dark. */
object ActivityData {
    @JvmField
    val darkTheme: Int = R.bool.dark_theme
}
