package com.telrofen.welcome_sdk.commons.statsig

import com.statsig.androidsdk.Statsig
import io.reactivex.Completable

/**
 * The SDK's feature flags, from Statsig. No file gives a Statsig client key or starts Statsig, so
 * every flag keeps its default.
 */
internal object StatsigManager {

    /** Completes once the flags can be read: with Statsig not started here, at once. */
    fun awaitStatsigInit(): Completable = Completable.complete()

    /** Sends [event] to Statsig once it is started; with Statsig not started here, nothing is sent. */
    fun logEvent(event: StatsigEvent) {
        if (Statsig.isInitialized()) Statsig.logEvent(event.name)
    }
}
