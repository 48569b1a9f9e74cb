/*
 * Pairs a stored session config with its delayed onboarding, or null when none is linked.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity

data class SessionConfigAndDelayedOnboarding(
    val sessionConfig: SessionConfigEntity,
    val delayedOnboarding: DelayedOnboardingEntity?,
)
