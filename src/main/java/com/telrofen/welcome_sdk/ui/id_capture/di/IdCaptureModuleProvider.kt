package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import org.koin.dsl.module

internal object IdCaptureModuleProvider {

    /**
     * Returns an empty module when the camera dependency is missing.
     */
    fun optionalIdCaptureModule() =
        if (!IncodeCameraProvider.doesCameraDependencyExist()) {
            // No ID-capture definitions are registered here, so resolving any of them fails.
            module {}
        } else {
            idCaptureModule()
        }
}
