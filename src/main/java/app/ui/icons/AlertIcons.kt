package app.ui.icons

/**
 * The icons of the app's alerts and buttons, as drawable ids. [DEFAULT] (also [NO_RESOURCE]) is the
 * id of no drawable: a button given it shows no icon.
 */
object AlertIcons {
    const val DEFAULT: Int = 0
    const val NO_RESOURCE: Int = DEFAULT
}
