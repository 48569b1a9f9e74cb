package com.telrofen.welcome_sdk.data

/** A face as the on-device recognition takes it: its template, and once matched, the matched template's id and the confidence. */
data class RecognitionFaceInfo(
    val template: String?,
    val predictedTemplateId: String?,
    val predictionConfidence: Float,
)
