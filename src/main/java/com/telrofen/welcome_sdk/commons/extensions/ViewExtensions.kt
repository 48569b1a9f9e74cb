package com.telrofen.welcome_sdk.commons.extensions

import android.view.View

private const val DOUBLE_CLICK_INTERVAL_MS = 1000L

/**
 * Called from a click handler: the view takes no further click for a moment, so a double tap runs
 * the handler once.
 */
fun View.preventDoubleClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, DOUBLE_CLICK_INTERVAL_MS)
}

/** Shows the view, or takes it out of the layout. */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
