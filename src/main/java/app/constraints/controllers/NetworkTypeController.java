package app.constraints.controllers;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs a metered network (the one network type the other controllers leave) waits while none, or an unmetered one, is connected. */
public class NetworkTypeController extends ConstraintController<NetworkState> {

    public NetworkTypeController(Context context, TaskExecutor taskExecutor) {
        super(NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(NetworkState value) {
        return !value.isConnected() || !value.isMetered();
    }
}
