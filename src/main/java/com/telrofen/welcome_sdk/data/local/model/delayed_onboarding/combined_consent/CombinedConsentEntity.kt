package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

/** A combined consent of a delayed onboarding: the user's answer to each consent, and its send state. */
data class CombinedConsentEntity(
    val id: Long = 0L,
    val userCombinedConsentId: String? = null,
    val consentMap: Map<String, Boolean>? = null,
    val isReadyForSend: Boolean = false,
    val isSended: Boolean = false,
)
