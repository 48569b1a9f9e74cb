package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.annotation.Keep

/** Why a delayed-onboarding sync stopped, and how many onboardings it had synced by then. */
@Keep
data class DelayedOnboardingSyncError(
    val error: Throwable,
    val successfulSyncCount: Int
)
