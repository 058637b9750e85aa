// Stands in for WorkManager's WorkSpec (androidx.work.impl.model.WorkSpec): its id and constraints.
package d2;

import u1.Constraints;

public final class j_2 {
    public final String a;
    public final Constraints j;

    public j_2(String id, Constraints constraints) {
        this.a = id;
        this.j = constraints;
    }
}
