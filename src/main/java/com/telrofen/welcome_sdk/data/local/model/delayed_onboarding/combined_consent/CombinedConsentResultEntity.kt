package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

/** The stored result of a combined consent module. */
data class CombinedConsentResultEntity(
    val id: Long = 0L,
    val resultCode: String?,
    val error: String?,
)
