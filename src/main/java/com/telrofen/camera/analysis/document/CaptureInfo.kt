package com.telrofen.camera.analysis.document

import com.telrofen.camera.commons.utils.Side

/**
 * What the document analyzer measured on one frame. A value it did not reach on that frame (the
 * analysis stops at the first failed check) stays null.
 */
data class CaptureInfo(
    val idType: String,
    val side: Side? = null,
    val isVertical: Boolean? = null,
    val score: Double? = null,
    val brightness: Float? = null,
    val cls: String? = null,
    val quad: String? = null,
    val blur: Float? = null,
    val glare: Float? = null,
    val detectionWidth: Float? = null,
    val minDetectionWidth: Float? = null,
    val maxDetectionWidth: Float? = null,
    val frontScore: Float? = null,
    val backScore: Float? = null,
    val idScore: Float? = null,
    val passportScore: Float? = null,
)
