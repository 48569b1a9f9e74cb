/*
 * Drives an MFA countdown display between startMillis and endMillis, using the TimeSource for the
 * current time. On attach, a 100 ms ticker on the io scheduler delivers ticks to the UI scheduler;
 * each tick pushes clock text and a progress fraction to the view. A second stream animates the
 * progress whenever the view's timer events turn true. Both subscriptions go through
 * addSubscription, and any error is logged and stops the view's timer.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import app.mfa.MfaTimerView
import au.com.valrevan.utils.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.Scheduler
import time.TimeSource
import java.util.concurrent.TimeUnit

class CountdownPresenter(
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    val analytics: AnalyticsTracker,
    val startMillis: Long,
    val endMillis: Long,
    val kronosRepository: TimeSource
) : MfaBasePresenter() {

    /**
     * super.onAttach(view) runs before the helpers, which both read view.
     */
    override fun onAttach(view: MfaTimerView) {
        super.onAttach(view)
        watchTimer()
        observeVisibility()
    }

    private fun observeVisibility() {
        // With no view, the chain is skipped and nothing is subscribed.
        view?.getTimerEvents()
                ?.distinctUntilChanged()
                ?.filter { it }
                ?.observeOn(uiScheduler)
                ?.subscribe({
                    val totalMillis = endMillis - startMillis
                    // Despite its name, this is the time left until endMillis.
                    val elapsedMillis = endMillis - kronosRepository.nowMillis()
                    val elapsedPercent = (elapsedMillis.toFloat() / totalMillis)
                        .let {
                            // Example: start 0, end 60000, now 45000 gives 15000/60000 = 0.25, so
                            // progress is 0.75. Past the end (negative), before the start (above
                            // 1) or a zero total (NaN or infinity) all become 0, giving progress
                            // 1.
                            if (it in 0.0f..1.0f) {
                                it
                            } else {
                                0.0f
                            }
                        }
                    // share of the countdown that has already passed
                    view?.animateProgress(
                        1.0f - elapsedPercent,
                        totalMillis
                    )
                }, { exception ->
                    analytics.logException(exception)
                    view?.stopTimer()
                })
                ?.let(::addSubscription)
    }

    private fun watchTimer() {
        // The first tick arrives after 100 ms, not at once.
        Observable.interval(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    val totalMillis = endMillis - startMillis
                    val elapsedMillis = endMillis - kronosRepository.nowMillis()
                    val elapsedPercent = (elapsedMillis.toFloat() / totalMillis)
                        .let {
                            if (it in 0.0f..1.0f) {
                                it
                            } else {
                                0.0f
                            }
                        }
                    // Negative time is clamped to 0, and integer division truncates, so 15999 ms
                    // shows 15 seconds.
                    val seconds = (if (elapsedMillis >= 0L) elapsedMillis else 0L) / 1000L
                    val text = DateTimeUtils.formatClock(seconds)
                    view?.showProgressValue(text, 1.0f - elapsedPercent)
                    // Runs on every tick while the fraction is 0, so startTimer is called again
                    // each 100 ms.
                    if (elapsedPercent == 0.0f) {
                        view?.startTimer()
                    }
                }, { exception ->
                    analytics.logException(exception)
                    view?.stopTimer()
                })
                .let { addSubscription(it) }
    }
}
