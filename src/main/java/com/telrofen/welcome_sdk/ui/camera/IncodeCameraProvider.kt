package com.telrofen.welcome_sdk.ui.camera

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzer

/** The SDK's door to its optional camera library: whether it is present, and a camera from it. */
object IncodeCameraProvider {

    @JvmStatic
    fun doesCameraDependencyExist(): Boolean = try {
        Class.forName("com.telrofen.camera.IncodeCamera")
        Class.forName("androidx.camera.lifecycle.ProcessCameraProvider")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    @JvmStatic
    fun <T> generateIncodeCamera(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        analyzer: FrameAnalyzer<T>,
    ): IncodeCamera<T> = IncodeCamera(context, lifecycleOwner, analyzer)
}
