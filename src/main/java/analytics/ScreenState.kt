package analytics

/** The screen on show, as the automation attributes of its views name it. */
data class ScreenState(val screenName: String, val isFullScreen: Boolean = false)
