/*
 * This posts tasks to a Handler and tags each with one token, so cancel and reset remove only this
 * wrapper's tasks.
 */
package app.widget

import android.os.Handler

/** A [ScheduledTaskExecutor] on [handler]'s thread. */
class HandlerWrapper(private val handler: Handler) : ScheduledTaskExecutor {
    /**
     * Tasks posted to the same handler by other code carry other tokens, so reset leaves them
     * queued.
     */
    private val token = Any()

    override fun execute(task: Runnable) {
        // Posting at the current uptime queues the task behind others already due now.
        handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis())
    }

    override fun executeDelayed(task: Runnable, delayMillis: Long) {
        handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + delayMillis)
    }

    override fun cancel(task: Runnable) {
        handler.removeCallbacks(task, token)
    }

    override fun reset() {
        handler.removeCallbacksAndMessages(token)
    }
}
