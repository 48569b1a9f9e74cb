package app.widget

/** Runs tasks on one thread, now or after a delay, and takes back those not yet run. */
interface ScheduledTaskExecutor {
    fun execute(task: Runnable)

    fun executeDelayed(task: Runnable, delayMillis: Long)

    /** Takes back [task] if it has not run yet. */
    fun cancel(task: Runnable)

    /** Takes back every task not yet run. */
    fun reset()
}
