package com.telrofen.welcome_sdk.ui.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.opentok.android.BaseVideoCapturer
import com.telrofen.camera.IncodeCameraState

/**
 * Hands the camera's analysis frames to a video stream: an OpenTok capturer fed from CameraX, so that
 * the camera stays with the ID capture and the stream gets the same frames. Frames come in through
 * [onFrame] while the capture is started; YUV frames (the camera's default analysis format) go on as
 * planes, frames of another format are not streamed.
 */
class CameraXVideoCapturer(
    private val incodeCameraInitState: IncodeCameraState.Initialized,
    private val analyzerFormat: Int,
) : BaseVideoCapturer() {

    @Volatile
    private var started = false

    override fun init() = Unit

    override fun startCapture(): Int {
        started = true
        return 0
    }

    override fun stopCapture(): Int {
        started = false
        return 0
    }

    override fun destroy() {
        started = false
    }

    override fun isCaptureStarted(): Boolean = started

    override fun getCaptureSettings(): CaptureSettings = CaptureSettings().apply {
        val resolution = incodeCameraInitState.imageAnalysis.resolutionInfo?.resolution
        width = resolution?.width ?: 640
        height = resolution?.height ?: 480
        fps = 30
        format = YUV420P
        expectedDelay = 0
    }

    override fun onPause() = Unit

    override fun onResume() = Unit

    fun onFrame(frame: ImageProxy) {
        if (!started || analyzerFormat != ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888) return
        val (y, u, v) = frame.planes
        provideBufferFramePlanar(
            y.buffer, u.buffer, v.buffer,
            y.pixelStride, y.rowStride,
            u.pixelStride, u.rowStride,
            v.pixelStride, v.rowStride,
            frame.width, frame.height,
            frame.imageInfo.rotationDegrees,
            false,
        )
    }
}
