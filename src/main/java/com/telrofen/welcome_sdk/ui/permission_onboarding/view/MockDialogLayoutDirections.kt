package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Where the rationale screen's loupe magnifies the mocked permission dialog: the dialog's and its allow
 * button's layout, as they report it; [circleCoordinates] is a circle around the button in the dialog's
 * own coordinates, once both are laid out ([isReady]).
 */
data class MockDialogLayoutDirections(
    val dialogCoordinates: LayoutCoordinates? = null,
    val buttonCoordinates: LayoutCoordinates? = null,
) {
    /** The circle's top left corner ([x], [y]) and its radius, in pixels. */
    data class CircleCoordinates(val x: Float, val y: Float, val radius: Float)

    val isReady: Boolean
        get() = dialogCoordinates?.isAttached == true && buttonCoordinates?.isAttached == true

    val circleCoordinates: CircleCoordinates
        get() {
            val button = buttonCoordinates!!
            val topLeft = dialogCoordinates!!.localPositionOf(button, Offset.Zero)
            val radius = button.size.height.toFloat()
            val centerX = topLeft.x + button.size.width / 2f
            val centerY = topLeft.y + button.size.height / 2f
            return CircleCoordinates(centerX - radius, centerY - radius, radius)
        }
}
