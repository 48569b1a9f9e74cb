package app.scheduler;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps at most one pending timer run per workSpec.id key. A later schedule or cancel for the same
 * key cancels the earlier run first.
 */
public class DelayedWorkTracker {
    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final Scheduler scheduler;
    private final RunnableScheduler timer;
    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(
            Scheduler scheduler,
            RunnableScheduler timer) {
        this.scheduler = scheduler;
        this.timer = timer;
        runnables = new HashMap<>();
    }

    public void schedule(final WorkSpec workSpec) {
        // A run already pending for the same work is dropped before the new one is queued.
        Runnable runnable = runnables.remove(workSpec.id);
        if (runnable != null) {
            timer.cancel(runnable);
        }

        Runnable newRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, String.format("Scheduling work %s",workSpec.id));
                scheduler.schedule(workSpec);
            }
        };
        // A re-schedule looks the run up under this key to cancel it, so the key must match the
        // one passed to cancel.
        runnables.put(workSpec.id, newRunnable);

        long now = System.currentTimeMillis();
        // For example, if workSpec.calculateNextRunTime() is 3000 more than now, the delay is
        // 3000. A value already passed gives a negative delay, which is handed to the timer unchanged.
        long delay = workSpec.calculateNextRunTime() - now;
        timer.scheduleWithDelay(delay, newRunnable);
    }

    /**
     * Does nothing when no run is pending under this id.
     */
    public void cancel(String workSpecId) {
        Runnable runnable = runnables.remove(workSpecId);
        if (runnable != null) {
            timer.cancel(runnable);
        }
    }
}
