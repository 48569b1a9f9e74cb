package app.resourceids

import app.authenticator.R

/** Resource ids the PIN login screen and its presenter use, from the linked R. */
object LayoutIds {
    @JvmField val activityLoginWithPin = R.layout.activity_login_with_pin
}

object ViewIds {
    @JvmField val fragmentContainer = R.id.fragment_container
}

object ResourceIds {
    @JvmField val lockedCountdownMessage = R.string.locked_countdown_message
}
