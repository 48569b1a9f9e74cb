/*
 * Hands out RxJava schedulers. The default is the one given at construction. Per-tag schedulers
 * are built on fixed thread pools and cached by tag through weak references.
 */
package app.payment2

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

class CachingSchedulerProvider(private val scheduler: Scheduler) : SchedulerSource {

    override fun getDefaultScheduler(): Scheduler {
        return scheduler
    }

    private val schedulerCache = HashMap<String, WeakReference<Scheduler>>()

    override fun getScheduler(requestTag: String, threadCount: Int): Scheduler {
        // A new tag or a collected reference both yield null here, so a fresh pool is built and
        // stored. threadCount only matters when that happens.
        val cachedResult: Scheduler? = schedulerCache[requestTag]?.get()
        return if (cachedResult == null) {
            val result: Scheduler = Schedulers.from(Executors.newFixedThreadPool(threadCount))
            schedulerCache[requestTag] = WeakReference<Scheduler>(result)
            result
        } else
            cachedResult
    }
}
