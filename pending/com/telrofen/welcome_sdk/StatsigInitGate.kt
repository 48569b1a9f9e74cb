package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import io.reactivex.f_2
import kotlin.jvm.internal.Lambda

internal object StatsigInitGate : Lambda<f_2>(1), (Map<String, Boolean>) -> f_2 {
    override fun invoke(featureConfig: Map<String, Boolean>) = awaitInit(featureConfig)

    private fun awaitInit(featureConfig: Map<String, Boolean>): f_2 = StatsigManager.awaitStatsigInit()
}
