package auth.biometric

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CountdownTimer {

    private var pollingDisposable: Disposable? = null
    var remainingSeconds: Long = 0
        private set

    /**
     * Starts a countdown timer with the specified duration in seconds.
     * onTick should be called on each interval with the amount of time left in seconds.
     */
    fun start(seconds: Long, onTick: (timer: Long) -> Unit) {
        // Disposes any running interval first, so two subscriptions never decrement the same
        // counter.
        stop()
        remainingSeconds = seconds
        // The first tick arrives after one second. For example, start(3) emits 2, 1, 0 and then
        // stops on the fourth tick.
        pollingDisposable = Observable.interval(1L, TimeUnit.SECONDS).subscribe { emitTick(onTick) }
    }

    private fun emitTick(onTick: (timer: Long) -> Unit) {
        if (remainingSeconds > 0L) {
            remainingSeconds -= 1L
            onTick(remainingSeconds)
        } else {
            stop()
        }
    }

    /**
     * Stops the polling.
     */
    fun stop() {
        if (pollingDisposable != null && pollingDisposable?.isDisposed == false) {
            pollingDisposable?.dispose()
        }
    }
}
