package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

/**
 * Sets the camera's exposure compensation to its minimum.
 */
internal object MinExposureCompensationReset : (IncodeCamera<*>) -> Unit {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setMinExposureCompensation()
    }
}
