package app.payment2

import au.com.valrevan.authenticator.R

/** Resources the window styling reads: [darkTheme] is true under the night theme. */
object ActivityData {
    val darkTheme = R.bool.dark_theme
}
