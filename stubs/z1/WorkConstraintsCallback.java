// Stands in for WorkManager's WorkConstraintsCallback (androidx.work.impl.constraints).
package z1;

import java.util.List;

public interface WorkConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
