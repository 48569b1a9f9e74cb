/*
 * Feeds the network-state tracker into ConstraintController for work whose required network type
 * is NOT_ROAMING. That work is held back unless the device is both connected and not roaming.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs a network while not roaming waits while none is connected or the device roams. */
public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean isConstrained(NetworkState value) {
        // Connection is checked separately, so a not-roaming flag alone never releases the work. A
        // connected but roaming device also gives true here.
        return !value.isConnected() || !value.isNotRoaming();
    }
}
