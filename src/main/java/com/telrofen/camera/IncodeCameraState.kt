package com.telrofen.camera

import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview

/** Where the camera is: not started yet, bound with its use cases, or failed to open. */
sealed class IncodeCameraState {

    object Uninitialized : IncodeCameraState()

    class Initialized(
        val camera: Camera,
        val preview: Preview,
        val imageAnalysis: ImageAnalysis,
    ) : IncodeCameraState()

    class Error(val exception: Throwable) : IncodeCameraState()
}
