package app.scheduler

import androidx.work.RunnableScheduler
import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayedWorkTrackerTest {

    private val pending = mutableListOf<Runnable>()
    private val scheduled = mutableListOf<String>()

    private val timer = object : RunnableScheduler {
        override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) { pending += runnable }
        override fun cancel(runnable: Runnable) { pending -= runnable }
    }

    private val scheduler = object : Scheduler {
        override fun schedule(vararg workSpecs: WorkSpec) { workSpecs.forEach { scheduled += it.id } }
        override fun cancel(workSpecId: String) {}
        override fun hasLimitedSchedulingSlots() = false
    }

    @Test
    fun aRescheduleReplacesThePendingRunAndACancelDropsIt() {
        val tracker = DelayedWorkTracker(scheduler, timer)
        tracker.schedule(WorkSpec("a", "Worker"))
        tracker.schedule(WorkSpec("a", "Worker"))
        tracker.schedule(WorkSpec("b", "Worker"))
        assertEquals(2, pending.size)

        tracker.cancel("b")
        tracker.cancel("unknown")
        pending.toList().forEach { it.run() }
        assertEquals(listOf("a"), scheduled)
    }
}
