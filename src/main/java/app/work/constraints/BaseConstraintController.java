package app.work.constraints;

import app.work.constraints.b_2;

import b2.d_2;

import d2.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import u1.o;

/**
 * Keeps the ids of specs this controller applies to, and stays registered with the tracker only
 * while that list is non-empty.
 */
public abstract class BaseConstraintController {
    public final d_2 tracker;
    public final ArrayList matchingIds;
    public b_2 listener;
    public Object currentValue;

    public BaseConstraintController(d_2 tracker) {
        this.matchingIds = new ArrayList();
        this.tracker = tracker;
    }

    public abstract boolean isWorkSpecConstrained(j_2 workSpec);

    public abstract boolean isValueConstrained(Object value);

    /**
     * Rebuilds the list from scratch each call, so an empty collection unregisters the controller.
     */
    public final void replace(Collection workSpecs) {
        this.matchingIds.clear();
        Iterator iterator = workSpecs.iterator();

        while(iterator.hasNext()) {
            j_2 workSpec = (j_2)iterator.next();
            if (this.isWorkSpecConstrained(workSpec)) {
                this.matchingIds.add(workSpec.a);
            }
        }

        d_2 tracker;
        Object lock;
        if (this.matchingIds.isEmpty()) {
            tracker = this.tracker;
            lock = tracker.c;

            synchronized (lock) {
                // The set in tracker.d is guarded by tracker.c. Removing the last controller calls
                // tracker.d().
                if (tracker.d.remove(this) && tracker.d.isEmpty()) {
                    tracker.d();
                }
            }
        } else {
            tracker = this.tracker;
            lock = tracker.c;

            synchronized (lock) {
                if (tracker.d.add(this)) {
                    // Only the first registration reads the initial state into e and calls c().
                    // Later ones reuse the cached e.
                    if (tracker.d.size() == 1) {
                        tracker.e = tracker.a();
                        o logger = o.g();
                        String tag = d_2.f;
                        String trackerName = tracker.getClass().getSimpleName();
                        logger.b(tag, String.format("%s: initial state = %s", trackerName, tracker.e));
                        tracker.c();
                    }

                    this.currentValue = tracker.e;
                    this.notifyCallback(this.listener, this.currentValue);
                }
            }
        }

        // Runs on every call, so an already registered controller reports again with its last
        // value.
        this.notifyCallback(this.listener, this.currentValue);
    }

    public final void notifyCallback(b_2 callback, Object value) {
        // No-op when nothing matches or no callback is set.
        if (this.matchingIds.isEmpty() || callback == null) {
            return;
        }

        // A null value counts as constrained, and every id goes to d(). Otherwise only ids
        // accepted by a(id) go to c().
        if (value != null && !this.isValueConstrained(value)) {
            ArrayList ids = this.matchingIds;
            z1.c_2 constraintsTracker = (z1.c_2)callback;

            synchronized (constraintsTracker.c) {
                // A new list per call, so the listener never shares matchingIds.
                ArrayList constrainedWorkSpecIds = new ArrayList();
                for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
                    String id = (String) iterator.next();
                    if (constraintsTracker.a(id)) {
                        ((o)o.g()).b(z1.c_2.d, String.format("Constraints met for %s", id));
                        constrainedWorkSpecIds.add(id);
                    }
                }

                z1.b_2 listener = constraintsTracker.a;
                if (listener != null) {
                    listener.c(constrainedWorkSpecIds);
                }

            }
        } else {
            ArrayList ids = this.matchingIds;
            z1.c_2 constraintsTracker = (z1.c_2)callback;

            synchronized (constraintsTracker.c) {
                z1.b_2 listener = constraintsTracker.a;

                if (listener != null) {
                    listener.d(ids);
                }

            }
        }

    }



}
