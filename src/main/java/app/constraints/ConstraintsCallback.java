package app.constraints;

import java.util.List;

/** Hears from ConstraintsTracker which tracked work may run now and which may not. */
public interface ConstraintsCallback {

    void onAllConstraintsMet(List<String> workSpecIds);

    void onConstraintsNotMet(List<String> workSpecIds);
}
