// Stands in for WorkManager's WorkConstraintsCallback (androidx.work.impl.constraints).
package z1;

import java.util.List;

public interface b_2 {
    // onAllConstraintsMet
    void c(List<String> workSpecIds);

    // onAllConstraintsNotMet
    void d(List<String> workSpecIds);
}
