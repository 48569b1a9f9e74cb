package com.telrofen.welcome_sdk.data

import com.google.gson.Gson

/**
 * The ID capture's frame logs for one capture: the recognition model, when the buffer was last
 * reset and when it was sent, the side checks and the thresholds in force, the capture's score and
 * the buffered frames. [IdCaptureFrameLogger][com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger]
 * sends them as JSON with a support event.
 */
data class IdScanFrameLogs(
    val modelVersion: String,
    val resetTime: Long,
    val sendTime: Long,
    val backShownAsFrontCheck: Boolean,
    val frontShownAsBackCheck: Boolean,
    val score: Float,
    val wasReset: Boolean,
    val skipGlare: Boolean,
    val thresholds: Thresholds,
    val frames: List<FramesData>,
) {
    /** The document analyzer's thresholds, with the side that was captured. */
    data class Thresholds(
        val mode: String?,
        val lightMinThreshold: Float,
        val blurThreshold: Float,
        val classificationThreshold: Float,
        val glareThreshold: Float,
        val sideThreshold: Float,
        val iouThreshold: Float,
    )

    /** One analyzed frame: what the analyzer measured and the event it gave. */
    data class FramesData(
        val time: Long,
        val documentType: String,
        val brightness: Float?,
        val cls: String?,
        val quad: String?,
        val blur: Float?,
        val glare: Float?,
        val side: String?,
        val score: Double?,
        val detectionWidth: Float?,
        val minDetectionWidth: Float?,
        val maxDetectionWidth: Float?,
        val event: String?,
        val isBlurDetectionEnabled: Boolean,
        val isVertical: Boolean?,
        val frontScore: Float?,
        val backScore: Float?,
        val idScore: Float?,
        val passportScore: Float?,
        val idType: String,
    )

    fun toJson(): String = Gson().toJson(this)
}
