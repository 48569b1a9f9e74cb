/*
 * Stores a refresh interval and a sync timeout once, then passes both, with the schedulers,
 * analytics and time source given on each call, into every new countdown presenter it creates.
 */
package app.clocksync

import analytics2.AnalyticsTracker
import app.mfa.items.CountdownPresenter
import app.mfa.items.MfaBasePresenter
import io.reactivex.Scheduler
import time.TimeSource

class ClockSyncFactory(private val refreshIntervalMillis: Long, private val syncTimeoutMillis: Long) {

    fun create(uiScheduler: Scheduler,
               ioScheduler: Scheduler,
               analytics: AnalyticsTracker,
               kronosRepository: TimeSource): MfaBasePresenter =
            CountdownPresenter(uiScheduler, ioScheduler, analytics, refreshIntervalMillis, syncTimeoutMillis, kronosRepository)
}
