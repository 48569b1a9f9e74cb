package com.telrofen.camera.analysis

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The CameraX analyzer of the camera's frames: hands each frame to [onFrameCallback] (streaming),
 * turns it upright into a bitmap for the bitmap callback, and, unless paused, runs [frameAnalyzer]
 * on it and publishes what it reports in [documentAnalysisEvent].
 */
class FrameAnalyzerWrapper<T>(val frameAnalyzer: FrameAnalyzer<T>?) : ImageAnalysis.Analyzer {

    var onFrameCallback: ((ImageProxy) -> Unit)? = null

    private var onBitmapCallback: ((Bitmap) -> Unit)? = null

    @Volatile
    private var paused = false

    @Volatile
    private var imageProcessingPaused = false

    private val events = MutableSharedFlow<T>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val documentAnalysisEvent: SharedFlow<T> = events

    fun setOnBitmapCallback(callback: ((Bitmap) -> Unit)?) {
        onBitmapCallback = callback
    }

    /** Stops analysing and handing on frames until [resume]. */
    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /** While [paused] is true frames still reach the callbacks, but are not analysed. */
    fun pauseImageProcessing(paused: Boolean) {
        imageProcessingPaused = paused
    }

    override fun analyze(image: ImageProxy) {
        try {
            if (paused) return
            onFrameCallback?.invoke(image)
            val bitmapCallback = onBitmapCallback
            if (bitmapCallback == null && (imageProcessingPaused || frameAnalyzer == null)) return
            val bitmap = image.toUprightBitmap()
            bitmapCallback?.invoke(bitmap)
            if (!imageProcessingPaused) {
                frameAnalyzer?.processBitmap(bitmap)?.let { events.tryEmit(it) }
            }
        } finally {
            image.close()
        }
    }

    private fun ImageProxy.toUprightBitmap(): Bitmap {
        val bitmap = toBitmap()
        val rotation = imageInfo.rotationDegrees
        if (rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
