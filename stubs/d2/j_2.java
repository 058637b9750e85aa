// Stands in for WorkManager's WorkSpec (androidx.work.impl.model.WorkSpec): its id and constraints.
package d2;

public final class j_2 {
    public final String a;
    public final Constraints j = new Constraints();

    public j_2(String id) {
        this.a = id;
    }

    // androidx.work.Constraints: a network type, b charging, d battery not low, e storage not low.
    public static final class Constraints {
        public u1.p_2 a = u1.p_2.NOT_REQUIRED;
        public boolean b, d, e;
    }
}
