/*
 * Maps the chosen facing onto CameraX's default front or back camera selector, with the when
 * exhaustive over both values.
 */
package com.telrofen.camera

import androidx.camera.core.CameraSelector

/** Which of the device's cameras to open. */
class IncodeCameraSelector(val facing: Facing) {

    enum class Facing {
        FRONT,
        BACK,
    }

    internal fun toCameraSelector(): CameraSelector = when (facing) {
        Facing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
        Facing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
    }
}
