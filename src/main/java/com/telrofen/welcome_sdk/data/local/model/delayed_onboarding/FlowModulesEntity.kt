package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** A module of a stored flow config, at its place in the flow. */
data class FlowModulesEntity(
    val id: Long,
    val flowConfigId: Long,
    val moduleName: String?,
    val moduleId: Long,
    val order: Int,
)
