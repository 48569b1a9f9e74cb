package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

/** The saved answer to a selfie scan's upload. */
data class SelfieScanResultEntity(
    val selfieScanId: Long,
    val hasUserParticipated: Boolean,
    val status: String,
    val reason: String?,
    /** The row's own id, which its DAO binds first (0: the database assigns it). */
    val id: Long = 0L,
)
