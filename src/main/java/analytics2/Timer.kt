/*
 * Stopwatch that adds up milliseconds across resume/pause cycles. A startedAt of zero means
 * stopped, so pause does nothing then and resume throws if the timer is already running. Both
 * methods are synchronized on the instance.
 */
package analytics2

/**
 * Accumulates the time elapsed between resume and pause calls.
 */
class Timer {
    private var totalElapsed: Long = 0
    private var startedAt: Long = 0

    @Synchronized
    fun pause() {
        if (startedAt != 0L) {
            // Resumed at 1000 and paused at 1500 adds 500 to totalElapsed.
            totalElapsed += currentTime() - startedAt
            startedAt = 0
        }
    }

    @Synchronized
    fun resume() {
        if (startedAt != 0L) {
            throw IllegalArgumentException("Make sure you do not call resume twice in a row! The timer is already on")
        }

        startedAt = currentTime()
    }

    companion object {

        private fun currentTime(): Long {
            return System.currentTimeMillis()
        }
    }
}
