package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

/** The saved answer to a face match: its score and verdict, or the error it ended with. */
data class FaceMatchResultEntity(
    val processResultId: Long = 0L,
    val moduleConfigsId: Long,
    val result: Float = 0f,
    val isFaceMatchingSuccessful: Boolean = false,
    val requestId: String? = null,
    val issueDate: String? = null,
    val maskScore: Boolean = false,
    val isHighThreshold: String,
    val processError: String,
)
