package com.telrofen.welcome_sdk.commons.statsig

import com.statsig.androidsdk.Statsig
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The SDK's feature flags, from Statsig. No file gives a Statsig client key or starts Statsig, so
 * every flag keeps its default.
 */
internal object StatsigManager {

    /** Whether Statsig was started when the flags were last awaited. */
    internal val _statsigInitialized = MutableStateFlow(false)

    /**
     * Completes once the flags can be read, through [AwaitStatsigInitCoroutine]: it notes whether
     * Statsig is started (here it never is) and completes.
     */
    @Suppress("UNCHECKED_CAST")
    fun awaitStatsigInit(): Completable = Completable.create { emitter ->
        CoroutineScope(Dispatchers.Unconfined).launch(
            block = AwaitStatsigInitCoroutine(emitter, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Sends [event] to Statsig once it is started; with Statsig not started here, nothing is sent. */
    fun logEvent(event: StatsigEvent) {
        if (Statsig.isInitialized()) Statsig.logEvent(event.name)
    }
}
