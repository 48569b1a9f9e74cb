package app.scheduler;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

import m5.r_2;

/**
 * Keeps at most one pending timer run per workSpec.a key. A later schedule or cancel for the same
 * key cancels the earlier run first.
 */
public class DelayedWorkTracker {
    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final WorkScheduler scheduler;
    private final RunnableScheduler timer;
    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(
            WorkScheduler scheduler,
            RunnableScheduler timer) {
        this.scheduler = scheduler;
        this.timer = timer;
        runnables = new HashMap<>();
    }

    public void schedule(final r_2 workSpec) {
        // A run already pending for the same work is dropped before the new one is queued.
        Runnable runnable = runnables.remove(workSpec.a);
        if (runnable != null) {
            timer.cancel(runnable);
        }

        Runnable newRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().a(TAG, String.format("Scheduling work %s",workSpec.a));
                scheduler.schedule(workSpec);
            }
        };
        // A re-schedule looks the run up under this key to cancel it, so the key must match the
        // one passed to cancel.
        runnables.put(workSpec.a, newRunnable);

        long now = System.currentTimeMillis();
        // For example, if workSpec.a() is 3000 more than now, the delay is 3000. A value already
        // passed gives a negative delay, which is handed to the timer unchanged.
        long delay = workSpec.a() - now;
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
