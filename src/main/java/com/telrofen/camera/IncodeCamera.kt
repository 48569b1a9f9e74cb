/*
 * The SDK's camera library, which no registry serves, written from its callers: CameraX (served)
 * preview and image analysis bound to a lifecycle, the frames analysed through a
 * FrameAnalyzerWrapper, and the zoom and exposure controls the ID capture uses.
 */
package com.telrofen.camera

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Binds a preview and a frame analysis to lifecycleOwner. T is the type of result the analyzer
 * emits, and a null analyzer is wrapped all the same.
 */
class IncodeCamera<T> @JvmOverloads constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    analyzer: FrameAnalyzer<T>? = null,
) {

    /**
     * analyzerFormat defaults to YUV_420_888 frames.
     */
    class Config @JvmOverloads constructor(
        val cameraSelector: IncodeCameraSelector,
        val analyzerFormat: Int = ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888,
    )

    /**
     * Created at once from context, but it shows frames only after startCamera connects its
     * surface provider.
     */
    val previewView: PreviewView = PreviewView(context)

    /**
     * Stays on the back camera until startCamera replaces it. The private setter means only
     * startCamera changes it.
     */
    var config: Config = Config(IncodeCameraSelector(IncodeCameraSelector.Facing.BACK))
        private set

    val frameAnalyzerWrapper: FrameAnalyzerWrapper<T> = FrameAnalyzerWrapper(analyzer)

    val analysisEvents: Flow<T> = frameAnalyzerWrapper.documentAnalysisEvent

    /**
     * Starts Uninitialized and moves to Initialized or Error only inside startCamera's listener,
     * on the main thread.
     */
    private val state = MutableStateFlow<IncodeCameraState>(IncodeCameraState.Uninitialized)

    val cameraState: StateFlow<IncodeCameraState> = state

    /**
     * A single thread runs the analyzer, so frames are analysed one at a time, away from the main
     * thread.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * Null until binding succeeds. Until then every zoom and exposure call does nothing, and the
     * checks report false or 0.
     */
    private var camera: Camera? = null

    fun startCamera(config: Config) {
        // Stored before binding, so config reflects the request even if binding later fails.
        this.config = config
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.surfaceProvider = previewView.surfaceProvider
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setOutputImageFormat(config.analyzerFormat)
                    .build()
                imageAnalysis.setAnalyzer(analysisExecutor, frameAnalyzerWrapper)
                // ProcessCameraProvider is shared across the process, so this clears every earlier
                // binding, and a second startCamera call rebinds with the new config.
                provider.unbindAll()
                val bound = provider.bindToLifecycle(
                    lifecycleOwner, config.cameraSelector.toCameraSelector(), preview, imageAnalysis
                )
                camera = bound
                state.value = IncodeCameraState.Initialized(bound, preview, imageAnalysis)
            } catch (e: Exception) {
                // Any failure in obtaining the provider or binding becomes an Error state instead
                // of an exception.
                state.value = IncodeCameraState.Error(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * True only when the zoom range is wider than a single ratio. It is false with no camera or no
     * zoom state yet.
     */
    val isZoomSupported: Boolean
        get() = camera?.cameraInfo?.zoomState?.value?.let { it.maxZoomRatio > it.minZoomRatio } ?: false

    /** Zooms to twice the widest view, or as far as the camera goes. */
    fun zoomIn() {
        val zoom = camera?.cameraInfo?.zoomState?.value ?: return
        // For example, min 1.0 and max 8.0 gives 2.0, while min 0.5 and max 1.0 is capped at 1.0.
        camera?.cameraControl?.setZoomRatio(minOf(zoom.minZoomRatio * 2F, zoom.maxZoomRatio))
    }

    fun resetZoom() {
        // Linear zoom 0 is the camera's minimum zoom ratio.
        camera?.cameraControl?.setLinearZoom(0F)
    }

    val isExposureCompensationSupported: Boolean
        get() = camera?.cameraInfo?.exposureState?.isExposureCompensationSupported ?: false

    /**
     * Returns 0 with no camera, the same value as no compensation.
     */
    val exposureCompensationIndex: Int
        get() = camera?.cameraInfo?.exposureState?.exposureCompensationIndex ?: 0

    fun setExposureCompensationIndex(index: Int) {
        camera?.cameraControl?.setExposureCompensationIndex(index)
    }

    fun setExposure(index: Int) = setExposureCompensationIndex(index)

    fun setMaxExposureCompensation() {
        // Uses the range's top end, e.g. 12 for a range of -12 to 12. It does nothing when no
        // camera is bound.
        camera?.cameraInfo?.exposureState?.exposureCompensationRange?.let { setExposureCompensationIndex(it.upper) }
    }

    fun setMinExposureCompensation() {
        camera?.cameraInfo?.exposureState?.exposureCompensationRange?.let { setExposureCompensationIndex(it.lower) }
    }
}
