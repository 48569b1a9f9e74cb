package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.modules.FaceMatch

/**
 * A face match of a delayed onboarding, in the columns its DAO reads: its match type, whether it
 * is complete and whether its result was saved.
 */
data class FaceMatchEntity(
    val id: Long = 0L,
    val matchType: FaceMatch.MatchType? = null,
    var isCompleted: Boolean = false,
    val processed: Boolean = false,
) {
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        /** The entity's numbered member calls: 1 reads whether the match is completed. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            val entity = args[0] as FaceMatchEntity
            return when (selectorHigh + selectorLow) {
                1 -> entity.isCompleted
                else -> throw IllegalArgumentException()
            }
        }

        /** The face match once its result is saved. */
        @JvmStatic
        fun updatedCopy(entity: FaceMatchEntity): FaceMatchEntity = entity.copy(processed = true)
    }
}
