/*
 * Maps a Pair of two Long values to a new DelayedOnboardingEntity, with invoke delegating to
 * toEntity; flowSeed and flowState are counters updated on each call that do not change the entity
 * returned.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import kotlin.jvm.internal.Lambda

internal object DelayedOnboardingRepositorySetDelayedOnboarding2 : Lambda<DelayedOnboardingEntity>(1),
    Function1<Pair<Long, Long>, DelayedOnboardingEntity> {
    private var flowSeed = 0
    private var flowState = 1

    init {
        val i = flowSeed + 107
        flowState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun toEntity(pair: Pair<Long, Long>): DelayedOnboardingEntity {
        val first: Number = pair.first
        val second: Number = pair.second
        // The pair's values fill the second and third constructor arguments and the rest are
        // fixed, so (5, 7) becomes DelayedOnboardingEntity(0, 5, 7, false, false, null).
        val entity = DelayedOnboardingEntity(0L, first.toLong(), second.toLong(), false, false, null)
        val i = flowState + 3
        flowSeed = i % 128
        if (i % 2 != 0) {
            val i1 = 30 / 0
        }
        return entity
    }

    override fun invoke(p1: Pair<Long, Long>): DelayedOnboardingEntity {
        val i = flowState + 43
        flowSeed = i % 128
        val entity = toEntity(p1)
        val i2 = flowState + 57
        flowSeed = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 67 / 0
        }
        return entity
    }
}
