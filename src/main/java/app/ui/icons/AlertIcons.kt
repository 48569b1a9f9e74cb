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

    /** The icons of an alert's types (mqui.unapproved.compose.AlertType). */
    val warning: Int = R.drawable.ic_alert_warning
    val info: Int = R.drawable.ic_alert_info
    val negative: Int = R.drawable.ic_alert_negative
    val positive: Int = R.drawable.ic_alert_positive
    val pending: Int = R.drawable.ic_alert_pending

    /** The MAC ID+ screens' icons: the error mark, close, back and a blank avatar. */
    val error: Int = R.drawable.ic_macid_error_mark
    val close: Int = R.drawable.ic_macid_close
    val back: Int = R.drawable.ic_macid_back
    val defaultAvatar: Int = R.drawable.ic_macid_avatar
}
