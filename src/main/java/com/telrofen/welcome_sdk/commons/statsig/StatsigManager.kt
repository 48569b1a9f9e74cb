package com.telrofen.welcome_sdk.commons.statsig

import io.reactivex.Completable

/**
 * The SDK's feature flags, from Statsig. No file gives a Statsig client key or starts Statsig, so
 * every flag keeps its default.
 */
internal object StatsigManager {

    /** Completes once the flags can be read: with Statsig not started here, at once. */
    fun awaitStatsigInit(): Completable = Completable.complete()
}
