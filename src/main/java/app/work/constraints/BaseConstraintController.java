/*
 * Tracks which work specs a subclass's rule selects and feeds the state of the ConstraintTracker
 * it is given to a callback for those specs. replace() rebuilds the id list, registers this
 * controller with the tracker when ids remain or unregisters it when none do, and then notifies.
 * notifyCallback() asks the subclass whether the current value blocks the work and reports met or
 * not-met ids through the callback, which is cast to z1.WorkConstraintsTracker. Set listener
 * before replace(), since a null listener makes notification a no-op.
 */
package app.work.constraints;

import app.work.constraints.OnConstraintUpdatedCallback;

import b2.ConstraintTracker;

import d2.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import u1.Logger;

public abstract class BaseConstraintController {
    public final ConstraintTracker tracker;
    /**
     * Ids of the work specs from the last replace() call that isWorkSpecConstrained accepted.
     */
    public final ArrayList matchingIds;
    public OnConstraintUpdatedCallback listener;
    /**
     * Tracker state copied at registration; it stays null until this controller is first added as
     * a listener.
     */
    public Object currentValue;

    public BaseConstraintController(ConstraintTracker tracker) {
        this.matchingIds = new ArrayList();
        this.tracker = tracker;
    }

    public abstract boolean isWorkSpecConstrained(WorkSpec workSpec);

    public abstract boolean isValueConstrained(Object value);

    public final void replace(Collection workSpecs) {
        // Clearing first makes replace() swap the set rather than add to it.
        this.matchingIds.clear();
        Iterator iterator = workSpecs.iterator();

        while(iterator.hasNext()) {
            WorkSpec workSpec = (WorkSpec)iterator.next();
            if (this.isWorkSpecConstrained(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }

        ConstraintTracker tracker;
        Object lock;
        if (this.matchingIds.isEmpty()) {
            tracker = this.tracker;
            lock = tracker.lock;

            synchronized (lock) {
                // The set in tracker.listeners is guarded by tracker.lock. Removing the last
                // controller calls tracker.stopTracking().
                if (tracker.listeners.remove(this) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking();
                }
            }
        } else {
            tracker = this.tracker;
            lock = tracker.lock;

            synchronized (lock) {
                // add() returns false when this controller is already registered, so a repeat
                // replace() skips the copy here and only the notify at the end runs.
                if (tracker.listeners.add(this)) {
                    // Only the first registration reads the initial state into currentState and
                    // calls startTracking(). Later ones reuse the cached currentState.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.readSystemState();
                        Logger logger = Logger.get();
                        String tag = ConstraintTracker.TAG;
                        String trackerName = tracker.getClass().getSimpleName();
                        logger.debug(tag, String.format("%s: initial state = %s", trackerName, tracker.currentState));
                        tracker.startTracking();
                    }

                    this.currentValue = tracker.currentState;
                    this.notifyCallback(this.listener, this.currentValue);
                }
            }
        }

        // With no ids left, notifyCallback returns at once, so unregistering sends nothing.
        this.notifyCallback(this.listener, this.currentValue);
    }

    public final void notifyCallback(OnConstraintUpdatedCallback callback, Object value) {
        if (this.matchingIds.isEmpty() || callback == null) {
            return;
        }

        // A null value counts as constrained, and every id goes to onAllConstraintsNotMet.
        // Otherwise only ids accepted by areAllConstraintsMet(id) go to onAllConstraintsMet.
        if (value != null && !this.isValueConstrained(value)) {
            ArrayList ids = this.matchingIds;
            z1.WorkConstraintsTracker constraintsTracker = (z1.WorkConstraintsTracker)callback;

            // The callback's lock is held while the met ids are gathered and passed on. For
            // example, with ids [a, b], an unconstrained value and areAllConstraintsMet true only
            // for a, onAllConstraintsMet receives [a].
            synchronized (constraintsTracker.lock) {
                ArrayList constrainedWorkSpecIds = new ArrayList();
                for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
                    String id = (String) iterator.next();
                    if (constraintsTracker.areAllConstraintsMet(id)) {
                        Logger.get().debug(z1.WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                        constrainedWorkSpecIds.add(id);
                    }
                }

                z1.WorkConstraintsCallback listener = constraintsTracker.callback;
                if (listener != null) {
                    listener.onAllConstraintsMet(constrainedWorkSpecIds);
                }

            }
        } else {
            ArrayList ids = this.matchingIds;
            z1.WorkConstraintsTracker constraintsTracker = (z1.WorkConstraintsTracker)callback;

            synchronized (constraintsTracker.lock) {
                z1.WorkConstraintsCallback listener = constraintsTracker.callback;

                if (listener != null) {
                    // The live matchingIds list is passed, not a copy.
                    listener.onAllConstraintsNotMet(ids);
                }

            }
        }

    }



}
