package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * One delayed onboarding: its flow and session configs, whether it is done and synced, and the
 * status it was last stored with.
 */
data class DelayedOnboardingEntity(
    val id: Long = 0L,
    val flowConfigId: Long,
    val sessionConfigId: Long,
    var isCompleted: Boolean = false,
    var isSynced: Boolean = false,
    var status: String? = null,
) {
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        /** The entity's numbered member calls: 1 marks the onboarding synced. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            val entity = args[0] as DelayedOnboardingEntity
            return when (selectorHigh + selectorLow) {
                1 -> {
                    entity.isSynced = true
                    null
                }
                else -> throw IllegalArgumentException()
            }
        }
    }
}
