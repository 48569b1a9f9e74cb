/*
 * Pairs a stored flow config with its delayed onboarding, or null when none is linked.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity

data class FlowConfigAndDelayedOnboarding(
    val flowConfig: FlowConfigEntity,
    val delayedOnboarding: DelayedOnboardingEntity?,
)
