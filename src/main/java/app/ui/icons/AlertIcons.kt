package app.ui.icons

import au.com.valrevan.authenticator.R

/**
 * The icons of the app's alerts and buttons, as drawable ids. [DEFAULT] (also [NO_RESOURCE]) is the
 * id of no drawable: a button given it shows no icon.
 */
object AlertIcons {
    const val DEFAULT: Int = 0
    const val NO_RESOURCE: Int = DEFAULT

    /** The icon a tab may show before its title (MqTab). */
    val tab: Int = R.drawable.ic_tab
}
