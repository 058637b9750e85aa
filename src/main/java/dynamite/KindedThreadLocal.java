/*
 * ThreadLocal whose first value in each thread depends on kind: a Long zero for 0, a new Random
 * for 1, and otherwise a SoftReference to a fresh HashMap.
 */
package dynamite;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Random;

public final class KindedThreadLocal extends ThreadLocal {
    public final int kind;

    public KindedThreadLocal(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return 0L;
            case 1:
                return new Random();
            default:
                return new SoftReference(new HashMap());
        }
    }
}
