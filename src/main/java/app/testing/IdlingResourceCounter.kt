package app.testing

import java.util.concurrent.atomic.AtomicInteger

/** Counts the app's background calls in flight (MfaChallengePresenter's challenge trigger), so that a test can wait for them. */
object IdlingResourceCounter {
    private val count = AtomicInteger()

    fun increment() = count.incrementAndGet()

    fun decrement() = count.decrementAndGet()
}
