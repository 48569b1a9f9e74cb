package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

/** The saved answer to a selfie scan's upload. */
data class SelfieScanResultEntity(
    val selfieScanId: Long,
    val hasUserParticipated: Boolean,
    val status: String,
    val reason: String?,
)
