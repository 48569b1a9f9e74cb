package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import android.graphics.Color
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

/**
 * Stand-in for the camera library's document analyzer. Finding, classifying and checking a document
 * runs on the recognition kit's model ([IdCaptureKitAndroid]), which can't be had here; this analyzer
 * measures what needs no model, the frame's brightness, reports a frame darker than
 * [Config.lightMinThreshold] as [DocumentAnalysisEvent.TooDark], and every other frame as
 * [DocumentAnalysisEvent.NoDocumentDetected].
 */
class DocumentAnalyzer(
    private val kit: IdCaptureKitAndroid,
    private val config: Config,
) : FrameAnalyzer<DocumentAnalysisEvent> {

    /** How wide the document must be, as fractions of the frame's width, times [multiplier]. */
    data class DocumentSizeConstraint(
        val minWidth: Float = 0f,
        val maxWidth: Float = 1f,
        val multiplier: Float = 1f,
    )

    class Config(
        val isScanQrEnabled: Boolean,
        val documentSize: () -> DocumentSizeConstraint,
        val lightMinThreshold: Float = 0.25f,
        val blurThreshold: Float = 0.5f,
        val classificationThreshold: Float = 0.7f,
        val glareThreshold: Float = 0.5f,
        val sideThreshold: Float = 0.8f,
        val iouThreshold: Float = 0.5f,
    )

    override fun processBitmap(bitmap: Bitmap): DocumentAnalysisEvent {
        val info = CaptureInfo(idType = "", brightness = brightness(bitmap))
        return if (info.brightness!! < config.lightMinThreshold) {
            DocumentAnalysisEvent.TooDark(info)
        } else {
            DocumentAnalysisEvent.NoDocumentDetected(info)
        }
    }

    /** The mean luminance of the frame, from 0 (black) to 1 (white), over a grid of samples. */
    private fun brightness(bitmap: Bitmap): Float {
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 32)
        var sum = 0.0
        var count = 0
        for (y in 0 until bitmap.height step step) {
            for (x in 0 until bitmap.width step step) {
                val pixel = bitmap.getPixel(x, y)
                sum += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)
                count++
            }
        }
        return if (count == 0) 0f else (sum / count / 255).toFloat()
    }
}
