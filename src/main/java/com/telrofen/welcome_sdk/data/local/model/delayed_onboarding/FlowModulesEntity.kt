package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** A module of a stored flow config, at its place in the flow. */
data class FlowModulesEntity(
    val id: Long,
    val flowConfigId: Long,
    val moduleName: String?,
    val moduleId: Long,
    val order: Int,
) {
    companion object {
        /** The entity's numbered member calls: 0 reads the flow config's id. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            val entity = args[0] as FlowModulesEntity
            return when (selectorHigh + selectorLow) {
                0 -> entity.flowConfigId
                else -> throw IllegalArgumentException()
            }
        }
    }
}
