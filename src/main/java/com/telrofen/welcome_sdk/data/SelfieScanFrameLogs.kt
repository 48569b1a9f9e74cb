package com.telrofen.welcome_sdk.data

import android.graphics.PointF
import com.google.gson.Gson
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint

/**
 * The selfie capture's frame logs for one session: when it started and ended, the modes and frame
 * size, whether logging was asked for, the thresholds in force and the buffered frames.
 * SelfiePresenter sends them as JSON with a support event, as [IdScanFrameLogs] does for the ID.
 */
data class SelfieScanFrameLogs(
    val startTime: Long,
    val endTime: Long,
    val mode: String,
    val faceRecognitionMode: String,
    val livenessDetectionMode: String,
    val faceAuthMode: String,
    val width: Int,
    val height: Int,
    val logEnabled: Boolean?,
    val thresholds: Thresholds,
    val frames: List<FramesData>,
) {
    /** The selfie checks' thresholds and switches. */
    data class Thresholds(
        val facePositionConstraint: FacePositionConstraint?,
        val headTiltThreshold: Float,
        val brightnessThreshold: Float,
        val qualityThreshold: Float,
        val lensesCheck: Boolean,
        val maskCheck: Boolean,
        val eyesCheck: Boolean,
        val recognition: Boolean,
        val blurThreshold: Float,
    )

    /** One analyzed frame: the camera, the glare verdict, the frame's state and its faces. */
    data class FramesData(
        val time: Long,
        val cameraFacing: String?,
        val frameConfig: String?,
        val glare: Boolean?,
        val state: String,
        val frameRate: Float,
        val faces: List<Face>,
    ) {
        /** One detected face: its angles, box, landmarks and attributes. */
        data class Face(
            val yaw: Float,
            val roll: Float,
            val pitch: Float,
            val rect: com.telrofen.recogkitandroid.Face.Rect?,
            val landmarks: Landmarks,
            val attributes: FaceAttributes?,
            val logEnabled: Boolean?,
        ) {
            data class Landmarks(
                val rightEye: PointF?,
                val leftEye: PointF?,
                val noseTip: PointF?,
                val rightMouthCorner: PointF?,
                val leftMouthCorner: PointF?,
            )
        }
    }

    fun toJson(): String = Gson().toJson(this)
}
