/*
 * Splits the PIN login's resource ids into three objects, for layouts, views and strings, each
 * field a static copy of an R value. LayoutIds and ViewIds share their simple names with the
 * objects in app.mock but live in another package, so the import decides which one a caller gets.
 */
package app.resourceids

import app.authenticator.R

/** Resource ids the PIN login screen and its presenter use, from the linked R. */
object LayoutIds {
    @JvmField val cameraScan = R.layout.camera_scan
    @JvmField val activityLoginWithPin = R.layout.activity_login_with_pin
    @JvmField val dualAnimation = R.layout.dual_animation
    @JvmField val progressList = R.layout.progress_list
}

/**
 * Field names turn the ids' snake case into camel case, so scan_action_button becomes
 * scanActionButton.
 */
object ViewIds {
    @JvmField val cameraPreview = R.id.camera_preview
    @JvmField val scanActionButton = R.id.scan_action_button
    @JvmField val scanCaption = R.id.scan_caption
    @JvmField val scanDetail = R.id.scan_detail
    @JvmField val scanDivider = R.id.scan_divider
    @JvmField val scanFooter = R.id.scan_footer
    @JvmField val scanFrame = R.id.scan_frame
    @JvmField val scanHint = R.id.scan_hint
    @JvmField val scanHintAnimation = R.id.scan_hint_animation
    @JvmField val scanImage = R.id.scan_image
    @JvmField val scanLabel = R.id.scan_label
    @JvmField val scanLoadingAnimation = R.id.scan_loading_animation
    @JvmField val scanOverlay = R.id.scan_overlay
    @JvmField val scanProgress = R.id.scan_progress
    @JvmField val scanShade = R.id.scan_shade
    @JvmField val scanStatus = R.id.scan_status
    @JvmField val scanTitle = R.id.scan_title
    @JvmField val scanValue = R.id.scan_value
    /**
     * The ids after scanValue are not scan ids: a fragment container, two animation views, and the
     * progress ids.
     */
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

/**
 * This object holds only one string id, kept apart from the layouts and views.
 */
object ResourceIds {
    @JvmField val lockedCountdownMessage = R.string.locked_countdown_message
}
