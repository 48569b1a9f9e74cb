/*
 * Gates work that asks for storage not low: the tracker handed to the base class reports a
 * Boolean, and isConstrained holds the work back whenever that value is false.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs storage not low waits while it is low. */
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new StorageNotLowTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    boolean isConstrained(Boolean value) {
        // True from the tracker means storage is not low.
        return !value;
    }
}
