/*
 * Decides for the ConstraintController base whether work needing an unmetered network must wait:
 * hasConstraint picks the work specs that ask for UNMETERED, and isConstrained judges each
 * NetworkState the tracker reports.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs an unmetered network waits while none, or a metered one, is connected. */
public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
    }

    @Override
    boolean isConstrained(NetworkState value) {
        // Holds the work back in two cases: no connection at all, or a connection that is metered.
        // Only a connected, unmetered network lets it run.
        return !value.isConnected() || value.isMetered();
    }
}
