package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** One delayed onboarding: its flow config, when it was made, and whether it is done and synced. */
data class DelayedOnboardingEntity(
    val id: Long,
    val flowConfigId: Long,
    val createdAt: Long,
    val isCompleted: Boolean,
    val isSynced: Boolean,
    val interviewId: String?,
)
