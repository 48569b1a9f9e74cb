package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import io.reactivex.CompletableSource
import kotlin.jvm.internal.Lambda

internal object StatsigInitGate : Lambda<CompletableSource>(1), (Map<String, Boolean>) -> CompletableSource {
    /**
     * Turns the feature config map into a Completable that waits for Statsig initialisation; the
     * map is ignored, so the only effect is ordering after the map arrives.
     */
    override fun invoke(featureConfig: Map<String, Boolean>) = awaitInit(featureConfig)

    private fun awaitInit(featureConfig: Map<String, Boolean>): CompletableSource = StatsigManager.awaitStatsigInit()
}
