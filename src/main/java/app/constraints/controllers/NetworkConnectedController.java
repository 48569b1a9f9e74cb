/*
 * Feeds the network-state tracker into ConstraintController for work whose required network type
 * is exactly CONNECTED. Such work is held back whenever the reported state is not connected.
 */
package app.constraints.controllers;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Work that needs any network waits while none is connected. */
public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // Only CONNECTED matches here; NOT_ROAMING and METERED work go to their own controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(NetworkState value) {
        return !value.isConnected();
    }
}
