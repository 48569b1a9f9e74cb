/*
 * Combines seven constraint controllers (battery, charging, storage and four network checks)
 * behind one listener and one callback. When work IDs are reported as meeting their constraints,
 * each ID is checked again against every controller, and only the IDs that no controller still
 * constrains are passed on; reports of unmet constraints go to the callback unchanged. Every
 * public method holds the same lock, so filtering, work replacement and reset never overlap.
 * replaceTrackedWork detaches the tracker from all controllers, swaps their work, then attaches it
 * again.
 */
package app.constraints;

import android.content.Context;

import androidx.work.Logger;

import app.constraints.controllers.BatteryChargingController;
import app.constraints.controllers.BatteryNotLowController;
import app.constraints.controllers.ConstraintController;
import app.constraints.controllers.NetworkConnectedController;
import app.constraints.controllers.NetworkNotRoamingController;
import app.constraints.controllers.NetworkTypeController;
import app.constraints.controllers.NetworkUnmeteredController;
import app.constraints.controllers.StorageNotLowController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that tracks all the {@link ConstraintController}s that we have
 */

public class ConstraintsTracker implements ConstraintController.ConstraintListener {
    private final static String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    private final Object lock;

    private final  ConstraintsCallback callback;

    /**
     * Fixed at construction. The order decides which controller gets logged when several constrain
     * one ID, because isEligible stops at the first one that does.
     */
    private  final ConstraintController<?>[] controllers;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor,
                              ConstraintsCallback callback){
        // Controllers receive the application context rather than the caller's, so a short-lived
        // context passed in is not kept alive through them.
        Context appContext = context.getApplicationContext();
        this.callback  = callback;
        controllers = new ConstraintController<?>[]{
                new BatteryNotLowController(appContext, taskExecutor),
                new BatteryChargingController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkTypeController(appContext, taskExecutor)
        };

        lock = new Object();
    }

    @Override
    public void onAllConstraintsMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Example: with IDs [a, b] and b still constrained by the charging controller, only
            // [a] reaches the callback. If no ID qualifies, an empty list is still sent.
            List<String> unconstrainedWork = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (isEligible(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrainedWork.add(workSpecId);
                }
            }

            // A null callback drops the event, although the eligibility checks above have already
            // run.
            if (callback != null) {
                callback.onAllConstraintsMet(unconstrainedWork);
            }
        }
    }

    @Override
    public void onConstraintsNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                callback.onConstraintsNotMet(workSpecIds);
            }
        }
    }

    public boolean isEligible (String workSpecId){
        // Java monitors are reentrant, so this is safe when called from onAllConstraintsMet, which
        // already holds the lock.
        synchronized (lock){
            for(ConstraintController<?> controller:controllers){
                if(controller.isConstrained(workSpecId)){
                    Logger.get().debug(TAG,String.format("Work %s constrained by %s",(Object) workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceTrackedWork ( Iterable < WorkSpec > newWorkSpecs){

        synchronized (lock){
            ConstraintController<?>[] tmpControllers = controllers;
            // Detach from every controller while the tracked work is replaced.
            for(ConstraintController<?>  controller: tmpControllers){
                controller.setDelegate(null);
            }

            // Replacement starts only after every delegate is cleared, so no controller reports
            // back to the tracker while only some controllers have their new work.
            for(ConstraintController<?>  controller: tmpControllers){
                controller.replace(newWorkSpecs);
            }


           //setDelegate() back to ConstraintsTracker
            for(ConstraintController<?>  controller: tmpControllers){
                controller.setDelegate(this);
            }
        }

    }

    public void reset(){
        // Takes the same lock, so a reset cannot run in the middle of a replacement or an
        // eligibility check.
        synchronized (lock){
            for(ConstraintController<?> controller:controllers){
                controller.reset();
            }
        }
    }
}
