package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import kotlin.jvm.functions.Function1


internal class SyncResultsCounter(
    private val total: Int
) : Function1<List<DelayedOnboardingEntity>, Pair<Int, Int>> {

    /**
     * With total 5 and 3 listed entities, yields (2, 3); an empty list yields (total, 0).
     */
    override fun invoke(list: List<DelayedOnboardingEntity>): Pair<Int, Int> {
        val uploadedSize = list.size

        // First: entities of the total not in the list, second: entities in the list
        return Pair(total - uploadedSize, uploadedSize)
    }
}
