/*
 * Connects WorkManager's battery-not-low tracker to ConstraintController. Work that requires a
 * battery that is not low is tracked and held back whenever the tracker reports false.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs the battery not low waits while it is low. */
public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new BatteryNotLowTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    boolean isConstrained(Boolean value) {
        // True means the battery is not low, so only false constrains the work.
        return !value;
    }
}
