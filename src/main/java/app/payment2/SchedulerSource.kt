package app.payment2

import io.reactivex.Scheduler

/**
 * Schedulers are cached per requestTag, and threadCount applies only when a new scheduler is
 * built.
 */
interface SchedulerSource {

    /**
     * Returns the default scheduler
     */
    fun getDefaultScheduler(): Scheduler

    /**
     * Get scheduler, cached per requestTag.
     * @param threadCount amount of threads in pool
     */
    fun getScheduler(requestTag: String, threadCount: Int = 1): Scheduler
}
