/*
 * Connects WorkManager's charging tracker to the shared ConstraintController logic. Work that
 * requires charging is tracked and held back while the tracker reports false.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs charging waits while the device is not charging. */
public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(new BatteryChargingTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    boolean isConstrained(Boolean value) {
        // A true value means the device is charging, so only false constrains the work.
        return !value;
    }
}
