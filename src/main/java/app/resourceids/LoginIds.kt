package app.resourceids

import app.authenticator.R

/** Resource ids the PIN login screen and its presenter use, from the linked R. */
object LayoutIds {
    @JvmField val activityLoginWithPin = R.layout.activity_login_with_pin
    @JvmField val dualAnimation = R.layout.dual_animation
    @JvmField val progressList = R.layout.progress_list
}

object ViewIds {
    @JvmField val fragmentContainer = R.id.fragment_container
    @JvmField val animatedIcon = R.id.animated_icon
    @JvmField val secondAnimation = R.id.second_animation
    @JvmField val progressContainer = R.id.progress_container
    @JvmField val progressInfo = R.id.progress_info
    @JvmField val progressIndicator = R.id.progress_indicator
    @JvmField val progressTitle = R.id.progress_title
    @JvmField val progressSubtitle = R.id.progress_subtitle
    @JvmField val progressFooter = R.id.progress_footer
}

object ResourceIds {
    @JvmField val lockedCountdownMessage = R.string.locked_countdown_message
}
