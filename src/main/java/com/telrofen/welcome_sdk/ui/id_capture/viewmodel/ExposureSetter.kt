/*
 * Function object that applies one fixed exposure value to any camera passed in.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

internal class ExposureSetter(private val exposure: Int) : (IncodeCamera<*>) -> Unit {
    override fun invoke(camera: IncodeCamera<*>) {
        camera.setExposure(exposure)
    }
}
