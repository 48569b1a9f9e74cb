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

    /** The icons of help texts' tones (HelpTextTone) and of a close button. */
    val error: Int = R.drawable.ic_alert_error
    val success: Int = R.drawable.ic_alert_success
    val close: Int = R.drawable.ic_close

    /** The icons of text fields' input types (InputType). */
    val addressBook: Int = R.drawable.ic_input_address_book
    val amount: Int = R.drawable.ic_input_amount
    val card: Int = R.drawable.ic_input_card
    val date: Int = R.drawable.ic_input_date
    val percent: Int = R.drawable.ic_input_percent
    val search: Int = R.drawable.ic_input_search

    /** The MAC ID+ screens' back icon and blank avatar. */
    val back: Int = R.drawable.ic_macid_back
    val defaultAvatar: Int = R.drawable.ic_macid_avatar
}
