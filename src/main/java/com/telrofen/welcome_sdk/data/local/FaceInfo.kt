package com.telrofen.welcome_sdk.data.local

/** A stored face template of a customer, for face login. */
data class FaceInfo(
    val faceInfoId: Long,
    val templateId: String?,
    val faceTemplate: String?,
    val customerUUID: String?,
)
