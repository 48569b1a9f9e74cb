package com.telrofen.welcome_sdk.commons.statsig

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Awaiting the flags notes whether Statsig is started and then completes, so the section goes on. */
@RunWith(RobolectricTestRunner::class)
class StatsigManagerTest {

    @Test
    fun awaitingTheFlagsNotesThatStatsigIsNotStartedAndCompletes() {
        StatsigManager._statsigInitialized.value = true

        StatsigManager.awaitStatsigInit().test().assertComplete()

        assertFalse(StatsigManager._statsigInitialized.value)
    }
}
