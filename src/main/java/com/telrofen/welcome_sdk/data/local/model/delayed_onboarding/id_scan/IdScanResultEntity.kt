package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

/** The stored outcome of an ID scan: which sides were captured, their images, and the tries. */
data class IdScanResultEntity(
    val id: Long,
    val timestamp: Long,
    val documentType: String?,
    val isFrontScanned: Boolean,
    val isBackScanned: Boolean,
    val frontImagePath: String?,
    val backImagePath: String?,
    val attemptCount: Int,
    val countryCode: String?,
)
