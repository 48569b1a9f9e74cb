package app.constraints.controllers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows one device condition through WorkManager's tracker for it and tells its delegate
 * whether the tracked work that needs the condition may run. It listens to the tracker only while
 * it tracks work; until the tracker reports a value, that work counts as constrained.
 */
public abstract class ConstraintController<T> implements androidx.work.impl.constraints.ConstraintListener<T> {

    /** Hears the ids of the tracked work whose condition is met, or not met. */
    public interface ConstraintListener {

        void onAllConstraintsMet(List<String> workSpecIds);

        void onConstraintsNotMet(List<String> workSpecIds);
    }

    private final List<String> matchingWorkSpecIds = new ArrayList<>();
    private final ConstraintTracker<T> tracker;
    private T currentValue;
    private ConstraintListener delegate;

    ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether the work needs this controller's condition. */
    abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the condition is unmet for the tracker's value. */
    abstract boolean isConstrained(T value);

    public void setDelegate(ConstraintListener delegate) {
        if (this.delegate != delegate) {
            this.delegate = delegate;
            updateCallback();
        }
    }

    /** Tracks the given work that needs the condition, in place of the work tracked so far. */
    public void replace(Iterable<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback();
    }

    /** Drops all tracked work and stops listening to the tracker. */
    public void reset() {
        if (!matchingWorkSpecIds.isEmpty()) {
            matchingWorkSpecIds.clear();
            tracker.removeListener(this);
        }
    }

    /** True when the work is tracked here and the condition is unmet or not known yet. */
    public boolean isConstrained(String workSpecId) {
        return matchingWorkSpecIds.contains(workSpecId)
                && (currentValue == null || isConstrained(currentValue));
    }

    @Override
    public void onConstraintChanged(T newValue) {
        currentValue = newValue;
        updateCallback();
    }

    private void updateCallback() {
        if (matchingWorkSpecIds.isEmpty() || delegate == null) {
            return;
        }
        List<String> ids = new ArrayList<>(matchingWorkSpecIds);
        if (currentValue == null || isConstrained(currentValue)) {
            delegate.onConstraintsNotMet(ids);
        } else {
            delegate.onAllConstraintsMet(ids);
        }
    }
}
